/*
 * Binds discussion entries to rows showing an avatar, a display name, the message content and a
 * time trimmed to minutes. Rows are inflated once and their child views cached in a ViewHolder on
 * the view's tag. Each bind then rewrites every child view and starts a circular avatar load
 * through GlideUtil, using Address.IMAGE_NET followed by the entry's avatar path.
 */
package com.selvono.BLLive.watch.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class LiveDiscussionAdapter extends BaseAdapter {
    private Context context;
    private List<EntityPublic> entityPublics;
    public LiveDiscussionAdapter(Context context,List<EntityPublic> entityPublics){
        this.context=context;
        this.entityPublics=entityPublics;
    }
    @Override
    public int getCount() {
        return entityPublics.size();
    }

    @Override
    public Object getItem(int i) {
        return entityPublics.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_live_discussion,null);
            viewHolder.userHead = (ImageView) view.findViewById(R.id.discuss_head);
            viewHolder.userName = (TextView) view.findViewById(R.id.discuss_userName);
            viewHolder.content = (TextView) view.findViewById(R.id.discuss_content);
            viewHolder.time = (TextView) view.findViewById(R.id.discuss_time);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        String nickname = entityPublics.get(i).getNickname();//昵称
        String email = entityPublics.get(i).getEmail();//邮箱
        String mobile = entityPublics.get(i).getMobile();//手机号码
        // The name falls back from nickname to email to mobile, taking the first one that is
        // neither null nor empty; the mobile is used as is, even when it is empty too.
        if (!TextUtils.isEmpty(nickname)){
            viewHolder.userName.setText(nickname);
        }else if (!TextUtils.isEmpty(email)){
            viewHolder.userName.setText(email);
        }else{
            viewHolder.userName.setText(mobile);
        }
        //内容
        String content = entityPublics.get(i).getContent();
        viewHolder.content.setText(content);
        //时间，只显示到分钟
        String createTime = entityPublics.get(i).getCreateTime();
        // Splitting on ':' keeps everything before the seconds: "<date> 14:25:36" yields "<date>
        // 14" and "25", shown as "<date> 14:25". A createTime without any ':' makes the index-1
        // lookup throw, and a null createTime throws as well.
        String l2 = createTime.split(":")[0];
        String l3 = createTime.split(":")[1];
        String l4 = l3.split(":")[0];
        viewHolder.time.setText(l2+":"+l4);

        GlideUtil.loadCircleHeadImage(context, Address.IMAGE_NET+entityPublics.get(i).getAvatar(),viewHolder.userHead);

        return view;
    }
    class ViewHolder{
        ImageView userHead;
        TextView userName;
        TextView content;
        TextView time;
    }
}
