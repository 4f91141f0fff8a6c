/*
 * Lets the user set a sale price for an item, or a blind box when the isBlind argument is set, and
 * list it on the market. On first creation the page reads its arguments and asks PutMarketPre for
 * the details, which return through showData to fill the views and the two fee percentages. Each
 * price edit is trimmed to two decimals, re-checks whether tv_put may be enabled and recomputes
 * the take-home amount from those fees. Tapping tv_put hands the price in cents to the presenter,
 * which confirms and sends the listing.
 */
package com.evnevan.restart.app.business.page.home.market.put

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.utils.SpannableUtil
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar

import kotlinx.android.synthetic.main.page_put_market.*

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.ranges.coerceAtLeast

class PutMarketPage : CommonBasePage<PutMarketPre>() {

    private var treasureID: String = "0"
    private var utID: String = "0"
    private var isBlind: Boolean = false  //是否是盲盒 默认是否
    private var mData: MarketBean? = null
    /**
     * Percent values taken from the cost in showData. They stay 0 until the details load, so until
     * then getRealShow subtracts only the 10-cent minimum.
     */
    private var serviceFee = 0  //平台服务费
    private var bunkerFee = 0   //支付燃料费

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId() = R.layout.page_put_market

    override fun newPresenter()  = PutMarketPre(this)

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // This runs only on first creation. Coming back to the page skips the reload and does not
        // add a second text watcher to et_sell_price.
        if (!isBack) {
            val bundle = arguments
            bundle?.run {
                treasureID = getString("id", "")
                utID = getString("ut_id", "")
                isBlind = getBoolean("isBlind", false)
                presenter.getData(isBlind, treasureID, utID)  //获取上架相关信息
            }
            initView()
        }
    }


    private fun initView() {
        tv_agree.isSelected = true
        checkBtn()
        et_sell_price.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 最多保留两位小数
                if (s != null && s.contains(".") && (s.length - s.indexOf(".") > 3)) {
                    // setText fires this watcher again with the trimmed text, and that second pass
                    // does the size, button and price update, so this pass returns early. For
                    // example, 1.234 becomes 1.23.
                    et_sell_price.setText(s.subSequence(0, s.indexOf(".") + 3).toString())
                    et_sell_price.setSelection(et_sell_price.text!!.length)
                    return
                }
                et_sell_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (s.isNullOrEmpty()) 11F else 22F)
                checkBtn()
                updatePrice()
            }
        })
    }

    private fun checkBtn() {
        // Both conditions must hold. updatePrice may disable the button again right after this
        // when the take-home amount comes out at 0.
        tv_put.isEnabled = tv_agree.isSelected && !et_sell_price.text.isNullOrEmpty()
        tv_put.background.alpha = if (tv_put.isEnabled) 255 else 128
    }

    //显示上架详细信息
    fun showData(data: MarketBean) {
        mData = data
        ImageHelper.showImage(mContext, data.upfile, iv_pic)
        tv_name.text = data.name
        // The item number is set only for non-blind items whose inner_quantity is above 0.
        // Otherwise tv_number keeps whatever it already showed.
        if (!isBlind && data.inner_quantity > 0) {
            tv_number.text = data.no
        }
        data.cost?.run {
            serviceFee = fee
            bunkerFee = bunker
            tv_by_price.text = "¥" + StringUtils.getPriceString(buy_price)
            // When fee is above 0, real_fee is shown in gold, followed by fee struck through in
            // brackets, as in 2%(5%). Otherwise only real_fee is shown.
            tv_service_fee.text = if (fee > 0)
                SpannableUtil.normal(
                    SpannableUtil.color(
                        Color.parseColor("#e0ba6c"),
                        "$real_fee%"
                    ), "(", SpannableUtil.strikethrough("$fee%"), ")"
                )
            else
                "$real_fee%"

            tv_fuel_fee.text = "$bunker%"
        }
        tv_tips.text = data.publish_desc

    }


    //更新预计到手金额
    private fun updatePrice() {
        if (et_sell_price.text.toString().isEmpty()) {
            tv_get_money.text = "¥" + "0.0"

        } else {
            // The price is converted to whole cents, as tv_put sends it, before the fees are worked
            // out, so 0.1 gives 10 cents and not 10.000000000000002. A lone "." counts as 0.
            val yuan = et_sell_price.text.toString().toDoubleOrNull() ?: 0.0
            val real = getRealShow(Math.round(yuan * 100).toDouble())
            // A price too small to cover the fees gives 0, so the button is disabled here even
            // though checkBtn just enabled it.
            if (real <= 0) {
                tv_put.isEnabled = false
                tv_put.background.alpha = 128
            }
            val decimal = BigDecimal(real)
            // For example, a real value of 11.5996 shows as ¥11.60.
            tv_get_money.text = "¥" + decimal.setScale(2, RoundingMode.HALF_UP)
        }
    }

    // 扣除服务费和燃料费（最低10分）后的到手金额，单位元
    private fun getRealShow(coin: Double): Double {
        if (coin <= 0.0) {
            return 0.0
        }
        // coin is in cents. The fee is the summed percentage of coin, but at least 10 cents, and
        // the result is floored at 0 and turned into yuan. For example, 1234 cents at 6% gives a
        // fee of 74.04, so (1234 - 74.04) / 100 = 11.5996. At 5 cents, 5 - 10 is below 0, so the
        // result is 0.
        return 0.0.coerceAtLeast(
            (coin - 10.0.coerceAtLeast((serviceFee + bunkerFee) * 0.01 * coin)) / 100
        )
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back, R.id.tv_cancel -> {
                pageSwitcher.goBack(this)
            }
            R.id.tv_home -> {
                RouterHelper.goHome(requireActivity())
            }
            R.id.tv_agree -> {
                // Toggling the agreement re-runs checkBtn, which looks only at the agreement and
                // whether any price is typed.
                tv_agree.isSelected = !tv_agree.isSelected
                checkBtn()
            }
            R.id.tv_license -> {
                RouterHelper.goWebPage(
                    requireActivity(),
                    URLConstant.URL_MARKET_AGREEMENT,
                    "商家入驻协议"
                )
            }
            R.id.tv_put -> {
                val sellPrice = et_sell_price.text.toString()
                if (!TextUtils.isEmpty(sellPrice)) {
                    // The confirm dialog and the request are handled by the presenter. For
                    // example, 12.34 is sent as 1234.
                    presenter.showOpenDialog(treasureID, utID, Math.round(sellPrice.toFloat() * 100))  //上架
                } else {
                    StringUtils.showToast("输入价格不能为空")
                }
            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onResumed() {

    }

    override fun onPaused() {

    }

    override fun onDestroyed() {

    }
}
