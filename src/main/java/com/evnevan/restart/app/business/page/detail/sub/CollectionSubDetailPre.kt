/*
 * Presenter for a treasure or blind-box detail page that loads the item and runs its purchase.
 * getData stores treasureID and isBlind, and later payment calls read them. The payment path runs
 * from checkRightsBuy (optional) to startPay, which gets a parameter map from PayHelper.pay. The
 * private startPay adds order fields and creates the order, and switchPay opens the payment. The
 * presenter registers on the event bus before creating an order, and dealPayResult unregisters it
 * and opens the result page with userTreasureID.
 */
package com.evnevan.restart.app.business.page.detail.sub

import android.os.Bundle
import android.text.TextUtils

import com.evnevan.restart.app.business.bean.JYResponseBean
import com.evnevan.restart.app.business.bean.OrderInfoBean
import com.evnevan.restart.app.business.bean.PrePayTreasureBean
import com.evnevan.restart.app.business.bean.TreasureBoxBean
import com.evnevan.restart.app.business.helper.PayHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.net.HomeNet
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.page.dialog.DialogAllNumber
import com.evnevan.restart.app.business.pay.PayManager
import com.evnevan.restart.app.business.pay.PayResultEvent
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.tools.MLog
import com.google.gson.Gson

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionSubDetailPre(page: CollectionSubDetailPage) : IPagePresenter<CollectionSubDetailPage>(page) {
    private var treasureID: String = "0"//宝藏id
    private var rightID: String = ""//使用权益卡id
    private var isBlind: Boolean = false//是否是盲盒
    private var userTreasureID: String = "0"//用户的宝藏id
    var productId = ""
    /**
     * The lazy block reads treasureID on first access, so it uses whatever id getData has set by
     * then; toInt throws if the id is not numeric.
     */
    private val allNumberDialog by lazy { DialogAllNumber(page,treasureID.toInt())  }
    fun getData(id: String, isBlind: Boolean) {
        treasureID = id
        this.isBlind = isBlind
        getPage().showProgressDialog()
        HomeNet.getTreasureData(id, isBlind, object : DataListener<List<TreasureBoxBean>> {
            override fun onSuccess(data: List<TreasureBoxBean>) {
                getPage().hideProgressDialog()
                // Only the first element is shown; an empty list leaves the view as it was.
                if (data.isNotEmpty()) {
                    getPage().initView(data[0])
                }
            }

            override fun onFail(code: String, msg: String) {
                getPage().hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * 检查usingRightsCard
     */
    fun checkRightsBuy(rightID: String, isBlind: Boolean) {
        // Stored so that a later non-blind order carries rights_id.
        this.rightID = rightID
        getPage().showProgressDialog()
        UserNet.checkRightsBuy(rightID, object : DataListener<Any> {
            override fun onSuccess(data: Any) {
                // Payment starts only after the server accepts the rights card; on failure the
                // user just sees a toast.
                startPay(isBlind)
                getPage().hideProgressDialog()
            }

            override fun onFail(code: String, msg: String) {
                getPage().hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    /***
     * 支付
     */
    fun startPay(isBlind: Boolean) {
        this.isBlind = isBlind
        // On success the returned string is parsed as JYResponseBean and its param map goes to the
        // private overload; the failure callback ignores its message.
        PayHelper.pay(getPage().requireActivity(), { isSuccess, data ->
            MLog.e("==========> $data")
            if (isSuccess) {
                val json = Gson().fromJson(data, JYResponseBean::class.java)
                json?.let {
                    startPay(json.param)
                }

            }
        }, { msg -> })
    }

    private fun startPay(data: HashMap<String, Any>) {
        // Registration comes before the order request so that the PayResultEvent reaches
        // dealPayResult, which unregisters again.
        EventUtils.register(this)
        // Blind-box orders get only blind_box_id. Other orders get treasure_id, plus rights_id and
        // product_id when they are non-empty. For example, rightID "" and productId "5" give
        // treasure_id, product_id and order_type 1.
        if (this.isBlind) {
            data["blind_box_id"] = treasureID
        } else {
            data["treasure_id"] = treasureID
            if (!TextUtils.isEmpty(rightID)) {
                data["rights_id"] = rightID
            }
            if (!TextUtils.isEmpty(productId)) {
                data["product_id"] = productId
            }
        }
        data["order_type"] = 1
        getPage().showProgressDialog()
        PayHelper.realPay(getPage(), this.isBlind, data, object : DataListener<PrePayTreasureBean> {
            override fun onSuccess(data: PrePayTreasureBean) {
                getPage().hideProgressDialog()
                if (data.order_info!=null){
                    // Kept so that dealPayResult can pass the purchased item's id to the result
                    // page.
                    userTreasureID = data.id
                    switchPay(data.order_info)
                }
            }

            override fun onFail(code: String, msg: String) {
                getPage().hideProgressDialog()
                StringUtils.showToast(msg)
            }

        })

    }

    /**
     * 切换调起支付方式--web or WX
     */
    private fun switchPay(data: OrderInfoBean) {
        // An empty mweb_url means the order is paid through the WeChat SDK parameters; otherwise
        // the URL opens in a web page.
        if (TextUtils.isEmpty(data.mweb_url)) {
            PayManager.payWithWX(data.wXParam)

        } else {
            RouterHelper.goWebPage(getPage().requireActivity(), data.mweb_url, "")
        }
    }
    /**
     * 发起支付
     */
    private fun pay(data: HashMap<String, Any>) {
        EventUtils.register(this)
        data["treasure_id"] = treasureID//宝箱id
        if (!TextUtils.isEmpty(rightID)) {
            data["rights_id"] = rightID//使用权益卡id
        }
        getPage().showProgressDialog()
        UserNet.startTreasurePay(data, object : DataListener<PrePayTreasureBean> {
            override fun onSuccess(data: PrePayTreasureBean) {
                getPage().hideProgressDialog()
                if (data.order_info != null) {
                    userTreasureID = data.id
                    // This path always pays through WeChat and never checks mweb_url.
                    PayManager.payWithWX(data.order_info.wXParam)
                }
            }

            override fun onFail(code: String, msg: String) {
                getPage().hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * 发起盲盒支付
     */
    private fun payBlind(data: HashMap<String, Any>) {
        EventUtils.register(this)
        data["blind_box_id"] = treasureID//盲盒id
        // Unlike pay, this request shows no progress dialog.
        UserNet.startBlindPay(data, object : DataListener<PrePayTreasureBean> {
            override fun onSuccess(data: PrePayTreasureBean) {
                if (data.order_info != null) {
                    userTreasureID = data.id
                    PayManager.payWithWX(data.order_info.wXParam)
                }
            }

            override fun onFail(code: String, msg: String) {
                StringUtils.showToast(msg)
            }
        })
    }


    /**
     * Priority 100 makes this subscriber run before lower-priority subscribers of the same event,
     * on the main thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun dealPayResult(msg: PayResultEvent) {
        // Unregistering on every status pairs each registration from the order methods with
        // exactly one result event.
        EventUtils.unRegister(this)
        if (!TextUtils.isEmpty(msg.message)) {
            StringUtils.showToast(msg.message)
        }
        if (msg.status == PayResultEvent.Status.SUCCESS) {
            RouterHelper.goPayResult(getPage(), Bundle().apply {
                // userTreasureID stays "0" if no prepay response set it, and toInt throws on a
                // non-numeric id.
                putInt("id", userTreasureID.toInt())
                putBoolean("isBlind", isBlind)
            })

        }
    }
    fun showAllNumber() {
        // A fresh dialog is built on each call, so it uses the current treasureID and isBlind.
        DialogAllNumber(getPage(),treasureID.toInt()).showDialog(isBlind)
    }
}
