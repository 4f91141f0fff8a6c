package com.evnevan.restart.app.business.net;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.business.bean.BlindDetailBean;
import com.evnevan.restart.app.business.bean.BuyOrderBean;
import com.evnevan.restart.app.business.bean.MarketBean;
import com.evnevan.restart.app.business.bean.PrePayTreasureBean;
import com.evnevan.restart.app.business.bean.UserBean;
import com.evnevan.restart.app.business.bean.UserOrderBean;
import com.evnevan.restart.app.frame.network.iml.DataListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The replacement backend's rules that the jobs rest on, through the app's own *Net calls. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    /** The answer of one call: data on success, else the refusal's code. */
    static class Answer<T> {
        T data;
        String code;
    }

    static <T> Answer<T> call(Consumer<DataListener<T>> request) {
        Answer<T> a = new Answer<>();
        request.accept(new DataListener<T>() {
            @Override
            public void onSuccess(T data) {
                a.data = data;
                a.code = "200";
            }

            @Override
            public void onFail(String code, String msg) {
                a.code = code;
            }
        });
        Backend.waitFor(() -> a.code != null);
        return a;
    }

    /** The code of the answer: "200" or the refusal's. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static String code(Consumer<DataListener> request) {
        return BackendRulesTest.<Object>call(request::accept).code;
    }

    static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The listings (ut_id or ub_id) that the market shows for these parameters, in its order. */
    static List<Integer> market(boolean blind, Object... kv) {
        Answer<List<MarketBean>> a = call(l -> {
            if (blind) MarketNet.INSTANCE.getMarketBlindList(map(kv), l);
            else MarketNet.INSTANCE.getMarketList(map(kv), l);
        });
        List<Integer> ids = new ArrayList<>();
        for (MarketBean b : a.data) ids.add(blind ? b.getOwner().getUb_id() : b.getOwner().getUt_id());
        return ids;
    }

    @Test
    public void tokenIsRequired() {
        Answer<UserBean> me = call(UserNet.INSTANCE::getUserInfo);
        assertEquals("401", me.code);
        Backend.login("13800000001");
        me = call(UserNet.INSTANCE::getUserInfo);
        assertEquals("13800000001", me.data.getMobile());
    }

    @Test
    public void marketPagesSortsAndFilters() {
        assertEquals(List.of(350, 349, 345), market(false, "page", 1, "order", 2, "treasure_id", "11,13"));
        assertEquals(List.of(345, 349, 350), market(false, "page", 1, "order", 3, "treasure_id", "11,13"));
        assertEquals(List.of(345), market(false, "page", 2, "per_page", 2, "order", 2, "treasure_id", "11,13"));
        assertEquals(List.of(), market(false, "page", 2, "order", 2, "treasure_id", "11,13"));
        assertEquals(List.of(349, 345), market(false, "page", 1, "order", 2, "treasure_id", "11"));
        assertEquals(List.of(350), market(false, "page", 1, "order", 2, "treasure_id", "11,13", "sub_category_id", 102));
        assertEquals(List.of(349, 345), market(false, "page", 1, "order", 2, "category_id", 2, "sub_category_id", 201));
        assertEquals(List.of(80), market(true, "page", 1, "order", 1, "blind_box_id", 6));
        assertEquals(List.of(80, 79), market(true, "page", 1, "order", 2, "blind_box_id", 0));
    }

    @Test
    public void listingAndDelistingChangeTheMarket() {
        Backend.login("13800000001");
        assertEquals("200", code(l -> MarketNet.INSTANCE.updateMarket(false,
                map("treasureID", "11", "ut_id", "346", "consign_state", 1, "consign_price", 9000), l)));
        assertEquals("200", code(l -> MarketNet.INSTANCE.updateMarket(false, map("ut_id", "345", "consign_state", -1), l)));
        assertEquals(List.of(346, 349), market(false, "page", 1, "order", 2, "treasure_id", "11"));
        assertEquals("400", code(l -> MarketNet.INSTANCE.updateMarket(false, map("ut_id", "345", "consign_state", -1), l)));

        Backend.login("13800000002");
        assertEquals("-1001", code(l -> MarketNet.INSTANCE.updateMarket(false,
                map("treasureID", "22", "ut_id", "351", "consign_state", 1, "consign_price", 5000), l)));
    }

    @Test
    public void buyingMakesAPendingOrderAndLocksTheListing() {
        Backend.login("13800000001");
        Answer<BuyOrderBean> buy = call(l -> WalletNet.INSTANCE.payWallet(false, map("pay_type", "HUIFU", "order_type", 16,
                "wallet_type", 1, "number", 3, "ut_id", "349", "treasure_id", "11"), l));
        assertEquals(2, buy.data.getConsign_state());
        assertTrue(buy.data.getPay_info().getPay_url().contains("/stub/pay"));
        assertEquals("400", code(l -> WalletNet.INSTANCE.payWallet(false, map("ut_id", "349", "treasure_id", "11"), l)));
        Answer<List<UserOrderBean>> pending = call(l -> UserCollectionNet.INSTANCE.getUserOrderList(
                map("per_page", "10", "order_type", 4, "order_status", 5, "goods_type", 0, "page", "1"), l));
        assertEquals(buy.data.getId(), pending.data.get(0).getId());
        assertEquals(5, pending.data.get(0).getOrder_status());

        Answer<PrePayTreasureBean> first = call(l -> UserNet.INSTANCE.startTreasurePay(map("treasure_id", 11, "order_type", 1), l));
        assertTrue(first.data.getOrder_info().getMweb_url().contains("/stub/pay"));
        assertEquals("400", code(l -> UserNet.INSTANCE.startTreasurePay(map("treasure_id", 11, "order_type", 1), l)));

        Backend.login("13800000002");
        assertEquals("400", code(l -> MarketNet.INSTANCE.updateMarket(false, map("ut_id", "349", "consign_state", -1), l)));
    }

    @Test
    public void openingABlindBoxGivesOneItemOfItsPool() {
        Backend.login("13800000001");
        Answer<List<BlindDetailBean>> open = call(l -> UserCollectionNet.INSTANCE.openBlindBox(map("bbox_id", "77", "open_type", "1"), l));
        BlindDetailBean box = open.data.get(0);
        assertTrue(box.is_opened());
        assertTrue(List.of("21", "22", "23").contains(box.getTreasure_info().getId()));
        assertEquals("400", code(l -> UserCollectionNet.INSTANCE.openBlindBox(map("bbox_id", "77", "open_type", "1"), l)));
        assertEquals("404", code(l -> UserCollectionNet.INSTANCE.openBlindBox(map("bbox_id", "79", "open_type", "1"), l)));
    }
}
