/*
 * Presenter for InviteMyPage. It fetches invite records through InviteNet, passes non-empty
 * results back to the page, and builds the bottom-anchored rules dialog.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.view.Gravity
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.net.InviteNet
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog

class InviteMyPre(page: InviteMyPage):IPagePresenter<InviteMyPage>(page) {

    fun getInviteList(){
        InviteNet.getInviteRecord(object :DataListener<List<Any>>{
            override fun onSuccess(data: List<Any>) {
                // When the list is empty, showInviteRecord is never called, so the page binds no
                // record list.
                if(data.isNotEmpty()){
                    page.showInviteRecord(data.toMutableList())
                }
            }

            override fun onFail(code: String, msg: String) {

            }
        })
    }

    fun showRules(){
        // dialog is a nullable var so the close listener can capture it. Outside touches and the
        // back key cannot close the dialog; only iv_close can.
        var dialog:MyCustomDialog? = MyCustomDialog.Builder(page.context)
            .setCancelTouchEnable(false)
            .setCancelableBack(false)
            .setLightLev(0.6f)
            .setMatchWidth(true)
            .setGravity(Gravity.BOTTOM)
            .setView(R.layout.dialog_rules)
            .build()
        dialog?.view?.findViewById<View>(R.id.iv_close)?.setOnClickListener(object :MOnclickListener(){
            override fun doClick(v: View) {
                dialog?.dismiss()
                // Clearing the reference makes any later tap on iv_close do nothing, because the
                // call goes through the safe-call operator.
                dialog = null
            }
        })
        dialog?.show()
    }
}
