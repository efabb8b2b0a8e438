/*
 * Binds MenuItem rows to a list widget by inflating the given layout once per row and reusing
 * recycled rows through a MenuItemAdapterHolder kept in each view's tag.
 */
package com.zalterix.sdk.live.pull.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class MenuItemAdapter(private val context: Context, private val layoutResId: Int) : BaseAdapter() {

    /**
     * Changing or replacing this list does not redraw the widget by itself; notifyDataSetChanged
     * has to follow.
     */
    var items: MutableList<MenuItem> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var rootView: View? = convertView
        val holder: MenuItemAdapterHolder
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(layoutResId, null)
            holder = MenuItemAdapterHolder(rootView)
            rootView.tag = holder
        } else {
            // A recycled view is taken to come from this adapter, so its tag is the holder stored
            // above.
            holder = rootView.tag as MenuItemAdapterHolder
        }
        val menuItem = items[position]
        // textResId must name a real string resource, or getString throws.
        holder.textView.text = context.getString(menuItem.textResId)
        holder.textView.isEnabled = menuItem.enabled
        holder.textView.isSelected = menuItem.selected
        return rootView
    }
}
