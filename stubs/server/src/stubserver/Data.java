// Stand-in for the app's backend (its data): the state records of the replacement server, seeded from seed.json.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's state records. Field names are the keys of seed.json. Amounts are cents, times "yyyy-MM-dd HH:mm:ss". */
class Data {
    static class Wallet { int wallet_id; long balance, frozen_balance; }

    static class User {
        int id, score;
        String mobile, nick_name = "", name = "", avatar = "", token, device_id;
        boolean user_identity;
        Wallet wallet;
    }

    /** A collection set; a blind one sells blind boxes, a normal one items. */
    static class Portfolio {
        int id, seq;
        boolean blind;
        String name, artist_name, artist_avatar, artist_content = "", content = "", image;
        List<String> tags = new ArrayList<>();
    }

    static class Item {
        int id, portfolio_id, price, quantity, stock, compose_event_id;
        String name, brand = "", issuer = "", publish_time = "", serial_number = "", content = "", image;
        String buying_start_time, buying_end_time;
    }

    static class PoolEntry { int item_id, weight = 1; }

    static class Box {
        int id, portfolio_id, price, quantity, stock;
        String name, content = "", image, buying_start_time, buying_end_time;
        List<PoolEntry> pool = new ArrayList<>();
    }

    /** A priority-purchase right on one item for the users on its whitelist. */
    static class Right {
        int id, portfolio_id, item_id, purchase_limit = 1, released_stock, sold;
        String name, start_date, end_date;
        List<Integer> whitelist = new ArrayList<>();
    }

    static class Category {
        int id;
        String name;
        List<Category> subs = new ArrayList<>();
        List<Integer> items = new ArrayList<>();
    }

    static class Banner { int id, seq; String name, image, url = "", create_time = ""; }

    static class Event { int id, category, etype; String name, start, end, image; }

    /** A numbered copy of an item owned by a user. status 0 valid, 2 unpaid, -6 destroyed, -7 void; consign_state 0/1 listed/2 locked. */
    static class Copy {
        int id, user, item_id, number, price, status, gtype = 1, consign_state, consign_price, order_id;
        String create_time, update_time, consign_time;
    }

    /** A blind box owned by a user; opened_item is the copy it turned into. */
    static class BoxCopy {
        int id, user, box_id, number, price, status, gtype = 1, consign_state, consign_price, order_id, opened_item;
        boolean is_opened;
        String create_time, update_time, consign_time, open_time;
    }

    static class Listing { int user_item, user_box, price; String time; }

    /** order_type 1 primary, 16/17 market; goods_type 1 item, 2 blind box; order_status 0 done, 5 unpaid, -5 cancelled. */
    static class Order {
        int id, user, seller, order_type = 1, goods_type = 1, user_item, user_box, rights_id, price, fee_price, bunker_price, order_status;
        String trade_type = "APP", create_time, update_time, pay_time = "";
    }

    static class Gift { int id, from_user_id, to_user_id, user_item, status, gtype = 4; String create_time; }

    static class Invite { int id, inviter, invitee, event_id; String create_time; }

    /** Circulation of a copy: flow_status 0 bought, 1 put on the market. */
    static class Flow { int user_item, user, flow_status, price; String time; }

    static class Market { int fee, real_fee, bunker; String publish_desc = ""; }

    static class Seed {
        Market market = new Market();
        List<User> users = new ArrayList<>();
        List<Portfolio> portfolios = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<Box> blind_boxes = new ArrayList<>();
        List<Right> rights = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        List<Copy> user_items = new ArrayList<>();
        List<BoxCopy> user_boxes = new ArrayList<>();
        List<Listing> listings = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<Invite> invites = new ArrayList<>();
        Map<String, List<String>> search_history = new HashMap<>();
    }
}
