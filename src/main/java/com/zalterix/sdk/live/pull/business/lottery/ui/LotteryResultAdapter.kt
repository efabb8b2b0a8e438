/*
 * Binds the winners list into a RecyclerView. Each row is inflated from the layout id passed in
 * and shows the winner's nickname. An avatar is loaded only when showMore is false. setUserList
 * must run before the RecyclerView asks for the item count or binds a row.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryUserInfo
import com.zalterix.sdk.live.pull.business.lottery.image.ImageLoader

/**
 * 抽奖中奖名单adapter
 *
 */
class LotteryResultAdapter(
    private var context: Context,
    private val layoutResId: Int,
    private val showMore: Boolean
) : RecyclerView.Adapter<LotteryResultAdapter.ViewHolder>() {

    /**
     * Holds the caller's list by reference, not a copy, so later changes to it appear after
     * notifyDataSetChanged. Reading it before setUserList throws.
     */
    private lateinit var userList: ArrayList<LotteryUserInfo>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.setName(user.nickName)

        // Grids built for a result count above the orientation's threshold (see
        // LotteryResultView.updateLayout) skip avatars and show names only.
        if (!showMore) {
            holder.loadAvatar(user.avatar)
        }
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * 初始化中奖信息
     */
    fun setUserList(list: ArrayList<LotteryUserInfo>) {
        userList = list
    }

    inner class ViewHolder(private var view: View) : RecyclerView.ViewHolder(view) {
        private val nameView: TextView = view.findViewById(R.id.tv_name)!!
        private val avatarView: ImageView = view.findViewById(R.id.iv_avatar)!!

        fun setName(name: String) {
            nameView.text = name
        }

        fun loadAvatar(url: String) {
            Log.d("t", "avatar: $url")
            ImageLoader.loadImage(avatarView, url, R.mipmap.ic_default_lottery_avatar_live_pull)
        }
    }
}
