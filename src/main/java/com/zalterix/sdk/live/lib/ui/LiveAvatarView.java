/*
 * Shows a row of circular viewer avatars inside the inflated ll_avatar_view container.
 * refreshAvatar caps the number of urls and has checkAvatarView grow or shrink the container to
 * exactly that many children. It then loads each url into the child at the same index.
 */
package com.zalterix.sdk.live.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 围观者头像View
 */
public class LiveAvatarView extends LinearLayout {

    private Context context;
    //头像area
    private LinearLayout llAvatarView;

    public LiveAvatarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        View viewAnchor = LayoutInflater.from(context).inflate(R.layout.view_live_avatar_live_lib_yxtsdk, null, true);
        addView(viewAnchor);

        llAvatarView = (LinearLayout) findViewById(R.id.ll_avatar_view);
    }

    /**
     * 描述：刷新头像
     */
    public void refreshAvatar(List<String> avatars, int maxCont){
        // The count is the smaller of the list size and maxCont; e.g. 7 urls with maxCont 5 shows
        // the first 5. A null list throws NullPointerException.
        int count = avatars.size() > maxCont ? maxCont : avatars.size();
        checkAvatarView(count);

        for (int index = 0; index < count; index++){
            // The cast relies on each child being an ImageView, as createAvatarView makes them.
            ImageView imageView = (ImageView) llAvatarView.getChildAt(index);
            ImageLoaderUtil.displayCircleImageWithoutHolder(imageView, avatars.get(index), R.mipmap.icon_default_head_live_lib_yxtsdk);
        }

    }

    /**
     * 描述：检查头像View
     */
    private void checkAvatarView(int size){
        // Example: 2 children and size 5 adds 3 new views, while 6 children and size 4 removes the
        // last 2, starting at index 4.
        int count = llAvatarView.getChildCount();
        if(count < size){
            for (int index = 0; index < (size - count); index++){
                llAvatarView.addView(createAvatarView());
            }
        }else if(count > size){
            llAvatarView.removeViews(size, (count-size));
        }
    }

    /**
     * 描述：创建头像View
     */
    private ImageView createAvatarView(){
        ImageView imageView = new ImageView(context);
        // Width, height and right margin come from dimension resources, converted to pixels by
        // DisplayUtil.
        LayoutParams params = new LayoutParams(DisplayUtil.getPixelFromId(context, R.dimen.avatar_width_live_lib_yxtsdk), DisplayUtil.getPixelFromId(context, R.dimen.avatar_height_live_lib_yxtsdk));
        params.rightMargin = DisplayUtil.getPixelFromId(context, R.dimen.avatar_margin_right_live_lib_yxtsdk);
        imageView.setLayoutParams(params);
        return imageView;
    }
}
