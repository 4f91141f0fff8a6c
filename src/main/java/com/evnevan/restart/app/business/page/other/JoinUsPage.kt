/*
 * Displays a static join-us image with a close button and a button that saves that image to the
 * device gallery. It has no presenter and loads nothing; all of its work happens in doClick.
 */
package com.evnevan.restart.app.business.page.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.utils.BitmapUtil
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import kotlinx.android.synthetic.main.page_join_us.*

class JoinUsPage : CommonBasePage<IPagePresenter<*>>() {


    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }


    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_close -> {
                // Finishes the whole hosting activity instead of popping just this page.
                requireActivity().finish()
            }

            R.id.tv_save->{
                // Turns whatever iv_join currently displays into a bitmap and saves it under the
                // fixed name joinDao.png, so the image view must hold a drawable when this is
                // tapped.
                BitmapUtil.saveBitmap2Gallery(requireActivity(),iv_join.drawable.toBitmap(),"joinDao.png")

            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onPaused() {

    }

    override fun newPresenter(): IPagePresenter<*>? = null

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
    }

    override fun onResumed() {

    }

    override fun onDestroyed() {
    }

    override fun getLayoutId(): Int = R.layout.page_join_us


}
