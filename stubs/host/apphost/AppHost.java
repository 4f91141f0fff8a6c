// Stand-in for a device: runs the app under Robolectric and plays a user's actions read from standard input.
package apphost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.frame.core.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a device: runs the app under Robolectric and reads plain actions, one per line, from
 * standard input. After each action it prints what the top window shows.
 * <pre>
 * start [key=value ...]      start MainActivity from its launcher intent (extras optional, e.g. fromPush=URL, as a
 *                            push click; a running app gets them in the MainActivity in front, if one is)
 * tap ID | tap "TEXT"        click the view with that id name, or the shown view with that text
 * type ID TEXT               put TEXT into the field with that id name
 * swipe ID up|down|left|right  drag a finger from the view a quarter of the screen up or down, or half of it sideways
 * back                       press back
 * wait [MS]                  let the main thread and the network run (default 1500 ms)
 * screen                     print the top window again
 * png FILE                   save a PNG of the top window (native graphics only)
 * js NAME [ARG...]           the script of the page in front calls that method of the object the app added to its web
 *                            view as "android" (text arguments, true/false for a boolean, "" for an empty text; here
 *                            on the main thread)
 * file ACCEPT                the page's file input is clicked with that accept type (image/*, video/*); what the page
 *                            gets is printed as "file: URI" or "file: none"
 * result ok [URI] | result cancel  the activity that the app last started for a result (camera, chooser, settings)
 *                            answers it, with that URI as its data
 * permission ORIGIN          the page asks for the camera and microphone; a grant prints "permission: granted ..."
 * allow | deny               the system's dialog answers the app's last runtime permission request (a first refusal:
 *                            no rationale is shown); allowed permissions stay granted
 * </pre>
 * The app's settings screen for the app (Settings.ACTION_APPLICATION_DETAILS_SETTINGS) resolves, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Toast lastToast;
    private final Map<WebView, String> loaded = new WeakHashMap<>();
    private long lastTap;
    private ShadowActivity.IntentForResult asked, askedPermissions; // the last one started for a result, and by whom
    private Activity askedBy, askedPermissionsBy;

    @Test
    public void run() throws Exception {
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(settings);
        IntentFilter details = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("package");
        packages.addIntentFilterForActivity(settings, details);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                act(line);
                settle(300);
                follow();
                print();
            } catch (Throwable t) {
                System.out.println("! " + (t instanceof InvocationTargetException ? t.getCause() : t));
            }
        }
    }

    private void act(String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        switch (p[0]) {
            case "start": {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                for (String kv : line.substring(5).trim().split("\\s+")) {
                    if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
                // A running app: the launcher only brings it to the front; a notification's intent reaches the
                // MainActivity in front through onNewIntent, or else starts one.
                if (!stack.isEmpty() && intent.getExtras() == null) break;
                if (!stack.isEmpty()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                open(MainActivity.class, intent);
                break;
            }
            case "tap": {
                View v = find(line.substring(3).trim());
                if (v == null) throw new IllegalArgumentException("no such view shown");
                if (!v.isEnabled()) throw new IllegalStateException("the view is disabled");
                // A person's taps come apart; the app drops a second tap within 600 ms (DoubleClick).
                settle(lastTap + 700 - System.currentTimeMillis());
                v.performClick();
                lastTap = System.currentTimeMillis();
                break;
            }
            case "type": {
                View v = find(p[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no such field shown");
                ((EditText) v).setText(p.length > 2 ? p[2] : "");
                break;
            }
            case "swipe": {
                View v = find(p[1]);
                if (v == null) throw new IllegalArgumentException("no such view shown");
                String to = p.length > 2 ? p[2] : "down";
                swipe(v, to.equals("left") ? -1 : to.equals("right") ? 1 : 0, to.equals("up") ? -1 : to.equals("down") ? 1 : 0);
                break;
            }
            case "back": {
                Dialog d = null; // the front activity's last dialog still open, as back reaches it first
                for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing() && activityOf(shown.getContext()) == top()) d = shown;
                if (d != null) d.onBackPressed();
                else top().onBackPressed();
                break;
            }
            case "wait":
                settle(p.length > 1 ? Long.parseLong(p[1]) : 1500);
                break;
            case "js":
                js(line.substring(2).trim().split("\\s+"));
                break;
            case "file": {
                WebView w = web();
                WebChromeClient chrome = shadowOf(w).getWebChromeClient();
                WebChromeClient.FileChooserParams params = new Accept(p.length > 1 ? p[1] : "");
                if (chrome == null || !chrome.onShowFileChooser(w, got -> System.out.println("file: " + (got == null || got.length == 0 ? "none" : TextUtils.join(", ", got))), params)) {
                    System.out.println("file: none"); // not handled by the app: the web engine cancels the input
                }
                break;
            }
            case "result": {
                if (asked == null) throw new IllegalStateException("nothing is waiting for a result");
                ShadowActivity.IntentForResult r = asked;
                asked = null;
                Intent data = p.length > 2 ? new Intent().setData(Uri.parse(p[2])) : null;
                shadowOf(askedBy).receiveResult(r.intent, p.length > 1 && p[1].equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                break;
            }
            case "permission": {
                WebChromeClient chrome = shadowOf(web()).getWebChromeClient();
                PermissionRequest request = new Ask(Uri.parse(p.length > 1 ? p[1] : ""));
                if (chrome != null) chrome.onPermissionRequest(request);
                else request.deny();
                break;
            }
            case "allow":
            case "deny": {
                if (askedPermissions == null) throw new IllegalStateException("no permission request open");
                Intent r = askedPermissions.intent;
                askedPermissions = null;
                String[] names = r.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                Arrays.fill(results, p[0].equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (p[0].equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                shadowOf(askedPermissionsBy).receiveResult(r, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                break;
            }
            case "png":
                png(p[1]);
                break;
            case "screen":
                break;
            default:
                throw new IllegalArgumentException("unknown action");
        }
    }

    /** The page's script calls a method of the app's "android" object, as a device's web engine lets it. */
    private void js(String[] call) throws Exception {
        Object bridge = shadowOf(web()).getJavascriptInterface("android");
        if (bridge == null) throw new IllegalStateException("the page has no \"android\" object");
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(call[0]) || m.getParameterCount() != call.length - 1 || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Object[] args = new Object[call.length - 1];
            for (int i = 0; i < args.length; i++) {
                String a = call[i + 1].replaceAll("^\"(.*)\"$", "$1");
                args[i] = m.getParameterTypes()[i] == boolean.class ? (Object) Boolean.parseBoolean(a) : a;
            }
            m.invoke(bridge, args);
            return;
        }
        throw new IllegalArgumentException("the \"android\" object has no method " + call[0] + " for " + (call.length - 1) + " arguments");
    }

    /** The web view shown in the activity in front. */
    private WebView web() {
        WebView w = webIn(top().getWindow().getDecorView());
        if (w == null) throw new IllegalStateException("no web page in front");
        return w;
    }

    private static WebView webIn(View v) {
        if (!v.isShown()) return null;
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webIn(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** A file input's accept type, as the web engine hands it to the app. */
    private static class Accept extends WebChromeClient.FileChooserParams {
        private final String type;

        Accept(String type) {
            this.type = type;
        }

        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{type}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType(type); }
    }

    /** A page's request for the camera and microphone; the app's answer is printed. */
    private static class Ask extends PermissionRequest {
        private final Uri origin;

        Ask(Uri origin) {
            this.origin = origin;
        }

        @Override public Uri getOrigin() { return origin; }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
        @Override public void grant(String[] resources) { System.out.println("permission: granted " + String.join(", ", resources)); }
        @Override public void deny() { System.out.println("permission: denied"); }
    }

    /** The activity under a context (a dialog's context wraps it). */
    private static Context activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /**
     * A slow finger drag from the middle of the view's shown part over a quarter of the window's height (half its width sideways), through the
     * window as a finger would touch it; the finger rests before it lifts, so a list does not fling on.
     */
    private void swipe(View v, int dx, int dy) {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        View root = v.getRootView();
        float x = shown.centerX(), from = shown.centerY(), bx = dx * root.getWidth() / 2f, by = dy * root.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 11; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i <= 10 ? 30 : 100));
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + bx * Math.min(i, 10) / 10, from + by * Math.min(i, 10) / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + bx, from + by, 0));
    }

    /** Runs the main looper, its clock going with real time (timers, scrolling), while background work (the network) finishes. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!stack.isEmpty()) scroll(top().getWindow().getDecorView());
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a drawn frame does for scrolling views (here nothing draws): moves on their scroll, e.g. the tab pager's. */
    private void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    private void open(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.get().getClass() == cls && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            top.pause().newIntent(intent).resume();
            return;
        }
        if (top != null) top.pause().stop();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent);
        shadowOf(next.get()).setIsTaskRoot(top == null);
        stack.add(next.setup());
    }

    /** Starts the activities the app asked for and drops the ones that finished. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        for (int guard = 0; guard < 10 && !stack.isEmpty(); guard++) {
            Activity top = top();
            for (ShadowActivity.IntentForResult r; (r = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.intent.getAction())) { // the system's dialog
                    askedPermissions = r;
                    askedPermissionsBy = top;
                    System.out.println("(the system asks for " + String.join(", ", r.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ")");
                } else if (r.requestCode >= 0) {
                    asked = r;
                    askedBy = top;
                }
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                if (Activity.class.isAssignableFrom(cls)) {
                    open((Class<? extends Activity>) cls, next);
                    settle(300);
                    continue;
                }
            } else if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("(intent for another app" + (asked != null && asked.intent == next ? ", for a result: " : ": ") + next + ")");
            }
            if (top.isFinishing() && stack.size() > 0) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                settle(300);
                continue;
            }
            // one below that closed itself as it started the one in front goes too
            for (int i = stack.size() - 2; i >= 0; i--) if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
            break;
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("nothing started");
        return stack.get(stack.size() - 1).get();
    }

    /** The last shown window: a dialog or popup above the activity, or the activity itself. */
    private View window() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Object global = c.getMethod("getInstance").invoke(null);
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        List<?> views = (List<?>) f.get(global);
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = (View) views.get(i);
            if (v.isShown() && v.getContext() != null) return v;
        }
        return top().getWindow().getDecorView();
    }

    private View find(String what) throws Exception {
        View root = window();
        if (what.startsWith("\"")) {
            String text = what.replace("\"", "");
            return byText(root, text);
        }
        int id = top().getResources().getIdentifier(what, "id", top().getPackageName());
        if (id == 0) throw new IllegalArgumentException("unknown id " + what);
        return byId(root, id);
    }

    private View byId(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id && v.getGlobalVisibleRect(new Rect())) return v; // not on an off-screen tab page
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byId(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    private View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c != null && c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
            return;
        }
        Activity a = top();
        Object page = a instanceof BaseActivity ? ((BaseActivity) a).getCurrentPage() : null;
        int orientation = a.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            orientation = a.getPackageManager().getActivityInfo(a.getComponentName(), 0).screenOrientation;
        }
        System.out.println("activity: " + a.getClass().getSimpleName()
                + (page != null ? "  page: " + page.getClass().getSimpleName() : "")
                + (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "  (landscape)" : ""));
        View root = window();
        if (root != a.getWindow().getDecorView()) System.out.println("window: dialog/popup on top");
        StringBuilder sb = new StringBuilder();
        texts(root, sb, true);
        System.out.println("shows: " + sb);
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) {
            lastToast = t;
            StringBuilder tb = new StringBuilder();
            if (t.getView() != null) texts(t.getView(), tb, false); // a toast's own view is never laid out here
            else tb.append(ShadowToast.getTextOfLatestToast());
            System.out.println("toast: " + tb);
        }
    }

    private void texts(View v, StringBuilder sb, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE) return; // off-screen tab pages are skipped below
        if (v instanceof WebView) web((WebView) v, sb); // pages are not rendered here
        if (v instanceof TextView && (!onScreen || v.getGlobalVisibleRect(new Rect()))) {
            CharSequence s = ((TextView) v).getText();
            if (s.length() == 0 && v instanceof EditText) s = "[" + ((EditText) v).getHint() + "]";
            if (s != null && s.toString().trim().length() > 0) sb.append(" | ").append(s.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb, onScreen);
        }
    }

    /** What a device's web engine tells the app's client: a new URL starts and finishes loading; then the script the app last ran in the page. */
    private void web(WebView w, StringBuilder sb) {
        String url = w.getUrl();
        WebViewClient client = shadowOf(w).getWebViewClient();
        if (url != null && client != null && !url.equals(loaded.put(w, url))) {
            client.onPageStarted(w, url, null);
            client.onPageFinished(w, url);
        }
        sb.append(" | web: ").append(url);
        if (shadowOf(w).getLastEvaluatedJavascript() != null) sb.append(" | js: ").append(shadowOf(w).getLastEvaluatedJavascript());
    }

    private void png(String file) throws Exception {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("(no PNG: Robolectric's native graphics do not load on this machine)");
            return;
        }
        View root = window();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
