/*
 * Binds a list of EntityLive entries to rows, choosing the cover background, status label, text
 * colours, time text and whether the enter label is shown from each entry's live play status.
 * getView inflates a row only when no recycled view is supplied. It caches that row's child views
 * in a ViewHolder stored as the view's tag and reuses that holder on later calls. The adapter
 * reads the list it was given on every call, so changes to that list appear once the host asks for
 * views again.
 */
package com.selvono.BLLive.watch.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.entity.EntityLive;
import com.selvono.kaoyanzhijia.R;

import java.util.List;

public class LiveDirectoryAdapter extends BaseAdapter{
    private Context context;
    private List<EntityLive> list;
    public LiveDirectoryAdapter(Context context, List<EntityLive> list){
        this.context=context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position rather than the entry
        // when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_live_directory,null);
            viewHolder.image_bg = (ImageView) view.findViewById(R.id.image_bg);
            viewHolder.see_text = (TextView) view.findViewById(R.id.see_text);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.time = (TextView) view.findViewById(R.id.time);
            viewHolder.get_into = (TextView) view.findViewById(R.id.get_into);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // Statuses 3, 1 and 2 each set every child view, which fully resets a recycled row. Any
        // other status matches no branch, so the row keeps whatever the previously bound entry
        // left in it.
        if (list.get(i).getLivePlayStatu()==3){
            //已结束：可回放时显示回放，否则显示已结束
            viewHolder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.look_back));
            viewHolder.see_text.setVisibility(View.VISIBLE);
            // Only an isLookBack value of exactly 1 shows the replay label; any other value shows
            // the ended label.
            if (list.get(i).getIsLookBack()==1){
                viewHolder.see_text.setText("[回放]");
            }else{
                viewHolder.see_text.setText("[已结束]");
            }
            viewHolder.name.setText(list.get(i).getTowLiveName());
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.color_66));
            // Ended rows show the length in minutes instead of a start time, e.g. a minute value
            // of 45 gives "45分钟".
            viewHolder.time.setText(list.get(i).getMinute() + "分钟");
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.color_66));
            viewHolder.get_into.setVisibility(View.GONE);
        }else if (list.get(i).getLivePlayStatu()==1) {
            //该状态代表 正在直播
            viewHolder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.being_broadcast_live));
            viewHolder.see_text.setVisibility(View.GONE);
            viewHolder.name.setText(list.get(i).getTowLiveName());
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.color_E7530B));
            // Live rows append two spaces and the live marker to the begin time. This is the only
            // status that makes the enter label visible.
            viewHolder.time.setText(list.get(i).getTowLiveBeginTime() + "  直播中");
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.color_E7530B));
            viewHolder.get_into.setVisibility(View.VISIBLE);
        }else if (list.get(i).getLivePlayStatu() == 2){
            viewHolder.image_bg .setBackground(context.getResources().getDrawable(R.drawable.no_live_state));
            viewHolder.see_text.setVisibility(View.VISIBLE);
            viewHolder.see_text.setText("[直播]");
            viewHolder.name.setText(list.get(i).getTowLiveName());
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.color_66));
            viewHolder.time.setText(list.get(i).getTowLiveBeginTime());
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.color_66));
            viewHolder.get_into.setVisibility(View.GONE);
        }
        return view;
    }
    class ViewHolder{
        ImageView image_bg;//封面图片
        TextView see_text;//状态标签
        TextView name;//直播名称
        TextView time;//时间
        TextView get_into;//进入
    }
}
