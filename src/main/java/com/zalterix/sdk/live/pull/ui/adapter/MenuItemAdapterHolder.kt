/*
 * Caches the row's item_content TextView so getView looks it up only when a row is inflated.
 */
package com.zalterix.sdk.live.pull.ui.adapter

import android.view.View
import android.widget.TextView

import com.zalterix.sdk.live.pull.R

class MenuItemAdapterHolder(private val rootView: View) {

    val textView: TextView = rootView.findViewById<TextView>(R.id.item_content)!!
}
