/*
 * Shows a list of image strings from the intent in a pager, with a row of small dot indicators in
 * a horizontal strip when there is more than one. Two page listeners act on the same change. The
 * activity itself moves the selected dot from the stored previous position pos to the new one. An
 * anonymous listener scrolls the strip toward the new dot and asks the adapter to pause all
 * videos. Without a theme the activity fails, and without a list it simply finishes.
 */
package com.zalterix.sdk.photoviewer;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoviewer.adapter.PhotoPreviewNetAdapter;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.widget.GFViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看网络图片 activity
 */
public class PhotoPreviewNetActivity extends PhotoBaseActivity implements ViewPager.OnPageChangeListener  {

    public static final String PHOTO_LIST = "photo_list";
    public static final String PHOTO_POSITION = "photo_position";

    protected TextView mTvIndicator;
    private GFViewPager mVpPager;
    private PhotoPreviewNetAdapter mPhotoPreviewAdapter;
    private HorizontalScrollView hz_prewview_pics;
    private LinearLayout linear_prew_indicator;
    private ThemeConfig mThemeConfig;
    private List<String> mPhotoList;
    private List<ImageView> imageViewList = null;
    /**
     * Index of the dot currently marked selected; onPageSelected reads it before overwriting it.
     */
    private int pos = 0;
    /**
     * Screen width in pixels, used to center the dot strip when scrolling.
     */
    private int widthPixels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;


        mThemeConfig = GalleryFinal.getInstance().getGalleryTheme();
        if (mThemeConfig == null) {
            resultFailureDelayed(getString(R.string.common_msg_failed), true);
        } else {
            setContentView(R.layout.photo_gf_activity_photo_previewnet);
            findViews();
            //绑定事件
            setListener();
            setTheme();

            // A missing list ends the screen right away, after the layout and listeners are
            // already set.
            mPhotoList = (List) getIntent().getSerializableExtra(PHOTO_LIST);
            if(mPhotoList == null){
                finish();
                return;
            }
            pos = getIntent().getIntExtra(PHOTO_POSITION, 0);
            // Out-of-range start positions fall back to the first page; position 5 of 5 photos
            // gives 6 > 5.
            if (pos + 1 > mPhotoList.size())
                pos = 0;

            imageViewList = new ArrayList<ImageView>();
            // Each dot is 20 by 20 pixels with a 10 pixel margin on every side.
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(20,  20);  // 布局设置
            // 设置布局间隙
            LP.setMargins(10, 10, 10, 10);

            // The size > 1 condition means a single photo gets no dots, and imageViewList stays
            // empty.
            for(int i = 0; i < mPhotoList.size() && mPhotoList.size() > 1; i ++ ){
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.photo_oval_prew_selector);
                linear_prew_indicator.addView(imageView, LP);
                imageViewList.add(imageView);
            }

            // Only the first dot is pre-selected here; for any other start, setCurrentItem below
            // fires onPageSelected, which marks it.
            if(pos == 0 && mPhotoList.size() > 1) {
                imageViewList.get(0).setSelected(true);
            }

            mPhotoPreviewAdapter = new PhotoPreviewNetAdapter(PhotoPreviewNetActivity.this, mPhotoList);
            mVpPager.setAdapter(mPhotoPreviewAdapter);
            mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Errors from scrolling or pausing are only printed, so a page change does not
                    // fail because of them.
                    try {
                        setAutoScroll(position);
                        mPhotoPreviewAdapter.pauseAllVideo();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
            mVpPager.setCurrentItem(pos);
        }

    }

    /**
     * The scroll offset is the dot's left edge minus half the screen width: a dot at 600 px on a
     * 1080 px screen scrolls the strip to 600 - 540 = 60.
     */
    protected void setAutoScroll(int pos){
        /* 数值为 线性布局正中间的数字控件距离左边的距离减去屏幕的一半，来得出位移 */
        int dd = imageViewList.get(pos).getLeft() - widthPixels / 2  ;
        hz_prewview_pics.smoothScrollTo(dd, 0);
    }

    private void findViews() {
        hz_prewview_pics = (HorizontalScrollView) findViewById(R.id.hz_prewview_pics);
        mTvIndicator = (TextView) findViewById(R.id.tv_indicator);
        linear_prew_indicator = (LinearLayout) findViewById(R.id.linear_prew_indicator);
        mVpPager = (GFViewPager) findViewById(R.id.vp_pager);
    }

    private void setListener() {
        mVpPager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        imageViewList.get(this.pos).setSelected(false);
        imageViewList.get(pos).setSelected(true);
        this.pos = pos;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置主题
     */
    private void setTheme() {
        if (mThemeConfig.getPreviewBg() != null) {
            mVpPager.setBackgroundDrawable(mThemeConfig.getPreviewBg());
        }
    }

    @Override
    protected void takeResult(PhotoInfo photoInfo) {

    }

    @Override
    protected void onDestroy() {
        if (mVpPager != null) mVpPager.clearOnPageChangeListeners(); // null when there was no theme
        super.onDestroy();
    }
}
