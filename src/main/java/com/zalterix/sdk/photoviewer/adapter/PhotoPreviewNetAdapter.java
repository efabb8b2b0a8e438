/*
 * Each URL becomes one pager page, built in instantiateItem and removed in destroyItem. The page
 * view is itself the key object, which is why isViewFromObject compares by identity. Video pages
 * are tracked in videos while attached, so pauseAllVideo can reach every live player. Photo pages
 * are drawn by the image loader from GalleryFinal's CoreConfig, so init must have run.
 */
package com.zalterix.sdk.photoviewer.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.finalteam.toolsfinal.DeviceUtils;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoview.PhotoView;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.widget.VideoPreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of network photos by URL; a URL ending in ".mp4" is shown as a video.
 */
public class PhotoPreviewNetAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final List<String> mList;
    private final DisplayMetrics mDisplayMetrics;
    /**
     * Holds only the video pages currently attached to the pager; destroyItem drops them.
     */
    private final List<VideoPreView> videos = new ArrayList<>();

    public PhotoPreviewNetAdapter(Activity activity, List<String> list) {
        this.mActivity = activity;
        this.mList = list;
        // Read once, so later screen changes do not alter the load size.
        this.mDisplayMetrics = DeviceUtils.getScreenPix(activity);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = mList.get(position);
        View page;
        // The check is case-insensitive, so a.MP4 is a video too. A null URL takes the photo
        // branch and is passed on to the loader.
        if (url != null && url.toLowerCase().endsWith(".mp4")) {
            VideoPreView video = new VideoPreView(mActivity);
            video.setPath(url);
            videos.add(video);
            page = video;
        } else {
            // Inflated without attaching, since addView below attaches the page exactly once.
            page = LayoutInflater.from(mActivity).inflate(R.layout.photo_gf_adapter_preview_viewpgaer_item, container, false);
            PhotoView photoView = (PhotoView) page.findViewById(R.id.photo_brewse_net);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.findViewById(R.id.photo_brewse_progres).setVisibility(View.GONE);
            // The activity must be a FragmentActivity for photo pages. Images load at half the
            // screen size, for example 540x960 on a 1080x1920 screen.
            GalleryFinal.getInstance().getCoreConfig().getImageLoader().displayImageNet((FragmentActivity) mActivity, url, photoView,
                    mActivity.getResources().getDrawable(R.drawable.photo_ic_gf_default_photo),
                    mDisplayMetrics.widthPixels / 2, mDisplayMetrics.heightPixels / 2, null);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing a photo page from videos finds nothing and changes nothing.
        videos.remove(object);
        container.removeView((View) object);
    }

    public void pauseAllVideo() {
        for (VideoPreView video : videos) {
            if (video.isPlaying()) {
                video.pause();
            }
        }
    }
}
