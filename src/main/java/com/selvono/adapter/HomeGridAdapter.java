/*
 * Supplies grid cells for an AdapterView from a list of EntityPublic items, using the classic
 * convertView recycling pattern with a CourseViewHolder stored in the view's tag. Each bind sets
 * the cover height from DensityUtil, loads the logo image, and fills in name, play count and a
 * price or free badge. The list and inflater come from the project's BaseAdapter through getList()
 * and getLayoutInflater().
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.adapter.viewholder.CourseViewHolder;
import com.selvono.base.BaseAdapter;
import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.DensityUtil;
import com.selvono.utils.GlideUtil;

import java.util.List;

/**
 * 描述：首页grid课程适配器
 */
public class HomeGridAdapter extends BaseAdapter<EntityPublic> {
    /**
     * Kept so that DensityUtil can compute the image height in getView.
     */
    private Context context;

    public HomeGridAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View bindView = null;
        CourseViewHolder holder = null;
        // On first use the cell is inflated and its child views are looked up once and cached in a
        // holder; recycled cells skip the lookups and reuse the holder from the tag.
        if (convertView == null) {
            holder = new CourseViewHolder();
            bindView = getLayoutInflater().inflate(R.layout.item_home_grid, null);
            holder.courseImage = bindView.findViewById(R.id.courseImage);
            holder.courseName = bindView.findViewById(R.id.courseName);
            holder.coursePlayNum = bindView.findViewById(R.id.coursePlayNum);
            holder.coursePrice = bindView.findViewById(R.id.coursePrice);
            holder.courseFree = bindView.findViewById(R.id.courseFree);
            // The tag is what makes the else branch work, because a recycled convertView is cast
            // back to CourseViewHolder.
            bindView.setTag(holder);
        } else {
            bindView = convertView;
            holder = (CourseViewHolder) bindView.getTag();
        }
        EntityPublic ep = getList().get(position);
        // The height is reset on every bind, so recycled cells also get the height DensityUtil
        // computes from the context.
        ViewGroup.LayoutParams params = holder.courseImage.getLayoutParams();
        params.height = (int) DensityUtil.getHomeListImageViewHeight(context);
        holder.courseImage.setLayoutParams(params);

        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + ep.getMobileLogo(), holder.courseImage);

        holder.courseName.setText(ep.getCourseName());
        // The play count gets the prefix 播放量：, for example "播放量：350".
        holder.coursePlayNum.setText("播放量：" + ep.getPlaycount());

        int isPay = ep.getIsPay();
        double currentPrice = ep.getCurrentPrice();

        // A course counts as free when isPay is 0 or the price is zero or less; for example isPay
        // 1 with price 0 is free, and isPay 0 with price 50 is free as well.
        if (isPay == 0 || currentPrice <= 0) {
            // The free badge must be toggled in both branches, because a recycled cell may still
            // show the other state.
            holder.courseFree.setVisibility(View.VISIBLE);
            holder.coursePrice.setText("免费");
        } else {
            holder.courseFree.setVisibility(View.GONE);
            // Paid example: isPay 1 and price 50.0 hides the badge and shows "￥50.0".
            holder.coursePrice.setText("￥" + currentPrice);
        }
        return bindView;
    }
}
