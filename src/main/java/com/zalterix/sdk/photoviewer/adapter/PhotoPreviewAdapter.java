/*
 * Pages through local photos in a ViewPager. Each page inflates the preview layout and sets up a
 * PhotoView that can zoom up to 15 times. Each page loads its photo path at half the screen size
 * through the configured image loader. notifyDataSetChanged and getItemPosition work together so
 * that every page on screen is rebuilt after a data change.
 */
package com.zalterix.sdk.photoviewer.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.finalteam.toolsfinal.DeviceUtils;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoview.PhotoView;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;

import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    private List<PhotoInfo> mList;
    private Activity mActivity;

    private DisplayMetrics mDisplayMetrics;

    /**
     * Number of getItemPosition calls still to answer with POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;


    /**
     * Returns the adapter's own list reference, so changes made through it show up only after
     * notifyDataSetChanged.
     */
    public List<PhotoInfo> getmList() {
        return mList;
    }


    public PhotoPreviewAdapter(Activity mActivity, List<PhotoInfo> list) {
        this.mActivity = mActivity;
        this.mList = list;
        mDisplayMetrics = DeviceUtils.getScreenPix(mActivity);
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so identity is the match test.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layoutItemView  = mInflater.inflate(R.layout.photo_gf_adapter_preview_viewpgaer_item, null);
        PhotoView photoView = (PhotoView) layoutItemView.findViewById(R.id.photo_brewse_net);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 设置缩放的最大值
        photoView.setMaximumScale(15);
        ProgressBar loading = (ProgressBar) layoutItemView.findViewById(R.id.photo_brewse_progres);
        loading.setVisibility(View.GONE);
        PhotoInfo photoInfo = mList.get(position);
        // A null entry loads an empty path, leaving the placeholder drawable in place.
        String path = photoInfo != null ? photoInfo.getPhotoPath() : "";
        Drawable mDefaultBitmapDrawable = mActivity.getResources().getDrawable(R.drawable.photo_ic_gf_default_photo);
        // Decoding is requested at half the screen width and height, e.g. 540 by 960 on a 1080 by
        // 1920 display.
        GalleryFinal.getInstance().getCoreConfig().getImageLoader().displayImage(mActivity, path, photoView, mDefaultBitmapDrawable, mDisplayMetrics.widthPixels/2, mDisplayMetrics.heightPixels/2, null);
        container.addView(layoutItemView);
        return layoutItemView;
    }


    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms the counter before the ViewPager asks for item positions during the update that the
        // super call starts.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // The next getCount() calls return POSITION_NONE, which makes the ViewPager destroy and
        // re-instantiate those pages. With 4 items, the first 4 calls return NONE and later calls
        // fall back to the default.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Finds the zoomable image and hides the progress bar in a page view, as instantiateItem does
     * inline.
     */
    public class PreviewViewHolder extends ViewHolderRecyclingPagerAdapter.ViewHolder{
        protected PhotoView mImageView;
        public PreviewViewHolder(View view) {
            super(view);
            mImageView = (PhotoView) view.findViewById(R.id.photo_brewse_net);
            ProgressBar loading = (ProgressBar) view.findViewById(R.id.photo_brewse_progres);
            loading.setVisibility(View.GONE);
        }
    }


}
