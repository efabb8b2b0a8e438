/*
 * Binds EntityPublic course entries to rows for ongoing live courses, showing a cover image,
 * title, price, a watching-now count, a finished/total lesson count and a date range. Count and
 * item lookups are left to the shared BaseAdapter, which receives the same list. A row is inflated
 * only when no recycled view is supplied, and its child views are cached in a ViewHolder on the
 * view's tag. Each bind resizes the cover, loads the image through GlideUtil and rewrites every
 * text.
 */
package com.selvono.BLLive.watch.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.base.BaseAdapter;
import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.DensityUtil;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class LiveingAdapter extends BaseAdapter<EntityPublic> {
    private Context context;
    private List<EntityPublic> listLive;
    public LiveingAdapter(Context context,List<EntityPublic> listLive){
        super(context,listLive);
        this.context=context;
        this.listLive=listLive;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_liveing,null);
            viewHolder.live_image=view.findViewById(R.id.live_image);
            viewHolder.time=view.findViewById(R.id.time);
            viewHolder.live_chapter=view.findViewById(R.id.live_chapter);
            viewHolder.title=view.findViewById(R.id.title);
            viewHolder.price=view.findViewById(R.id.price);
            viewHolder.people_number=view.findViewById(R.id.people_number);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        // This cast needs the cover's parent to be a FrameLayout. The height comes from
        // DensityUtil on every bind, so recycled rows stay the same size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.live_image.getLayoutParams();
        float homeLiveListImageHeight = DensityUtil.getHomeLiveListImageHeight(context);
        layoutParams.height= (int) homeLiveListImageHeight;
        viewHolder.live_image.setLayoutParams(layoutParams);
        float price;
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET+listLive.get(i).getCourseImg(),viewHolder.live_image);
        viewHolder.title.setText(listLive.get(i).getName());
        price=listLive.get(i).getPrice();
        // A price of exactly zero shows the free label in color_82; anything else shows "￥"
        // followed by the float, such as "￥99.0", in color_4b.
        if(price==0){
            viewHolder.price.setText("免费");
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.color_82));
        }else{
            viewHolder.price.setText("￥"+price);
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.color_4b));
        }
        viewHolder.people_number.setText(listLive.get(i).getStudyNum()+"人正在看");
        viewHolder.live_chapter.setText(listLive.get(i).getEndCount()+"/"+listLive.get(i).getTotalCount()+"节");
        String start = listLive.get(i).getStartTime();
        String end = listLive.get(i).getEndTime();
        //只取日期部分
        String s[] = start.split(" ");
        String s1[] = end.split(" ");
        String s2 = s[0];
        String s3 = s1[0];
        viewHolder.time.setText(s2+"至"+s3);
        return view;
    }
    class ViewHolder{
        private ImageView live_image;
        private TextView time;
        private TextView live_chapter;
        private TextView title;
        private TextView price;
        private TextView people_number;
    }
}
