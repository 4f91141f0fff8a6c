/*
 * Shows a bottom-sheet dialog listing the transaction records of one numbered item, fetched from
 * MarketNet twenty at a time. showDialog stores the item's number, ut id and mode, then either
 * builds the dialog with a first fetch or reuses the existing one. The fields index, number, utID
 * and isBlind are the request state read by getAllCirculation. Load-more appends further pages.
 */
package com.evnevan.restart.app.business.page.dialog

import android.view.Gravity
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.CirculationBean
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.business.page.adapter.CirculationAdapter
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.databinding.DialogCirculationBinding
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog

class DialogCirculation(private val page: BasePage<*>, private var treasureID: Int) :
    MOnclickListener() {

    private var isBlind = false
    private lateinit var binding: DialogCirculationBinding
    private var mDialog: MyCustomDialog? = null
    private val mAdapter = CirculationAdapter()
    private var index = 1
    private var number = 0
    private var utID = ""

    fun showDialog(number: Int, utID: String, isBlind: Boolean = false) {
        // This is computed before the fields are overwritten, because it must compare the new
        // arguments with the previous call.
        val other = number != this.number || utID != this.utID
        this.number = number
        this.isBlind = isBlind
        this.utID = utID
        // The first call fetches. A later call for another number or record loads it again from
        // the first page; otherwise the list already loaded is kept.
        if (mDialog == null) {
            // The adapter mode and the title in initView are set only here, so a later call with a
            // different isBlind does not change them.
            mAdapter.setBlind(isBlind)
            getAllCirculation()
            binding = DialogCirculationBinding.inflate(page.layoutInflater)
            mDialog = MyCustomDialog.Builder(page.context)
                .setCancelTouchEnable(false)
                .setCancelableBack(true)
                .setLightLev(0.6f)
                .setMatchWidth(true)
                .setHeightDp(575)
                .setGravity(Gravity.BOTTOM)
                .setView(binding.root)
                .addViewClickListener(R.id.iv_close, this)
                .build()
            initView()
        } else if (other) {
            index = 1
            getAllCirculation()
        }
        // Runs on every call, so an unchanged item reopens with its list exactly as it was left.
        mDialog?.show()
    }

    private fun initView() {
        if (isBlind) {
            binding.tvTitle.text = "盲盒抽取记录"
        }
        // Only load-more fetches. Pull-to-refresh does nothing.
        binding.mRefresh.initRefresh(mAdapter, object : RefreshCallback {
            override fun onLoadMore() {
                getAllCirculation()
            }

            override fun onRefresh() {
            }
        })
    }

    override fun doClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                mDialog?.dismiss()
            }
        }
    }

    /**
     * Unlike DialogAllNumber, this fetch never resets index itself, so callers wanting a fresh
     * list must set index to 1 first. In blind mode the query uses the bbox_id key and leaves out
     * ut_id. Otherwise it sends treasure_id together with ut_id.
     */
    fun getAllCirculation() {
        val map: HashMap<String, Any> = HashMap()
        if (isBlind) {
            map["bbox_id"] = treasureID
        } else {
            map["treasure_id"] = treasureID
            map["ut_id"] = utID
        }
        map["number"] = number
        map["page"] = index
        map["per_page"] = 20
        page.showProgressDialog()
        MarketNet.getTransactionRecord(
            map, isBlind,
            object : DataListener<List<CirculationBean>> {
                override fun onSuccess(data: List<CirculationBean>) {
                    page.hideProgressDialog()
                    // Only the first page replaces the list. Every later page appends.
                    update(index > 1, data)
                    index++
                }

                // The index is not advanced on failure, so the next load-more asks for the same
                // page again.
                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            }
        )
    }

    private fun update(isAdd: Boolean, data: List<CirculationBean>) {
        if (isAdd) {
            mAdapter.addData(data)
        } else {
            mAdapter.setNewData(data)
        }
    }
}
