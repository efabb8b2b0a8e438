/*
 * One menu row: a string resource id, a type, and mutable selected, enabled and tag state.
 */
package com.zalterix.sdk.live.pull.ui.adapter

class MenuItem(var textResId: Int, val type: Int) {

    var selected = false   // 是否被选中

    var enabled = true     // 是否可用

    var tag: Any? = null    // 附加数据
}
