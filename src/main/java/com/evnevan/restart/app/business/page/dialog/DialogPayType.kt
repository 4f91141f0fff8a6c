/*
 * Handles payment for a purchase: showDialog or showOfficialBuy stores the order values, then
 * checkLogin requires login and identity verification before getWallet queries the user's wallets.
 * If at least one wallet exists, an official buy reports a wallet type to the TypeListener, and
 * any other buy submits the order through pay, which opens the returned payment page. An empty
 * wallet list sends the user to the wallet home screen. A bottom dialog, built once in initView
 * with this object as its click handler, shows wallet A and wallet B rows with open or recharge
 * prompts and lets the user pick a wallet.
 */
package com.evnevan.restart.app.business.page.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.BuyOrderBean
import com.evnevan.restart.app.business.bean.WalletBean
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.helper.WalletHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.iml.TypeListener
import com.evnevan.restart.app.business.net.WalletNet
import com.evnevan.restart.app.business.page.user.DialogAuth
import com.evnevan.restart.app.business.page.user.DialogLogin
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.SpannableUtil
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.databinding.DialogPayTypeBinding
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog

/**
 * isBlind decides which order type and id keys pay sends, and page supplies the progress dialog,
 * inflater, context and activity used throughout.
 */
class DialogPayType(private val isBlind:Boolean,private val page: BasePage<*>) : MOnclickListener() {

    private var mDialog: MyCustomDialog? = null
    /**
     * Set to true by showWalletA or showWalletB when the wallet lookup returns null (openA/openB)
     * or when the balance is below mPrice (rechargeA/rechargeB).
     */
    private var openA = false
    private var openB = false
    private var rechargeA = false
    private var rechargeB = false
    private lateinit var binding: DialogPayTypeBinding
    /**
     * These keep their empty or zero defaults on the official-buy path, because showOfficialBuy
     * passes "", "" and 0.
     */
    private var treasureID = ""
    private var utID = ""
    private var number = 0

    private var mPrice = 0
    /**
     * Assigned only in showOfficialBuy, which also sets officialBuy; every read is guarded by
     * officialBuy, so it is initialized whenever it is read.
     */
    private lateinit var mListener:TypeListener


    /**
     * Nothing shown resets this to false, so after showOfficialBuy, later showDialog calls on the
     * same instance also take the listener path.
     */
    private var officialBuy:Boolean = false

    /**
     * The values are stored before checkLogin because pay reads them later, after the asynchronous
     * login, auth and wallet callbacks.
     */
    fun showDialog(number:Int,price:Int,treasureID:String,utID:String) {
        this.number = number
        this.treasureID = treasureID
        this.utID = utID
        this.mPrice = price
        checkLogin()
    }

    /**
     * getWallet runs only after the user is logged in and identity-verified; after a login the
     * checks run again, and the auth dialog calls getWallet back once it succeeds.
     */
    private fun checkLogin(){
        // This clears any progress dialog that is still showing before a login or auth dialog can
        // appear, including when this method is re-entered from the login callback.
        page.hideProgressDialog()
        if(UserHelper.hasLogin()){
            // The !! relies on hasLogin() being true only when a user is stored.
            val user = UserHelper.getUser()!!
            if(!user.user_identity){
                DialogAuth(page).showAuth (object : ResultCallBack{
                    override fun callback() {
                        getWallet()
                    }
                })
            }else{
                getWallet()
            }
        }else{
            // After a successful login the whole check runs again, so a newly logged-in user still
            // goes through identity verification.
            DialogLogin(page.requireActivity() as CommonBaseActivity).showLogin(object :ResultCallBack{
                override fun callback() {
                    checkLogin()
                }
            })
        }
    }


    fun showOfficialBuy(price:Int,listener:TypeListener){
        officialBuy = true
        mListener = listener
        showDialog(0,price,"","")
    }


    private fun initView() {
        // The binding and dialog are created once and reused; showWalletA, showWalletB, enablePay
        // and doClick all read the lateinit binding, so they fail if they run before this.
        if (mDialog == null) {
            binding = DialogPayTypeBinding.inflate(page.layoutInflater)
            mDialog = MyCustomDialog.Builder(page.context)
                .setCancelTouchEnable(false).setCancelableBack(true).setLightLev(0.6f).setMatchWidth(true).setGravity(Gravity.BOTTOM)
                .setView(binding.root)
                .addViewClickListener(R.id.iv_close, this)
                .addViewClickListener(R.id.tv_recharge, this)
                .addViewClickListener(R.id.tv_pay, this)
                .addViewClickListener(R.id.tv_recharge_b, this)
                .addViewClickListener(R.id.iv_select_wallet_b, this)
                .addViewClickListener(R.id.iv_select_wallet, this)
                .build()
        }
        mDialog?.show()
    }

    private fun showWalletA(data: WalletBean?) {
        if(data == null){
            openA = true
            // A null wallet means the wallet is not opened; the method returns early, so enablePay
            // is not called and the pay button keeps its previous state.
            val text = SpannableUtil.normal("尚未开通，", SpannableUtil.color(Color.parseColor("#A48B3A"), "去开通"))
            binding.tvRecharge.visibility = View.VISIBLE
            binding.tvRecharge.text = text
            return
        }else{
            binding.ivSelectWallet.visibility = View.VISIBLE
            // For example, balance 120 with price 100 hides the prompt and preselects wallet A,
            // while balance 80 shows the recharge prompt and leaves it unselected.
            if(data.balance.toInt() >= mPrice){
                binding.tvRecharge.visibility = View.GONE
                binding.ivSelectWallet.isSelected = true
            }else{
                rechargeA = true
                val text = SpannableUtil.normal("当前余额不足，", SpannableUtil.color(Color.parseColor("#A48B3A"), "去充值"))
                binding.tvRecharge.visibility = View.VISIBLE
                binding.tvRecharge.text = text
            }
        }
        enablePay()
    }

