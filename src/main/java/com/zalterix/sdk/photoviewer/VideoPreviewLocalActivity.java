/*
 * Plays back a single recorded video passed as a PhotoInfo in the intent and lets the user confirm
 * it. The confirm button wraps that one item in a list and hands it to resultData, while back only
 * finishes. A missing theme or item fails the activity before any view is built.
 */
package com.zalterix.sdk.photoviewer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.finalteam.toolsfinal.ActivityManager;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.widget.VideoPreView;

import java.util.ArrayList;

/**
 * 录制视频本地预览
 */
public class VideoPreviewLocalActivity extends PhotoBaseActivity {


    protected static final String VIDEO_SELECTED_PATH = "VIDEO_SELECTED_PATH";

    private RelativeLayout mTitleBar;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvChooseCount;
    private VideoPreView view_video_prewiew;

    private ThemeConfig mThemeConfig;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item must arrive as a Parcelable PhotoInfo; findViews relies on the null check below
        // before using its path.
        photoInfo  =(PhotoInfo)getIntent().getParcelableExtra(VIDEO_SELECTED_PATH);
        mThemeConfig = GalleryFinal.getInstance().getGalleryTheme();
        if(mThemeConfig == null || photoInfo == null){
            resultFailureDelayed(getString(R.string.common_msg_failed), true);
        }else{
            setContentView(R.layout.photo_gf_activity_video_preview);
            findViews();
            setListener();
            setTheme();
        }
    }
    /**
     * Set in onCreate and read by the view setup and the confirm handler.
     */
    PhotoInfo photoInfo = null;
    private void findViews() {
        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvChooseCount = (TextView)findViewById(R.id.tv_choose_count);
        view_video_prewiew = (VideoPreView)findViewById(R.id.view_video_prewiew);
        // The video view gets its path while views are looked up, before listeners or theme are
        // applied.
        view_video_prewiew.setPath(photoInfo.getPhotoPath());
    }

    private void setListener() {

        mIvBack.setOnClickListener(mBackListener);
        mTvChooseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is a one-element list, the same list form the photo preview passes to
                // resultData.
                ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
                list.add(photoInfo);
                resultData(list);
            }
        });
    }



    /**
     * Closes this preview and the selection screen together through the shared ActivityManager.
     */
    @Override
    protected void finishGalleryFinalPage() {
        ActivityManager.getActivityManager().finishActivity(VideoPreviewLocalActivity.class);
        ActivityManager.getActivityManager().finishActivity(PhotoSelectActivity.class);
    }

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finishthis();
        }
    };


    /**
     * 设置主题
     */
    private void setTheme() {
        mIvBack.setImageResource(mThemeConfig.getIconBack());
        if (mThemeConfig.getIconBack() == R.drawable.photo_ic_gf_back) {
            mIvBack.setColorFilter(mThemeConfig.getTitleBarIconColor());
        }
        mTitleBar.setBackgroundColor(mThemeConfig.getTitleBarBgColor());
        mTvTitle.setTextColor(mThemeConfig.getTitleBarTextColor());
        // Unlike the photo preview, the confirm button here is always shown with the plain label
        // and stays selected, since there is no count to display.
        mTvChooseCount.setVisibility(View.VISIBLE);
        mTvChooseCount.setTextColor(GalleryFinal.getInstance().getGalleryTheme().getTitleBarIconConfirmTextColor());
        mTvChooseCount.setBackgroundResource(GalleryFinal.getInstance().getGalleryTheme().getTitleBarIconConfirmBg());

        mTvChooseCount.setText(getResources().getString(GalleryFinal.getInstance().getGalleryTheme().getTitleBarRightPhotoSelectText()));
        mTvChooseCount.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        finishthis();
    }

    /**
     * Leaves without setting a result, so backing out returns no video.
     */
    private  void finishthis(){
        finish();
    }
    @Override
    protected void takeResult(PhotoInfo photoInfo) {

    }


}
