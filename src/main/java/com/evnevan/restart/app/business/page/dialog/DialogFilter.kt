/*
 * Shows a bottom-sheet filter with three linked levels and reports the chosen ids. Top-level
 * categories are fetched from MarketNet when the dialog is first shown. Picking a level-1 item
 * loads its subs into level 2. Picking a level-2 item loads its treasures into level 3, which
 * allows several picks. The index fields and data lists mirror what each adapter shows. Confirm
 * turns them into ids for the callback, and reset sends empty strings. The dialog is built once
 * and reused, so the fetch uses only the first call's isBlind and later shows keep earlier picks.
 */
package com.evnevan.restart.app.business.page.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.CategoryBean
import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.business.page.adapter.MarketFilterAdapter
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.databinding.DialogFilterBinding
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.frame.tools.DensityUtils
import com.evnevan.restart.app.widget.GridSpacingItemDecoration
import com.evnevan.restart.app.widget.MyCustomDialog

/** 市场列表、盲盒列表筛选弹层 */
class DialogFilter(private val page: BasePage<*>,
                   private val callback: MarketFilterCallback) : MOnclickListener() {

    private var mDialog: MyCustomDialog? = null
    private val mAdapter1 = MarketFilterAdapter()
    private val mAdapter2 = MarketFilterAdapter()
    private val mAdapter3 = MarketFilterAdapter() // 多选
    /**
     * A value of -1 means nothing is picked at that level; any other value is a position in the
     * matching mData list.
     */
    private var index1 = -1
    private var index2 = -1
    private var index3 = -1
    /**
     * Each list holds the rows its adapter shows; mData2 and mData3 are swapped for the picked
     * parent's subs or treasures.
     */
    private var mData1 = ArrayList<CategoryBean>()
    private var mData2 = ArrayList<CategoryBean>()
    private var mData3 = ArrayList<CategoryBean>()

    /**
     * Assigned only on the first showDialog call; every method below that touches views needs it.
     */
    private lateinit var binding: DialogFilterBinding
    private var isBlind = false

    fun showDialog(isBlind: Boolean = false) {
        this.isBlind = isBlind
        if (mDialog == null) {
            binding = DialogFilterBinding.inflate(page.layoutInflater)

            mDialog = MyCustomDialog.Builder(page.context)
                .setCancelTouchEnable(true)
                .setCancelableBack(true)
                .setLightLev(0.6f)
                .setMatchWidth(true)
                .setHeightDp(690)
                .setGravity(Gravity.BOTTOM)
                .setView(binding.root) //设置弹框自定义View
                .addViewClickListener(R.id.iv_close, this)
                .addViewClickListener(R.id.iv_open_3, this)
                .addViewClickListener(R.id.iv_open_2, this)
                .addViewClickListener(R.id.tv_sure, this)
                .addViewClickListener(R.id.tv_reset, this)
                .build()
            // The recycler views get their adapters here, before the request can return and fill
            // them.
            initView()
            getData()
        }
        mDialog?.show()
    }

    private fun initView() {
        mAdapter3.isThird()
        changeSureBtn()

        initRV(binding.rv1, mAdapter1)
        initRV(binding.rv2, mAdapter2)
        initRV(binding.rv3, mAdapter3)

        mAdapter1.setOnItemClickListener { adapter, view, index ->
            if (index1 == index) {  // 重复点击
                index2 = -1
                index3 = -1
                mAdapter2.setSelectIndex(-1)
                mAdapter3.changeThirdSelect(-1)
                return@setOnItemClickListener
            }
            if (index >= mData1.size) { // 防止下标越界
                StringUtils.showToast("数据异常，请返回重试")
                return@setOnItemClickListener
            }
            mAdapter1.setSelectIndex(index)
            index1 = index
            index2 = -1
            index3 = -1
            mAdapter2.setSelectIndex(-1)
            mAdapter3.changeThirdSelect(-1)

            // index1 is now at least 0, so this enables the confirm button.
            changeSureBtn()
            // For example, tapping position 2 shows mData1[2].subs in level 2, and level 3 stays
            // empty until a level-2 item is picked.
            mData2 = mData1[index].subs  //给二级数据
            mAdapter2.setNewData(mData2)
            mAdapter3.setNewData(null)  // 清空三级数据
            openSecond()
        }

        mAdapter2.setOnItemClickListener { adapter, view, index ->
            if (index2 == index) {  // 重复点击
                index3 = -1
                mAdapter3.changeThirdSelect(-1)
                return@setOnItemClickListener
            }
            // This can happen after reset, which clears index1 but leaves the level-2 rows on
            // screen.
            if (index1 < 0) {
                StringUtils.showToast("请先选择上一级")
                return@setOnItemClickListener
            }
            if (index >= mData2.size) { // 防止下标越界
                StringUtils.showToast("数据异常，请返回重试")
                return@setOnItemClickListener
            }
            mAdapter2.setSelectIndex(index)
            index2 = index
            index3 = -1
            mAdapter3.changeThirdSelect(-1)

            // Level 3 is refilled from the picked level-2 item, and its earlier picks were cleared
            // just above.
            mData3 = mData2[index].treasures
            mAdapter3.setNewData(mData3)

            openThird()
        }

        mAdapter3.setOnItemClickListener { adapter, view, index ->
            if (index2 < 0) {
                StringUtils.showToast("请先选择上一级")
                return@setOnItemClickListener
            }
            index3 = index
            mAdapter3.changeThirdSelect(index)
        }
    }

    private fun getData() {
        page.showProgressDialog()
        MarketNet.getMarketFilter(isBlind, object : DataListener<List<CategoryBean>> {
            override fun onSuccess(data: List<CategoryBean>) {
                page.hideProgressDialog()
                // The cast needs the delivered list to be an ArrayList at run time.
                mData1 = data as ArrayList<CategoryBean>
                initFilter()
            }

            // The dialog is already built at this point, so showing it again does not send a new
            // request.
            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    private fun initFilter() {
        mAdapter1.setNewData(mData1)
        mAdapter2.setNewData(null)
        mAdapter3.setNewData(null)
    }

    private fun initRV(recyclerView: RecyclerView, adapter: MarketFilterAdapter) {
        recyclerView.setHasFixedSize(true)
        // Each level uses a three-column grid with 10 dp spacing converted to pixels.
        recyclerView.layoutManager = GridLayoutManager(page.requireContext(), 3)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3,
            DensityUtils.dip2px(page.requireContext(), 10f), false))
        adapter.bindToRecyclerView(recyclerView)
    }

    override fun doClick(v: View) {
        when (v.id) {
            R.id.iv_close -> mDialog?.dismiss()
            R.id.tv_sure -> {
                getResult()
            }
            R.id.iv_open_2 -> {
                // Toggles a collapsible section: while expanded its list shows and its divider
                // hides, and the reverse when collapsed.
                binding.ivOpen2.isSelected = !binding.ivOpen2.isSelected
                binding.rv2.visibility = if (binding.ivOpen2.isSelected) View.VISIBLE else View.GONE
                binding.vLine2.visibility = if (binding.ivOpen2.isSelected) View.GONE else View.VISIBLE
            }
            R.id.iv_open_3 -> {
                binding.ivOpen3.isSelected = !binding.ivOpen3.isSelected
                binding.rv3.visibility = if (binding.ivOpen3.isSelected) View.VISIBLE else View.GONE
                binding.vLine3.visibility = if (binding.ivOpen3.isSelected) View.GONE else View.VISIBLE
            }
            R.id.tv_reset -> {
                // 重置
                index1 = -1
                // Clears the level-1 and level-2 picks, disables confirm, reports three empty
                // strings and closes the dialog.
                index2 = -1
                mAdapter1.setSelectIndex(-1)
                mAdapter2.setSelectIndex(-1)
                mAdapter3.changeThirdSelect(-1)
                changeSureBtn()

                callback.callback("", "", "")
                mDialog?.dismiss()
            }
        }
    }

    // 显示二级筛选
    private fun openSecond() {
        binding.ivOpen2.isSelected = true
        binding.rv2.visibility = View.VISIBLE
        binding.vLine2.visibility = View.GONE
    }

    // 显示三级筛选
    private fun openThird() {
        binding.ivOpen3.isSelected = true
        binding.rv3.visibility = View.VISIBLE
        binding.vLine3.visibility = View.GONE
    }

    private fun getResult() {
        var res1 = ""
        var res2 = ""
        val sb = StringBuilder()

        // Each level is read only if its index is still inside the current list; otherwise that
        // level gives an empty string.
        if (index1 >= 0) {
            if (mData1.size > index1) { // 防止下标越界
                res1 = mData1[index1].id
            }
        }
        if (index2 >= 0) {
            if (mData2.size > index2) { // 防止下标越界
                res2 = mData2[index2].id
            }
        }
        // Every entry is read as a position in mData3, and each valid one adds a leading comma and
        // its treasure_id.
        mAdapter3.selectThird.forEach {
            val position = it.toInt()
            if (position < mData3.size && position >= 0) { // 防止下标越界
                sb.append(",${mData3[position].treasure_id}")
            }
        }
        var res3 = ""
        if (sb.isNotEmpty()) {
            // For example, picks at positions 0 and 2 with ids "a" and "c" build ",a,c", and
            // dropping the first character leaves "a,c".
            res3 = sb.drop(1).toString()
        }
        callback.callback(res1, res2, res3)
        mDialog?.dismiss()
    }

    private fun changeSureBtn() {
        // 没有顶部筛选，点击确定按钮置灰
        binding.tvSure.isEnabled = index1 >= 0
        binding.tvSure.background.alpha = if (binding.tvSure.isEnabled) 255 else 128
    }

    /**
     * The three values are the level-1 id, the level-2 id and the comma-joined level-3 treasure
     * ids, with an empty string for any level left unpicked.
     */
    interface MarketFilterCallback {
        fun callback(first: String, second: String, third: String)
    }
}
