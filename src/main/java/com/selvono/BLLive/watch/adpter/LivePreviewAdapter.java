/*
 * Binds EntityPublic course entries to preview rows showing a cover image, title, price, a
 * wants-to-study count, a finished/total lesson count and a time text. Count and item lookups are
 * left to the shared BaseAdapter, which receives the same list through the constructor; this class
 * keeps its own reference for binding. Rows are inflated once and their child views cached in a
 * ViewHolder on the view's tag, and every bind rewrites each child.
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

public class LivePreviewAdapter extends BaseAdapter<EntityPublic> {
    private Context context;
    private List<EntityPublic> livePreview;
    public LivePreviewAdapter(Context context,List<EntityPublic> livePreview){
        super(context,livePreview);
        this.context=context;
        this.livePreview=livePreview;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_live_preview,null);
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
        // This cast throws unless the cover's parent in the row layout is a FrameLayout. The
        // height from DensityUtil is applied again on every bind, so recycled rows get the same
        // cover height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.live_image.getLayoutParams();
        float homeLiveListImageHeight = DensityUtil.getHomeLiveListImageHeight(context);
        layoutParams.height= (int) homeLiveListImageHeight;
        viewHolder.live_image.setLayoutParams(layoutParams);
        float price;
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET+livePreview.get(i).getCourseImg(),viewHolder.live_image);
        viewHolder.title.setText(livePreview.get(i).getName());
        price=livePreview.get(i).getPrice();
        // Only a price of exactly zero shows the free label; any other value is concatenated as a
        // float, so 99 appears as "￥99.0".
        if(price==0){
            viewHolder.price.setText("免费");
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.color_82));
        }else{
            viewHolder.price.setText("￥"+price);
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.color_4b));
        }
        viewHolder.people_number.setText(livePreview.get(i).getStudyNum()+"人想学习");
        // Shows finished over total lessons, e.g. 3 and 10 give "3/10节".
        viewHolder.live_chapter.setText(livePreview.get(i).getEndCount()+"/"+livePreview.get(i).getTotalCount()+"节");
        String start = livePreview.get(i).getStartTime();
        String end = livePreview.get(i).getEndTime();
        // The start and end times are joined with no separator between them.
        viewHolder.time.setText(start+end);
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
