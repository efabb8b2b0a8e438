/*
 * List adapter for the user's live sessions. One status, set from outside, applies to every row
 * and picks the label shown beside each cover and name.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.base.BaseAdapter;
import com.selvono.entity.EntityCourse;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

/**
 * The user's lives of one status (MyLiveChildFragment): cover, name and the status's label.
 */
public class MyLiveListAdapter extends BaseAdapter<EntityCourse> {
    /**
     * Defaults to 0, which shows the same "已参加" label as 3 until setStatus is called.
     */
    private int status;

    public MyLiveListAdapter(Context context, List<EntityCourse> list) {
        super(context, list);
    }

    /** 2 live now, 1 booked, 3 attended (the LIVE_USER status). */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, and a new row is inflated only when none is given.
        View view = convertView != null ? convertView
                : getLayoutInflater().inflate(R.layout.item_my_live, parent, false);
        EntityCourse live = getItem(position);
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + live.getCourseImg(), (ImageView) view.findViewById(R.id.live_image));
        ((TextView) view.findViewById(R.id.title)).setText(live.getName());
        ((TextView) view.findViewById(R.id.tv_state)).setText(status == 2 ? "正在直播" : status == 1 ? "已预约" : "已参加");
        return view;
    }
}
