/*
 * Tests the item and blind-box detail page in CommonActivity. openItem starts it by id with a
 * blind flag and waits for a price. buy taps the buy button and returns the extras of the intent
 * it started, or null when only a toast appeared, so callers can tell the two outcomes apart.
 * Tests cover the button's label and enabled state per item, an order that opens the web pay page,
 * the rights check, the compose link, and sharing through a proxy that records each WeChat
 * request.
 */
package com.evnevan.restart.app.business.page.detail.sub;

import android.content.Intent;
import android.os.Bundle;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;
import com.evnevan.restart.app.wxapi.WXApiManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CollectionSubDetailPageTest extends Backend {

    /** Opens the item (or blind box) detail as the portfolio grid does, and waits for its price. */
    public static CommonActivity openItem(String id, boolean blind) {
        CommonActivity activity = Ui.open(CollectionSubDetailPage.class, "data", id, "isBlind", blind);
        Backend.waitFor(() -> Ui.text(activity, R.id.tv_price).length() > 0);
        return activity;
    }

    /** Taps the buy button and waits for the page it opens (the H5 pay page) or a toast. */
    public static Bundle buy(CommonActivity activity) {
        // Clearing first keeps an earlier toast from ending the wait below at once.
        Ui.clearToast();
        Ui.tap(activity, R.id.tv_by);
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] next = {null};
        // Ends on whichever comes first, a started intent or any toast.
        Backend.waitFor(() -> (next[0] = Ui.next(activity)) != null || Ui.toast() != null);
        return next[0] == null ? null : next[0].getExtras();
    }

    @Test
    public void buyButtonFollowsStockRightsComposeAndSaleTime() {
        List<String> states = new ArrayList<>();
        // Each row holds an id and a marker; a non-empty marker opens the item as a blind box.
        String[][] goods = {{"11", ""}, {"12", ""}, {"13", ""}, {"14", ""}, {"21", ""}, {"5", "blind"}, {"6", "blind"}};
        for (String[] g : goods) {
            CommonActivity a = openItem(g[0], !g[1].isEmpty());
            // Each state is price, button label and, when disabled, off; for item 13 that gives "¥
            // 50 售罄 off".
            states.add(Ui.text(a, R.id.tv_price) + " " + Ui.text(a, R.id.tv_by) + (a.findViewById(R.id.tv_by).isEnabled() ? "" : " off"));
        }
        assertEquals(List.of("¥ 99 立即购买", "¥ 199 优先购", "¥ 50 售罄 off", "非卖品 去合成", "¥ 0.00 已结束 off",
                "¥ 19.90 立即购买", "¥ 9.90 售罄 off"), states);

        // Item 15 is not on sale yet. Its disabled button shows a countdown of days, hours,
        // minutes and seconds, matched by pattern because the numbers follow the clock.
        CommonActivity later = openItem("15", false);
        assertFalse(later.findViewById(R.id.tv_by).isEnabled());
        assertTrue(Ui.text(later, R.id.tv_by), Ui.text(later, R.id.tv_by).matches("\\d+天\\d+时\\d+分\\d+秒"));
        // A blind box shows the link to similar boxes in tv_all_number.
        assertEquals("查看同类盲盒", Ui.text(openItem("5", true), R.id.tv_all_number));
    }

    @Test
    public void buyingCreatesAnUnpaidOrderAndOpensThePayPage() {
        Backend.login("13800000001");
        Bundle web = buy(openItem("11", false));
        assertEquals(WebBasePage.class, web.getSerializable("page_class_name"));
        String url = web.getString("webUrl");
        // The pay URL must begin with the base URL, stub/pay and an order query; the order value
        // itself is not checked.
        assertTrue(url, url.startsWith(URLConstant.INSTANCE.getBaseUrl() + "stub/pay?order="));
        // A second buy of the same item must open nothing and toast about the unpaid order; if a
        // page opened, the literal opened fails the assertion.
        assertEquals("您有该藏品的待支付订单，请先完成支付", buy(openItem("11", false)) == null ? Ui.toast() : "opened");
    }

    @Test
    public void rightsAreCheckedBeforeAnOrderAndComposeOpensItsPage() {
        Backend.login("13800000002");
        // The second account lacks the priority right for item 12, so buy returns null and only a
        // toast shows.
        assertNull(buy(openItem("12", false)));
        assertEquals("您暂无该优先购资格", Ui.toast());

        Backend.login("13800000001");
        assertEquals(WebBasePage.class, buy(openItem("12", false)).getSerializable("page_class_name"));

        // Item 14 composes instead of buying; its link ends in /compose/18, not the item id 14.
        Bundle compose = buy(openItem("14", false));
        assertEquals(URLConstant.INSTANCE.getBaseWeb() + "/compose/18", compose.getString("webUrl"));
    }

    @Test
    public void shareSendsTheItemPageToWeChatAndToastsWithoutData() throws Exception {
        List<Object> sent = new ArrayList<>();
        // The private wxApi field of the WXApiManager singleton is swapped by reflection. The
        // original is saved and restored in finally so later tests get it back.
        Field api = WXApiManager.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        Object weChat = api.get(WXApiManager.getInstance());
        // The proxy records the first argument of each sendReq call and answers all calls with a
        // boolean.
        api.set(WXApiManager.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add(args[0])));
        try {
            // Id 999 does not exist, so the page toasts and holds no share data; the share tap
            // must then toast an error and send nothing.
            CommonActivity missing = Ui.open(CollectionSubDetailPage.class, "data", "999");
            Backend.waitFor(() -> "藏品不存在".equals(Ui.toast()));
            Ui.tap(missing, R.id.iv_share);
            assertEquals("分享数据异常", Ui.toast());
            assertTrue(sent.isEmpty());

            Ui.tap(openItem("11", false), R.id.iv_share);
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
            // The request must target the chat session scene and link to the share web base
            // followed by the item id.
            assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
            assertEquals(URLConstant.INSTANCE.getShareWeb() + "11", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals("九尾狐", req.message.title);
            assertEquals(URLConstant.SHARE_DESC, req.message.description);
            assertTrue(req.message.thumbData.length > 0);
        } finally {
            api.set(WXApiManager.getInstance(), weChat);
        }
    }
}
