/*
 * Displays an anchor's avatar and name. The constructors inflate a layout into this LinearLayout
 * and keep its image and text views. The two setters then fill those views, the avatar through
 * ImageLoaderUtil as a circle with a default head image.
 */
package com.zalterix.sdk.live.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.utils.ImageLoaderUtil;

/**
 * 主播信息View
 */
public class LiveAnchorView extends LinearLayout {

    private Context context;
    //主播头像
    private ImageView imgAnchorHeader;
    //主播名称
    private TextView tvAnchorName;

    public LiveAnchorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        // With a null parent the attach flag has no effect and the root's XML layout params are
        // dropped; addView then attaches the view with default params.
        View viewAnchor = LayoutInflater.from(context).inflate(R.layout.view_live_anchor_live_lib_yxtsdk, null, true);
        addView(viewAnchor);

        imgAnchorHeader = (ImageView) findViewById(R.id.img_anchor_header);
        tvAnchorName = (TextView) findViewById(R.id.tv_anchor_name);
    }

    /**
     * 描述：设置主播头像
     */
    public void setAnchorHeader(String url){
        ImageLoaderUtil.displayCircleImage(imgAnchorHeader, url, R.mipmap.icon_default_head_live_lib_yxtsdk);
    }

    /**
     * 描述：设置主播昵称
     */
    public void setAnchorName(String text){
        tvAnchorName.setText(text);
    }


}
