/*
 * Feeds the lottery grid an effectively endless sequence of rows that cycle through the shared
 * LotteryUserCache user list. Each bind reads the cache again, so users added later show up once
 * rows are rebound. Each row shows a nickname and an avatar that is loaded through ImageLoader.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.business.lottery.LotteryUserCache
import com.zalterix.sdk.live.pull.business.lottery.LotteryLayoutHelper
import com.zalterix.sdk.live.pull.business.lottery.image.ImageLoader

internal class LotteryDrawAdapter(private var context: Context?, private val count: Int) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * The item layout is fixed once at construction from the count, which LotteryDrawingView
     * passes in as the normalized tier.
     */
    private val layoutId = LotteryLayoutHelper.getItemLayout(count)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return inflateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ViewHolder, position)

    }

    /**
     * Reporting Int.MAX_VALUE lets the auto-scroll run without reaching an end, and bindItem wraps
     * positions back onto the real list.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    fun inflateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return ViewHolder(inflate)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        val list = LotteryUserCache.users
        // With no users, the holder is left as it was, so a recycled row keeps its previous name
        // and avatar.
        if (list.size == 0) {
            LiveLog.d("test", "LotteryDrawAdapter list is empty")
            return
        }

        // The modulo wraps the position into the list. For example, with 5 users, position 12 maps
        // to index 2 and position 5 maps back to index 0.
        val index2 = position % list.size

        val user = list[index2]

        holder.nameView.text = user.nickName

        ImageLoader.loadImage(holder.avatarView, user.avatar, R.mipmap.ic_default_lottery_avatar_live_pull)
    }

    inner class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertion throws at inflation if the item layout lacks tv_name or
         * iv_avatar.
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)!!
    }
}
