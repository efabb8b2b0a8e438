/*
 * Shows local photos and videos as square cells in a three-across grid, with an optional camera
 * cell first. Position, count and view type all depend on the camera flag, so the camera cell
 * takes position 0 and the data list is read one index lower. For pictures, the caller-owned
 * selection list decides the check badge number and the gray tint. A badge tap goes to the
 * registered listener and then redraws every cell. Camera, multi-select, animation and the image
 * loader are read from the GalleryFinal singleton on every call.
 */
package com.zalterix.sdk.photoviewer.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.finalteam.toolsfinal.adapter.ViewHolderAdapter;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.ImageLoader;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.utils.DensityUtil;

import java.util.List;

public class PhotoListAdapter extends ViewHolderAdapter<PhotoViewHolder,PhotoInfo> {

    /**
     * View type ids returned by getItemViewType; getViewTypeCount reports 3, so they must stay in
     * the range 0 to 2.
     */
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    private Activity mActivity;

    private int mScreenWidth;

    /**
     * Target width and height passed to the image loader for both photo and video thumbnails,
     * fixed once in the constructor.
     */
    private int mRowWidth;
    /**
     * Shared with the caller, which owns its contents; order in this list gives the 1-based number
     * drawn on a checked cell, and matching uses equals through contains and indexOf.
     */
    private List<PhotoInfo> mSelectList;

    private onPhotoItemCheckedListener onPhotoItemCheckedListener =null;


