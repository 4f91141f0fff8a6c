/*
 * Formats values for display: it shows toasts through MToast on the application context, turns
 * integer amounts into decimal price text, sets HTML into a TextView, and maps status codes to
 * Chinese labels. The methods share no state. For unknown codes, some return empty text and others
 * return a fallback label.
 */
package com.evnevan.restart.app.business.utils

import android.text.Html
import android.widget.TextView
import android.widget.Toast

import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.core.MToast

object StringUtils {

    fun showToast(toast: String) {
        MToast.makeText(
            ContextHolder.getInstance().applicationContext,
            toast, Toast.LENGTH_SHORT
        ).show()
    }

    fun showToastLong(toast: String) {
        MToast.makeText(ContextHolder.getInstance().applicationContext, toast, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Treats amount as hundredths and puts the point two digits from the right: 5 gives 0.05, 42
     * gives 0.42 and 1234 gives 12.34.
     */
    fun getPriceString(amount: Int): String {
        val priceString = amount.toString() //总金额
        val floatPrice = StringBuffer()
        if (priceString.length == 1) {//长度为1的话  拼接；
            floatPrice.append("0.0").append(priceString)
        } else if (priceString.length == 2) {//长度为2的话  拼接；
            floatPrice.append("0.").append(priceString)
        } else {
            val d: String = priceString.substring(0, priceString.length - 2)
            floatPrice.append(d)
            // A zero remainder drops the fraction, so 1200 gives 12, while 1230 keeps its trailing
            // zero as 12.30.
            if (amount % 100 > 0) {
                floatPrice.append(".")
                    .append(priceString.substring(priceString.length - 2))
            }
        }

        return floatPrice.toString()
    }

    fun showHtmlText(text: String, view: TextView) {
        view.setText(Html.fromHtml(text))
    }

    fun getGiveStatus(status: Int, fromUserID: Int): String {
        // Whether the current user is the sender picks the transfer-out or the receiving wording;
        // status 0 means done and any other status means in progress.
        val giveOut = UserHelper.getUserID() == fromUserID
        return when (status) {
            0 -> if (giveOut) "转赠成功" else "接收成功"
            else -> if (giveOut) "转赠中" else "接收中"
        }
    }

    fun getNO(number: Int, quantity: Int): String {
        // A positive number gives the DAO#number/quantity form; zero or below gives the on-chain
        // pending label.
        if (number > 0)
            return "DAO#$number/$quantity"
        else
            return "上链中"
    }

    fun getConsignStatus(consignStatus: Int): String {
        return when (consignStatus) {
            0 -> {
                "未上架"
            }
            1 -> {
                "上架中"
            }
            2 -> {
                "锁定中"
            }
            3 -> {
                "已售出"
            }
            else -> {
                ""
            }
        }
    }

    fun getOrderStatus(status: Int, gtype: Int): String {
        return when (status) {
            0 -> {
                // Status 0 splits by gtype: 3 and 6 get their own success labels, and every other
                // gtype gets the generic trade one.
                when (gtype) {
                    3 -> "接收成功"
                    6 -> "合成成功"
                    else -> "交易成功"
                }
            }
            2 -> {
                "待支付"
            }
            -5 -> {
                "已转移"
            }
            -7 -> {
                "已作废"
            }
            -10 -> {
                "已取消"
            }
            else -> {
                ""
            }
        }
    }

    fun getSaleString(state: Int): String {
        var stateStr = ""
        when (state) {
            0 -> {
                stateStr = "已售罄"
            }
            1 -> {
                stateStr = "进行中"
            }
            2 -> {
                stateStr = "待开始"
            }
            else -> {
                stateStr = "其他"
            }
        }
        return stateStr
    }
}
