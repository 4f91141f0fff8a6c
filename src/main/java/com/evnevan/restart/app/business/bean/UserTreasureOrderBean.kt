/*
 * Holds one user's payment order as a data class, with the treasure boxes in that order nested in
 * treasure_info_list.
 */
package com.evnevan.restart.app.business.bean

 /**
  * Every property is non-null, so whatever builds this must supply each one. treasure_info_list is
  * a val holding a MutableList, so its contents can still change, and equals and hashCode follow
  * those current contents.
  */
 data class UserTreasureOrderBean(//用户支付订单信息
     val body: String,
     val create_time: String,
     val detail: String,
     val device_info: String,
     val goods_count: Int,
     val goods_id: String,
     val goods_json_str: String,
     val goods_type: Int,
     val id: String,
     val mini_pay_info: String,
     val mweb_url: String,
     val nonce: String,
     val nonce_str: String,
     val order_status: Int,
     val order_type: Int,
     val pay_id: String,
     val pay_time: String,
     val prepay_id: String,
     val price: Int,
     val remark: String,
     val sign: String,
     val time_expire: String,
     val time_start: String,
     val timestamp: String,
     val title: String,
     val trade_type: String,
     val treasure_info_list: MutableList<TreasureBoxBean>,
     val update_time: String,
     val user: Int
)