    public PhotoListAdapter(Activity mActivity, List<PhotoInfo> list,List<PhotoInfo> mSelectList,int screenWidth) {
        super(mActivity, list);
        this.mSelectList = mSelectList;
        mScreenWidth = screenWidth;

        // A third of the screen width in pixels, then converted by DensityUtil.px2dip and scaled
        // by 2/3, multiplying before dividing so integer division drops less.
        mRowWidth = mScreenWidth/3 ;
        mRowWidth = DensityUtil.px2dip(mActivity,mRowWidth) * 2 / 3;
        this.mActivity = mActivity;
    }


    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With the camera enabled, position 0 is the camera cell and must be checked first,
        // because getItem returns null there.
        if(position == 0 && GalleryFinal.getInstance().getFunctionConfig().isCamera()){
            return TYPE_CAMERA;
        }else{
            // A mime type of 2 marks a video; any other value is drawn as a picture.
            if(getItem(position).getMimeType() == 2){
                return TYPE_VIDEO;
            }else {
                return TYPE_PICTURE;
            }
        }
    }

    @Override
    public int getCount() {
        // One extra slot for the camera cell, so 5 photos give a count of 6.
        if (GalleryFinal.getInstance().getFunctionConfig().isCamera()) {
            return getDatas().size() + 1;
        }
        return getDatas().size();
    }

    @Override
    public PhotoInfo getItem(int position) {
        // Shifts the index past the camera cell: with the camera on, getItem(3) returns data
        // element 2, and position 0 returns null.
        if (GalleryFinal.getInstance().getFunctionConfig().isCamera()) {
            if (position == 0) {
                return null;
            }
            return getDatas().get(position - 1);
        }
        return getDatas().get(position);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        int type = getItemViewType(viewType);
        PhotoViewHolder viewHolder = null;
        if(type ==TYPE_CAMERA){
            convertView= inflate(R.layout.photo_list_item_camera,parent);
        }else if(type == TYPE_PICTURE){
            convertView= inflate(R.layout.photo_gf_adapter_photo_list_item,parent);
        }else if (type ==TYPE_VIDEO) {
            convertView= inflate(R.layout.photo_gf_adapter_video_list_item, parent);
        }
        // Every inflated cell gets the same fixed height, so rows stay square-ish whatever the
        // layout says.
        setHeight(convertView);
        viewHolder = new PhotoViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type==TYPE_CAMERA){
            return;
        }else if(type == TYPE_PICTURE){
            PhotoInfo photoInfo = getItem(position);

            String path =  photoInfo != null ? photoInfo.getPhotoPath() : "";
            // Holders are reused, so the placeholder is set first to keep an earlier cell's image
            // from showing while the new one loads.
            holder.mIvThumb.setImageResource(R.drawable.photo_ic_gf_default_photo);
            if (GalleryFinal.getInstance().getCoreConfig().getAnimation() > 0) {
                holder.mView.setAnimation(AnimationUtils.loadAnimation(mActivity,GalleryFinal.getInstance().getCoreConfig().getAnimation()));
            }
            if(GalleryFinal.getInstance().getFunctionConfig().isMutiSelect()){
                holder.ll_check.setVisibility(View.VISIBLE);
                // A selected photo shows its place in the selection: the third entry in
                // mSelectList shows "3", and the thumbnail is darkened by a gray multiply filter.
                if(mSelectList.contains(photoInfo)){
                    int num = mSelectList.indexOf(photoInfo)+1;
                    holder.check.setText( num + "");
                    holder.check.setSelected(true);
                    // The path comes from the matching entry in the selection list, which equals
                    // the grid item but may be a different object.
                    path = mSelectList.get(mSelectList.indexOf(photoInfo)).getPhotoPath();
                    holder.mIvThumb.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

                }else{
                    holder.check.setSelected(false);
                    holder.check.setText("");
                    holder.mIvThumb.clearColorFilter();

                }
                // After the listener runs, the whole grid is redrawn, so the badge numbers on
                // other selected cells update when one is added or removed.
                holder.ll_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onPhotoItemCheckedListener!=null)
                            onPhotoItemCheckedListener.onCheckedChanged(holder,position);
                        PhotoListAdapter.this.notifyDataSetChanged();
                    }
                });
            }else {
                holder.ll_check.setVisibility(View.GONE);
            }
            Drawable mDefaultBitmapDrawable = mActivity.getResources().getDrawable(R.drawable.photo_ic_gf_default_photo);

            ImageLoader imageLoader = GalleryFinal.getInstance().getCoreConfig().getImageLoader();
            imageLoader.displayImage(mActivity,
                    path, holder.mIvThumb, mDefaultBitmapDrawable, mRowWidth, mRowWidth, null);
        }else if(type ==TYPE_VIDEO){
            PhotoInfo photoInfo = getItem(position);
            if(photoInfo!=null){
                String path2 = photoInfo.getPhotoPath();
                Drawable mDefaultBitmapDrawable2 = mActivity.getResources().getDrawable(R.drawable.photo_ic_gf_default_photo);

                ImageLoader imageLoader2 = GalleryFinal.getInstance().getCoreConfig().getImageLoader();
                imageLoader2.displayImage(mActivity,
                        path2, holder.mIvThumb, mDefaultBitmapDrawable2, mRowWidth, mRowWidth, null);
                // Duration is in milliseconds and shown as mm:ss or hh:mm:ss.
                String duration =timeParse(photoInfo.getDuration());
                holder.tv_video_times.setText(duration + "");
            }
        }
    }

    private void setHeight(View view){
        // Height is a third of the screen width minus 8 pixels: a 1080-pixel screen gives 352.
        int width = mScreenWidth/3 - 4 * 2;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, width);
        view.setLayoutParams(params);
    }

    public void setOnPhotoItemCheckedListener(onPhotoItemCheckedListener onPhotoItemCheckedListener) {
        this.onPhotoItemCheckedListener = onPhotoItemCheckedListener;
    }

    /**
     * Formats milliseconds with two-digit fields: 125000 gives minute 2 and second
     * round(5000/1000) = 5, so "02:05".
     */
    private static String timeParse(long duration){
        long minute = duration / 60000; long hour =0;
        long seconds = duration % 60000;
        String temp = "";
        // Only durations over one hour get an hour field: 3725000 gives hour 1, so the prefix is
        // "01:".
        if(duration > 60 * 60 * 1000){     //超过1小时
            hour = duration / 3600000;
            if(hour <10){
                temp += "0";
            }
            temp += hour+":";
            // Minutes are recounted within the hour: 3725000 % 3600000 = 125000, which rounds to
            // 2, so the result is "01:02:05".
            minute = Math.round((duration % 3600000)/60000.0f);
        }
        long second = Math.round(seconds/1000.0f);
        if(minute <10){
            temp += '0';
        }
        temp += minute + ":";
        if(second<10){
            temp += '0';
        }
        temp+=second;
        return temp;
    }

    public interface onPhotoItemCheckedListener{
        void onCheckedChanged(PhotoViewHolder holder, int position);
    }
}
