/*
 * Holds one treasure record as seventeen required, non-null constructor properties with no
 * behaviour of its own.
 */
package com.evnevan.restart.app.business.bean

/**
 * Every property is var and feeds the generated equals and hashCode, so mutating an instance
 * stored in a hash-based collection breaks its lookup.
 */
data class TreasureInfoBean(var id: String,
                            var name: String,
                            var upfile: String,
                            var thumbnail: String,
                            var content: String,
                            var create_time: String,
                            var brand: String,
                            var issuer: String,
                            var publish_time: String,
                            var serial_number: String,
                            var stock: Int,
                            var asset_id: String,
                            var real_stock: Int,
                            var inner_quantity: Int,
                            var quantity: Int,
                            var price: Int,
                            var status: Int
)
