package com.evnevan.restart.app;

import android.os.Looper;

import com.evnevan.restart.app.business.bean.BuyOrderBean;
import com.evnevan.restart.app.business.bean.UserBean;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.net.UserNet;
import com.evnevan.restart.app.business.net.WalletNet;
import com.evnevan.restart.app.frame.network.iml.DataListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replacement backend (stubs/server) for tests, on the port that the app's base URL setting names. A test
 * class extends it: each test then runs under Robolectric against a fresh server from the seed, with no stored
 * user, and the server stops after the class. The server is loaded outside Robolectric's sandbox, and a lock file
 * keeps two builds on this machine from using the port at once. Ui drives the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Backend {

    @Before
    public void freshBackend() throws Exception {
        start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        stop();
    }

    /** Starts a fresh server (stopping the one before) and clears the app's stored user. */
    public static void start() throws Exception {
        lock();
        stop();
        Class<?> c = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer");
        // run.sh's server (another lock kind) may hold the port for a while: wait for it
        for (long end = System.currentTimeMillis() + 300000; ; Thread.sleep(500)) {
            try {
                Object server = c.getMethod("start", int.class, Path.class).invoke(null, 8360, Paths.get("stubs/server/seed.json"));
                System.getProperties().put("restart.backend", server);
                break;
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (!(e.getCause() instanceof java.net.BindException) || System.currentTimeMillis() > end) throw e;
            }
        }
        UserHelper.INSTANCE.clearUserInfo();
    }

    public static void stop() throws Exception {
        Object server = System.getProperties().remove("restart.backend");
        if (server != null) server.getClass().getMethod("stop").invoke(server);
    }

    /** The last SMS code the server sent to this number, or null. */
    public static String smsCode(String mobile) {
        try {
            Object server = System.getProperties().get("restart.backend");
            return (String) server.getClass().getMethod("lastSmsCode", String.class).invoke(server, mobile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs one of the app's *Net calls (to set the server up) and waits for its data; a refusal fails the test.
     * Name the data type where nothing else does, as in Backend.<UserBean>call(l -> UserNet.INSTANCE.login(param, l)).
     */
    public static <T> T call(Consumer<DataListener<T>> request) {
        Object[] answer = {null, false};
        request.accept(new DataListener<T>() {
            @Override
            public void onSuccess(T data) {
                answer[0] = data;
                answer[1] = true;
            }

            @Override
            public void onFail(String code, String msg) {
                fail(code + " " + msg);
            }
        });
        waitFor(() -> (boolean) answer[1]);
        @SuppressWarnings("unchecked") T data = (T) answer[0];
        return data;
    }

    /** Logs in through the app's UserNet as the login dialog does, and waits for the stored user. */
    public static void login(String mobile) {
        boolean[] sent = {false};
        UserNet.INSTANCE.getCode(mobile, "", () -> sent[0] = true);
        waitFor(() -> sent[0]);
        HashMap<String, String> param = new HashMap<>(Map.of("mobile", mobile, "sms_code", smsCode(mobile)));
        Backend.<UserBean>call(l -> UserNet.INSTANCE.login(param, l));
    }

    /** Orders a listed copy (ut_id) or blind box (ub_id) as the logged-in user, which locks the listing. */
    public static BuyOrderBean marketBuy(boolean blind, String id) {
        HashMap<String, Object> map = new HashMap<>(Map.of(blind ? "ub_id" : "ut_id", id, "pay_type", "HUIFU"));
        return call(l -> WalletNet.INSTANCE.payWallet(blind, map, l));
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the network and the main looper run for a while, for checks that nothing happens. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void lock() throws Exception {
        if (System.getProperties().get("restart.lock") != null) return;
        FileChannel channel = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "restart-backend-8360.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        try {
            channel.lock();
        } catch (OverlappingFileLockException alreadyHeld) {
            return;
        }
        System.getProperties().put("restart.lock", channel);
    }
}
