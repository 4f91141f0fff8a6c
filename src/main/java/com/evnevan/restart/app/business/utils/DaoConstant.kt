/*
 * Shared string keys and numeric codes used across the app for bundle arguments, request parameter
 * names, request codes, statuses and event codes. For example, MySellPage puts TAG_ORDER_ID and
 * TAG_SELL_OUT into the bundle it sends to the order detail page, and MySellPre sends its page
 * number under PARAM_PAGE. Values are only unique within their own group, so code that compares
 * against them has to know which group a number came from.
 */
package com.evnevan.restart.app.business.utils

object DaoConstant {

    const val MODE_CACHE = "modeCache"

    const val TAG_SCHEME = "daonative"

    const val TAG_IS_BLIND = "isBlind"

    const val TAG_IS_COMPOSE = "isCompose"

    const val NO_OPEN = "待开放，敬请期待！"

    const val REQUEST_CODE_VIDEO = 501

    const val REQUEST_CODE_IMG = 502

    const val TAG_GET_SCHEME = 601

    /**
     * These values overlap: S_IN_MARKET and SALE_ING are both 1, and S_LOCK_MARKET and SALE_WAIT
     * are both 2. A status number therefore only means something together with the field it was
     * read from.
     */
    object STATUS {
        const val S_IN_MARKET = 1//进入市场
        const val S_MARKET_ORDER_TYPE = 16
        const val S_LOCK_MARKET = 2 //锁定市场
        const val SALE_OUT = 0//下架
        const val SALE_ING = 1//售卖中
        const val SALE_WAIT = 2//待售
        const val S_DESTROY = -6

    }

    /**
     * These are numeric pay channel codes. HUIFU below is a separate string, not the string form
     * of C_HUIFU_PAY.
     */
    const val C_HUIFU_PAY = 1
    const val C_LIAN_PAY = 3


    const val HUIFU = "HUIFU"

    /**
     *用户未打开钱包
     */
    const val C_NOT_OPEN_WALLET = "-1001"

    const val TAG_DATA = "data"

    /**
     *登出
     */
    const val C_LOGOUT = 101

    const val C_BACK_HOME = 102

    const val C_GO_COLLECTION = 103

    const val C_GO_MARKET = 1031

    const val C_REFRESH_HOME = 104

    const val C_SEARCH_RESULT = 105

    const val S_WAIT_PAY = 2

    const val PARAM_WALLET_TYPE = "wallet_type"

    const val TAG_ACTIVITY_PAGE: String = "openActivityPage"

    const val TAG_NOTIFY_PAGE = "openNotifyPage"

    const val TAG_TREASURE_DETAIL_PAGE = "openTreasureDetail"

    const val TAG_ART_SET_PAGE = "openArtSet"

    const val TAG_ISLAND = "isLand"

    const val TAG_TOKEN = "token"

    /**
     * 推送标志
     */
    const val TAG_FROM_PUSH = "fromPush"

    const val TAG_ORDER_ID = "orderID"

    const val TAG_SELL_OUT = "sellOut"

    const val TAG_TREASURE_ID = "treasureID"

    /**
     * 通用的hashMapKey值
     */
    const val PARAM_STATE_FILTER = "state_filter"

    const val PARAM_SMS_CODE = "sms_code"

    const val PARAM_ID_CARD = "id_card"

    const val PARAM_NICK_NAME = "nick_name"

    const val PARAM_INVITE_ID = "invite_user_id"

    const val PARAM_CATEGORY_ID = "category_id"
    const val PARAM_PAGE = "page"
    const val PARAM_PER_PAGE = "per_page"
    const val PARAM_FILE = "file"

    const val PARAM_TYPE = "type"

    const val PARAM_WEB_URL = "webUrl"
    const val PARAM_WEB_TITLE = "webUrlTitle"

    const val PARAM_PHONE = "mobile"
    const val PARAM_TREASURE_ID = "treasure_id"
    const val PARAM_TREASURE_TYPE = "treasure_type"

    const val PARAM_ID = "id"
    const val PARAM_MTYPE = "mtype"
    const val PARAM_GTYPE = "gtype"
    const val PARAM_UB_ID = "ub_id"

    const val PARAM_EVENT_ID = "event_id"

    const val PARAM_ORDER = "order"

    const val PARAM_TTYPE = "ttype"

    const val PARAM_STATUS = "status"

    const val PARAM_STATUS_GTE = "status__gte"

    const val PARAM_TO_USER_ID = "to_user_id"

    const val PARAM_ORDER_TYPE = "order_type"

    const val PARAM_OPEN_TYPE = "open_type"

    const val PARAM_BLIND_BOX_ID = "blind_box_id"

    const val PARAM_FROM_USER_ID = "from_user_id"

    const val PARAM_CATEGORY = "category"

    const val PARAM_CATEGORY_SUB_ID = "sub_category_id"

    const val PARAM_USER_TREASURE_ID = "user_treasure_id"

    const val PARAM_DEVICE_ID = "device_id"
    const val PARAM_DEVICE_ACCOUNT = "device_account"

    const val PARAM_BBOX_ID = "bbox_id"

    const val PARAM_CONSIGN_STATE = "consign_state"

    const val PARAM_CONSIGN_PRICE = "consign_price"

    const val PARAM_UT_ID = "ut_id"

    const val PARAM_ORDER_STATUS = "order_status"

    const val PARAM_FILTER = "filter"

    const val PARAM_NUMBER = "number"

    const val PARAM_USERNAME = "username"

    const val PARAM_NUMBER_ORDER = "number_order"

    const val PARAM_GOODS_TYPE = "goods_type"

    const val PARAM_SHARD_ID = "shard_id"

    const val PARAM_RIGHTS_ID = "rights_id"

    const val PARAM_IS_OPENED = "is_opened"

    const val PARAM_ORDER_ID = "order_id"

    const val PARAM_PAY_TYPE = "pay_type"

    const val PARAM_PRODUCT_ID = "product_id"

}
