/*
 * Holds five captcha result strings and exposes them as a key-value map through the param
 * property.
 */
package com.evnevan.restart.app.business.bean

data class JYResponseBean(
    val captcha_id: String,
    val captcha_output: String,
    val gen_time: String,
    val lot_number: String,
    val pass_token: String
) {
    /**
     * Builds a fresh map on each access, with keys spelled exactly like the property names.
     */
    val param: HashMap<String, Any> get() {
        val  hashMap   =   hashMapOf<String, Any>()
        hashMap["captcha_id"] = captcha_id
        hashMap["captcha_output"] = captcha_output
        hashMap["gen_time"] = gen_time
        hashMap["lot_number"] = lot_number
        hashMap["pass_token"] = pass_token
        return hashMap
    }
}
