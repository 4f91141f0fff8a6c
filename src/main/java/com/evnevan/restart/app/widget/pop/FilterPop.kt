/*
 * Shows a full-width dropdown under targetView with two tabs, each with its own list. Picking an
 * item reports the chosen item from both lists to a FilterCallback and closes the popup. The popup
 * and its binding are built on the first showPop and reused after that. leftIndex and rightIndex
 * keep the picks between showings. isLeft decides which index a tap updates.
 */
package com.evnevan.restart.app.widget.pop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.databinding.PopScreenBinding
import com.evnevan.restart.app.frame.pagestack.MOnclickListener

class FilterPop(
    val context: Activity,
    val targetView: View,
    val leftList: List<FilterTypeBean>,
    val rightList: List<FilterTypeBean>,
    val left: String = "全部",
    val right: String = "买入时间"
) : MOnclickListener() {

    /**
     * Set only inside initView, so calling changeTitle before the first showPop throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopScreenBinding
    private lateinit var callback: FilterCallback
    private var popWindow: PopupWindow? = null
    /**
     * These indices remember the picks and are pushed into the active adapter's highlight on each
     * showPop.
     */
    private var leftIndex = 0
    private var rightIndex = 0
    /**
     * The click listener reads this field, so a tap counts for whichever tab is showing, not for
     * the adapter that was tapped.
     */
    private var isLeft = true
    private var showRight = true

    //筛选内容
    private val leftAdapter = FilterAdapter()
    private val rightAdapter = FilterAdapter()

    /**
     * 设置标题
     */
    private fun initTitle() {
        binding.tvLeft.text = left
        binding.tvRight.text = right
    }

    /**
     * 设置选择内容
     */
    fun initSelect(left: Int, right: Int) {
        // Only stores the indices; the highlight changes on the next showPop, and only for the tab
        // opened then.
        this.leftIndex = left
        this.rightIndex = right
    }

    /**
     * 设置筛选标题
     */
    fun changeTitle(titleLeft: String, titleRight: String) {
        binding.tvLeft.text = titleLeft
        binding.tvRight.text = titleRight
    }

    fun showRight(show: Boolean) {
        // Takes effect on the next showPop, where initView applies it to tvRight.
        showRight = show
    }

    /**
     * 显示弹窗
     */
    fun showPop(isLeft: Boolean, callback: FilterCallback) {
        this@FilterPop.isLeft = isLeft
        this@FilterPop.callback = callback
        // initView must run first because it creates the binding that changeType uses.
        initView()
        changeType(isLeft)
        when (isLeft) {
            true -> leftAdapter.setSelectIndex(leftIndex)
            false -> rightAdapter.setSelectIndex(rightIndex)
        }
    }

    /**
     * 更新数据
     */
    fun updateLeftData(data: List<FilterTypeBean>) {
        leftAdapter.setNewData(data)
        // Both indices go back to 0, but the highlights stay as they are until the next showPop.
        leftIndex = 0
        rightIndex = 0
    }

    /**
     *切换type
     */
    private fun changeType(isLeft: Boolean) {
        this@FilterPop.isLeft = isLeft
        binding.tvLeft.isSelected = isLeft
        binding.tvRight.isSelected = !isLeft
        binding.rvLeft.visibility = if (isLeft) View.VISIBLE else View.GONE
        binding.rvRight.visibility = if (isLeft) View.GONE else View.VISIBLE
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // Runs once, so the titles from the constructor are applied only here; later titles need
        // changeTitle.
        if (null == popWindow) {
            binding = PopScreenBinding.inflate(context.layoutInflater)
            popWindow = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            with(popWindow!!) {
                /*设置可点击外部区域关闭*/
                isOutsideTouchable = true
                /*设置获取焦点*/
                isFocusable = true
            }

            binding.vDis.setOnClickListener(this)
            binding.tvLeft.setOnClickListener(this)
            binding.tvRight.setOnClickListener(this)
            initTitle()

            initRecyclerView(binding.rvLeft, leftAdapter, leftList)
            initRecyclerView(binding.rvRight, rightAdapter, rightList)
        }
        binding.tvRight.visibility = if (showRight) View.VISIBLE else View.GONE
        popWindow?.let {
            // If the popup is already open, it is dismissed first so it opens again anchored at
            // targetView.
            if (it.isShowing) it.dismiss()
            it.showAsDropDown(targetView, 0, 0)
        }
    }

    private fun initRecyclerView(
        recyclerView: RecyclerView,
        screenAdapter: FilterAdapter,
        dataList: List<FilterTypeBean>
    ) {
        with(recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FilterPop.context)
            screenAdapter.bindToRecyclerView(this)
            screenAdapter.setNewData(dataList)
            // Both adapters get this listener. For example, with the right tab open, tapping row 2
            // sets rightIndex to 2 and reports left item leftIndex with right item 2.
            screenAdapter.setOnItemClickListener { adapter, view, position ->
                when (isLeft) {
                    true -> {
                        leftAdapter.setSelectIndex(position)
                        leftIndex = position
                    }
                    false -> {
                        rightAdapter.setSelectIndex(position)
                        rightIndex = position
                    }
                }
                // If either list is shorter than its stored index, for example an empty left list
                // with index 0, the popup closes without calling the callback.
                if (leftIndex < leftAdapter.data.size && rightIndex < rightAdapter.data.size) {//防止数据问题
                    callback.onResult(leftAdapter.data[leftIndex], rightAdapter.data[rightIndex])
                    popWindow?.dismiss()
                } else {
                    popWindow?.dismiss()
                }
            }
        }
    }

    /**
     * vDis is the area outside the lists; tapping it closes the popup without picking anything.
     */
    override fun doClick(v: View) {
        when (v.id) {
            R.id.tv_left -> changeType(true)
            R.id.tv_right -> changeType(false)

            R.id.v_dis -> popWindow?.dismiss()
        }
    }

    /**
     * 筛选列表
     */
    class FilterAdapter() :
        BaseQuickAdapter<FilterTypeBean, BaseViewHolder>(R.layout.item_screen) {
        //选中状态
        private var selectIndex = 0

        override fun convert(helper: BaseViewHolder, item: FilterTypeBean) {
            // A row counts as selected when its position equals selectIndex; BaseQuickAdapter's
            // setGone shows iv_select only on that row and hides v_line on the last row.
            val flag = selectIndex == helper.layoutPosition
            helper.setText(R.id.tv_title, item.name)
                .setGone(R.id.iv_select, flag)
                .setGone(R.id.v_line, (data.size - 1) != helper.layoutPosition)
            helper.getView<TextView>(R.id.tv_title).isSelected = flag
        }

        /**
         * 设置当前点击位置状态
         */
        fun setSelectIndex(index: Int) {
            this.selectIndex = index
            // Rebinds every row, so the old row loses its highlight and the new one gains it.
            notifyDataSetChanged()
        }
    }

    interface FilterCallback {
        /**
         * Always receives one item from each list, whichever tab the tap came from.
         */
        fun onResult(left: FilterTypeBean, right: FilterTypeBean)
    }
}
