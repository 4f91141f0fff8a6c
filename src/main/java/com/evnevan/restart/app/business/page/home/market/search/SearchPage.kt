/*
 * Lets the user choose a search term, either typed in or tapped from a history list, and hands it
 * back to the page that opened it. On first creation it asks SearchPre for the history, which
 * comes back through showData and fills the adapter. Every chosen term leaves through backResult
 * as a posted event, and then the page closes.
 */
package com.evnevan.restart.app.business.page.home.market.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.widget.AutoLineFeedLayoutManager
import kotlinx.android.synthetic.main.page_search.*

class SearchPage : CommonBasePage<SearchPre>() {


    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun doClick(view: View): Boolean {
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onPaused() {

    }

    override fun newPresenter(): SearchPre = SearchPre(this)

    private val mAdapter = SearchAdapter()

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // This runs only on first creation, so coming back to this page neither fetches the
        // history again nor attaches the listeners a second time.
        if (!isBack) {
            presenter.getData()
            initView()
        }
    }

    private fun initView() {
        rv_list.apply {
            setHasFixedSize(true)
            layoutManager = AutoLineFeedLayoutManager()
            mAdapter.bindToRecyclerView(this)
            // Tapping a history chip returns its exact string, by the same path the search button
            // takes.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.data[position]
                backResult(item)
            }
        }

       iv_del.setOnClickListener(object :MOnclickListener(){
           override fun doClick(v: View) {
               presenter.delHistory()
           }

       })

        tv_search.setOnClickListener(object : MOnclickListener() {
            override fun doClick(v: View) {
                val input = et_input.text.toString()

                // isNotEmpty lets a term made only of spaces through unchanged; only a truly empty
                // field shows the toast.
                if (input.isNotEmpty()) {
                    backResult(et_input.text.toString())
                } else {
                    StringUtils.showToast("请输入搜索内容")
                }
            }

        })

        iv_back.setOnClickListener(object : MOnclickListener() {
            override fun doClick(v: View) {
                pageSwitcher.goBack(this@SearchPage)
            }

        })

    }


    // Posts the term tagged C_SEARCH_RESULT before popping the page, so the event is sent while
    // the page is still on the stack.
    fun backResult(search: String) {
        EventUtils.postEvent(MsgEvent(DaoConstant.C_SEARCH_RESULT, 0, null, search))
        pageSwitcher.goBack(this)
    }


    fun showData(data: List<String>?) {
        mAdapter.setNewData(data)
    }

    override fun onResumed() {

    }

    override fun onDestroyed() {
    }

    override fun getLayoutId(): Int = R.layout.page_search

}
