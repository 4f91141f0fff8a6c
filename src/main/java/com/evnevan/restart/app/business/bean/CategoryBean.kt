/*
 * Mutable category tree node: subs and treasures hold child nodes of the same type, and
 * getTreasureName reads the nested treasure info.
 */
package com.evnevan.restart.app.business.bean

import java.util.ArrayList

data class CategoryBean(
    var id: String,
    var name: String,
    var category_id: String,
    var sub_category_id: String,
    var treasure_id: String,
    var treasures: ArrayList<CategoryBean>,
    var treasure_info: TreasureCategoryBean,
    var subs: ArrayList<CategoryBean>,
) {
    fun getTreasureName() : String {
        // Falls back to an empty string when the chained lookup yields null.
        return treasure_info?.name ?: ""
    }
}
