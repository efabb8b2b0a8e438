/*
 * Binds EntityPublic course entries to review rows showing a cover image, title, price, a
 * studied-by count and a finished/total lesson count, with no time text. Count and item lookups
 * are left to the shared BaseAdapter, which is handed the same list in the constructor. Rows are
 * inflated once and cached through a ViewHolder on the view's tag. Each bind sets the cover
 * height, starts the image load and rewrites every text.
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

public class LiveToReviewAdapter extends BaseAdapter<EntityPublic> {
    private Context context;
    private List<EntityPublic> toReview;
    public LiveToReviewAdapter(Context context,List<EntityPublic> toReview){
        super(context,toReview);
        this.context=context;
        this.toReview=toReview;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_live_toreview,null);
            viewHolder.live_image=view.findViewById(R.id.live_image);
            viewHolder.live_chapter=view.findViewById(R.id.live_chapter);
            viewHolder.title=view.findViewById(R.id.title);
            viewHolder.price=view.findViewById(R.id.price);
            viewHolder.people_number=view.findViewById(R.id.people_number);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        // This cast needs the cover's parent in the row layout to be a FrameLayout. The height
        // from DensityUtil is set again on each bind.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.live_image.getLayoutParams();
        float homeLiveListImageHeight = DensityUtil.getHomeLiveListImageHeight(context);
        layoutParams.height= (int) homeLiveListImageHeight;
        viewHolder.live_image.setLayoutParams(layoutParams);
        float price = 0;

        GlideUtil.loadImage(getContext(), Address.IMAGE_NET+toReview.get(i).getCourseImg(),viewHolder.live_image);
        viewHolder.title.setText(toReview.get(i).getName());
        price = toReview.get(i).getPrice();
        // Only a price of exactly zero selects the free label and colour; any other value is shown
        // as a float after the currency sign, e.g. 12.5 gives "￥12.5".
        if(price==0){
            viewHolder.price.setText("免费");
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.color_82));
        }else{
            viewHolder.price.setText("￥"+price);
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.color_4b));
        }
        viewHolder.people_number.setText(toReview.get(i).getStudyNum()+"人学习过");
        // Lesson progress reads finished over total, so 10 and 10 give "10/10节".
        viewHolder.live_chapter.setText(toReview.get(i).getEndCount()+"/"+toReview.get(i).getTotalCount()+"节");
        return view;
    }
    class ViewHolder{
        private ImageView live_image;
        private TextView live_chapter;
        private TextView title;
        private TextView price;
        private TextView people_number;
    }
}
