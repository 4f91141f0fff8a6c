/*
 * Hosts a list of activities with the title bar hidden. On a fresh creation it asks ActivityPre
 * for the list, and the presenter calls showCollection back with the result. showCollection builds
 * a new ActivityAdapter over that list, and a tapped row, after a double-tap check, is passed to
 * the presenter by its id. Coming back to the page does not reload it.
 */
package com.evnevan.restart.app.business.page.home.act

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.ActivityBean
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DoubleClick
import kotlinx.android.synthetic.main.page_activity.*

class ActivityPage : CommonBasePage<ActivityPre>() {


    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.page_activity
    }

    override fun newPresenter(): ActivityPre {
        return ActivityPre(this)
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // The request is skipped when isBack is true, so it runs only when the page is freshly
        // created.
        if (!isBack) {
            presenter.getCollection()
        }
    }

    override fun onResumed() {

    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onDestroyed() {
    }

    override fun onPaused() {
    }

    // Null or empty data leaves the list as it was, which is also how a failed request ends. The
    // click handler indexes the captured data list, the same list the adapter was given, to get
    // the id.
    fun showCollection(data: List<ActivityBean>?) {
        if (!data.isNullOrEmpty()) {
            val adapter = ActivityAdapter()
            rv_list.setHasFixedSize(true)
            rv_list.layoutManager = LinearLayoutManager(context)
            adapter.bindToRecyclerView(rv_list)
            adapter.setNewData(data)
            adapter.setOnItemClickListener { adapter, view, position ->
                if (!DoubleClick.isDoubleClick()) {
                    presenter.openAct(data[position].id)
                }
            }
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }


    // The back icon finishes the whole host activity; the method returns false whichever view was
    // clicked.
    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }

        }
        return false
    }


}
