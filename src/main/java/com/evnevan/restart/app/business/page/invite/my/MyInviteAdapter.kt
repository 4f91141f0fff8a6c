/*
 * Binds untyped items to the item_my_invite layout; convert sets nothing, so each row looks
 * exactly as inflated.
 */
package com.evnevan.restart.app.business.page.invite.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R

class MyInviteAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_my_invite) {

    override fun convert(helper: BaseViewHolder, item: Any) {

    }
}