    private fun showWalletB(data: WalletBean?) {
        if(data == null){
            openB = true
            val text = SpannableUtil.normal("尚未开通，", SpannableUtil.color(Color.parseColor("#A48B3A"), "去开通"))
            binding.tvRechargeB.visibility = View.VISIBLE
            binding.tvRechargeB.text = text
            return
        }else{
            binding.ivSelectWalletB.visibility = View.VISIBLE
            // Unlike wallet A, a sufficient wallet B balance does not preselect wallet B.
            if(data.balance.toInt() >= mPrice){
                binding.tvRechargeB.visibility = View.GONE
            }else{
                rechargeB = true
                val text = SpannableUtil.normal("当前余额不足，", SpannableUtil.color(Color.parseColor("#A48B3A"), "去充值"))
                binding.tvRechargeB.visibility = View.VISIBLE
                binding.tvRechargeB.text = text
            }
        }
        enablePay()
    }

    private fun enablePay(){
        // The pay button depends only on wallet A's selector: alpha 255 is fully opaque when
        // enabled, and 150 dims it when disabled.
        if(binding.ivSelectWallet.isSelected){
            binding.tvPay.isEnabled = true
            binding.tvPay.background.alpha = 255
        }else{
            binding.tvPay.isEnabled = false
            binding.tvPay.background.alpha = 150
        }
    }

    private fun getWallet(){
        page.showProgressDialog()
        WalletNet.getMyWallet(object :DataListener<List<WalletBean>>{
            override fun onSuccess(data: List<WalletBean>) {
                page.hideProgressDialog()
                // Any non-empty list is enough here; the wallet entries themselves are not
                // inspected.
                if(data.isNotEmpty()){
                    if(officialBuy){
                        mListener.getType(DaoConstant.C_HUIFU_PAY)
                    }else{
                        pay()
                    }
                }else{
                    WalletHelper.goWalletHome(page.requireActivity())
                }
            }

            override fun onFail(code: String, msg: String){
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    private fun getWalletB(){
        page.showProgressDialog()

        WalletNet.getLianPayInfo(object :DataListener<WalletBean?>{
            override fun onSuccess(data: WalletBean?) {
                page.hideProgressDialog()
                // Both branches pass the data as it is, so a null result shows wallet B's "not
                // opened" prompt.
                if(data!=null){
                    showWalletB(data)
                }else{
                    showWalletB(null)
                }
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }
    override fun doClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                mDialog?.dismiss()
            }

            R.id.iv_select_wallet -> {
                // Toggling one selector clears the other, so at most one wallet is selected at a
                // time.
                binding.ivSelectWallet.isSelected = !binding.ivSelectWallet.isSelected
                binding.ivSelectWalletB.isSelected = false
                enablePay()
            }

            R.id.iv_select_wallet_b -> {
                binding.ivSelectWalletB.isSelected = !binding.ivSelectWalletB.isSelected
                binding.ivSelectWallet.isSelected = false
                enablePay()
            }

            R.id.tv_pay -> {
                if(officialBuy){
                    // 3 = wallet B, 1 = wallet A, -1 = nothing selected
                    var type = -1
                    if(binding.ivSelectWalletB.isSelected){
                        type = DaoConstant.C_LIAN_PAY
                    }else if(binding.ivSelectWallet.isSelected){
                        type = DaoConstant.C_HUIFU_PAY
                    }
                    mListener.getType(type)
                }else{
                    pay()
                }
            }

            R.id.tv_recharge -> {
                // Both recharge prompts open the same wallet home screen and close this dialog.
                WalletHelper.goWalletHome(page.requireActivity())
                mDialog?.dismiss()
            }

            R.id.tv_recharge_b -> {
                WalletHelper.goWalletHome(page.requireActivity())
                mDialog?.dismiss()
            }
        }
    }

    private fun pay(){
        page.showProgressDialog()
        val map = hashMapOf<String,Any>()
        map["pay_type"] = "HUIFU"
        // Blind-box orders use the fixed order type 17 and send ub_id and blind_box_id; market
        // orders send number, ut_id and treasure_id instead.
        map["order_type"] = if(isBlind) 17 else DaoConstant.STATUS.S_MARKET_ORDER_TYPE
        map["wallet_type"] = DaoConstant.C_HUIFU_PAY
        if(isBlind){
            map["ub_id"] = utID
            map["blind_box_id"] = treasureID
        }else{
            map["number"] = number
            map["ut_id"] = utID
            map["treasure_id"] = treasureID
        }
        WalletNet.payWallet(isBlind,map, object :DataListener<BuyOrderBean>{
            override fun onSuccess(data: BuyOrderBean) {
                page.hideProgressDialog()
                // When pay_info is null, the progress dialog is hidden but this dialog stays open
                // and no payment page opens.
                if(data.pay_info != null){
                    WalletHelper.goHFWalletPage(page.requireActivity(),data.pay_info.pay_url,"")
                    mDialog?.dismiss()
                }
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }
}
