/*
 * Holds one order record whose item is either a blind box or a treasure, chosen by goods_type, and
 * derives display and payment values from it. Most accessors call isBlind() to pick ub_bbox_info
 * or ut_treasure_info and read the same field from that sub-bean, falling back to a fixed default
 * when checkTreasureData() returns null. getWXParam() copies the payment fields into a
 * WXPayParameters. statusText joins getOrderTypeText() with a label taken from order_status.
 */
package com.evnevan.restart.app.business.bean

import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.StringUtils

data class UserOrderBean(
        val fee:Int,
        val bunker:Int,
        val create_time:String,
        val goods_count:Int,
        val goods_id:String,
        val goods_type:Int,
        val price:Int,
        val id:String,
        val mini_pay_info:String,
        val nonce:String,
        val nonce_str:String,
        val order_status:Int,
        val order_type:Int,
        val pay_id:String,
        val pay_time:String,
        val mweb_url:String,
        val prepay_id:String,
        val sale_ub_id:Any,
        val sale_ut_id:Int,
        val timestamp:String,
        val sign:String,
        val trade_type:String,
        val update_time:String,
        val user:Int,
        val fee_price:Int,
        val bunker_price:Int,
        val ut_treasure_info: TreasureFolderSubBean,
        val ub_bbox_info: TreasureFolderSubBean,
){
        /**
         * Builds a new WXPayParameters from the stored signing fields; its nonce_str is filled
         * from nonce, not from this bean's nonce_str.
         */
        fun getWXParam():WXPayParameters{
                val param = WXPayParameters()
                param.sign = sign
                param.nonce_str  = nonce
                param.timeStamp =  timestamp
                param.prepay_id = prepay_id
                return param
        }

        /**
         * Gives the selected sub-bean's order_id, or an empty string when checkTreasureData()
         * returns null.
         */
        val orderID:String get(){
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.order_id
                        }else{
                                ut_treasure_info.order_id
                        }
                }?: run{
                        ""
                }
        }

        /**
         * True only when order_type equals DaoConstant.STATUS.S_MARKET_ORDER_TYPE.
         */
        fun orderFromMarket() = order_type == DaoConstant.STATUS.S_MARKET_ORDER_TYPE

        /**
         * Gives the selected sub-bean's status, or -100 when checkTreasureData() returns null.
         */
        fun getStatus():Int{
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.status
                        }else{
                                ut_treasure_info.status
                        }
                }?: run{
                        -100
                }

        }
        /**
         * Gives the selected sub-bean's consign_price, or 0 when checkTreasureData() returns null.
         */
        fun getMarketPrice():Int{
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.consign_price
                        }else{
                                ut_treasure_info.consign_price
                        }
                }?: run{
                        0
                }
        }

        /**
         * Gives the sub-bean the other accessors read: ub_bbox_info when isBlind() is true,
         * otherwise ut_treasure_info.
         */
        fun checkTreasureData():TreasureFolderSubBean?{
                if(isBlind()){
                        return ub_bbox_info
                }else{
                        return ut_treasure_info
                }
        }
        /**
         * Gives the selected sub-bean's id, or "0" when checkTreasureData() returns null.
         */
        val utID:String get(){
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.id
                        }else{
                                ut_treasure_info.id
                        }
                } ?:run{
                        "0"
                }


        }
        /**
         * For a blind box, blind_box_id is returned as it is. A treasure's treasure_id goes
         * through toString(). Returns "0" when checkTreasureData() returns null.
         */
        fun getTreasureID():String{
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.blind_box_id
                        }else{
                                ut_treasure_info.treasure_id.toString()
                        }
                } ?:run{
                        "0"
                }


        }
        /**
         * The !! on the nested info object throws if that object is null. The empty-string
         * fallback covers only a null result from checkTreasureData().
         */
        fun getTreasureName():String{
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.blind_box_info!!.name
                        }else{
                                ut_treasure_info.treasure_info!!.name
                        }
                } ?: run{
                        ""
                }

        }

        /**
         * Like getTreasureName(), this reads the nested thumbnail through !!, so a null info
         * object throws.
         */
        val picUrl:String get(){
                return checkTreasureData()?.let {
                        if(isBlind()){
                                ub_bbox_info.blind_box_info!!.thumbnail
                        }else{
                                ut_treasure_info.treasure_info!!.thumbnail
                        }
                }?:run{
                        ""
                }

        }
        /**
         * order_status -5, 0 and 5 each have their own label, and any other value gets the
         * in-progress label. For example, order_type 16 with order_status 5 gives "拍卖待支付".
         */
        val statusText:String get(){
                return if(order_status == -5){
                        "${getOrderTypeText()}已取消"
                }else if(order_status == 0){
                        "${getOrderTypeText()}成功"
                }else if(order_status == 5){
                        "${getOrderTypeText()}待支付"
                }else{
                        "${getOrderTypeText()}进行中"
                }
        }

        /**
         * Passes the selected item's number and its info's quantity to StringUtils.getNO.
         */
        val no:String get(){
                return checkTreasureData()?.let {
                        StringUtils.getNO(
                                if(isBlind()){
                                        ub_bbox_info.number
                                }else{
                                        ut_treasure_info.number
                                },
                                if(isBlind()){
                                        ub_bbox_info.blind_box_info!!.quantity
                                }else{
                                        ut_treasure_info.treasure_info!!.quantity
                                }
                        )
                }?: run{
                        ""
                }

        }

        /**
         * order_type 3 maps to 空投, 6 to 合成, and both 16 and 17 to 拍卖. Every other value, including
         * unknown ones, falls to 购买.
         */
        fun getOrderTypeText():String{
                return if(order_type == 3){
                        "空投"
                }else if(order_type == 6){
                        "合成"
                }else if(order_type == 16 || order_type == 17){
                        "拍卖"
                }else{
                        "购买"
                }
        }

        /**
         * Only goods_type 2 counts as a blind box. Every other value, including 0, selects the
         * treasure branch in all accessors.
         */
        fun isBlind():Boolean{
                return this.goods_type == 2
        }



}
