/*
 * Builds the grid from a MediaStore query, then routes each action through the pending
 * GalleryFinal request. A grid tap opens the camera on the null item, opens a preview in
 * multi-select, or picks one photo, while the check badge toggles mSelectList. Photos from the
 * camera return through takeResult and join the single-pick path. Crop and preview answers arrive
 * in onActivityResult: crop output becomes the single result, and a preview answer replaces the
 * selection.
 */
package com.zalterix.sdk.photoviewer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoviewer.adapter.PhotoListAdapter;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.ucrop.UCrop;

import java.util.ArrayList;

/**
 * The picker grid: the device's photos (newest first) and, when allowed, a camera tile. A single
 * pick is cropped when asked and returned; in multi-select, tiles toggle up to getMaxSize and the
 * confirm button returns them. Started with take_photo_action it goes straight to the camera.
 */
public class PhotoSelectActivity extends PhotoBaseActivity {

    /**
     * Static, so it outlives this activity instance; each onCreate replaces it with a fresh query,
     * and a preview is opened at a tapped photo's index in it.
     */
    public static ArrayList<PhotoInfo> mCurPhotoList = new ArrayList<>();
    private static final int REQUEST_PREVIEW = 102;
    /**
     * Selected photos in tap order; PhotoInfo equality by id lets contains and remove match the
     * copies a preview hands back.
     */
    private final ArrayList<PhotoInfo> mSelectList = new ArrayList<>();
    private PhotoListAdapter mAdapter;
    private TextView mTvChooseCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without init there is no theme or option set to build the screen from, so the screen
        // fails before any view exists.
        if (GalleryFinal.getInstance().getGalleryTheme() == null || GalleryFinal.getInstance().getFunctionConfig() == null) {
            resultFailureDelayed(getString(R.string.common_msg_failed), true);
            return;
        }
        setContentView(R.layout.photo_gf_activity_photo_select);
        mTvChooseCount = (TextView) findViewById(R.id.tv_choose_count);
        ThemeConfig theme = GalleryFinal.getInstance().getGalleryTheme();
        findViewById(R.id.titlebar).setBackgroundColor(theme.getTitleBarBgColor());
        ((ImageView) findViewById(R.id.iv_back)).setColorFilter(theme.getTitleBarIconColor());
        ((TextView) findViewById(R.id.tv_preview)).setTextColor(theme.getTitleBarTextColor());
        mTvChooseCount.setTextColor(theme.getTitleBarIconConfirmTextColor());
        mCurPhotoList = loadPhotos();
        mAdapter = new PhotoListAdapter(this, mCurPhotoList, mSelectList, mScreenWidth);
        // The check badge toggles selection, while a tap on the tile itself goes to the item click
        // below.
        mAdapter.setOnPhotoItemCheckedListener((holder, position) -> toggle(mAdapter.getItem(position)));
        GridView grid = (GridView) findViewById(R.id.gv_photo_list);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            PhotoInfo info = mAdapter.getItem(position);
            // The adapter gives null for the camera tile.
            if (info == null) {
                takePhotoAction();
            } else if (GalleryFinal.getInstance().getFunctionConfig().isMutiSelect()) {
                // In multi-select a tap opens the preview over all photos at that photo's index
                // instead of picking it.
                preview(mCurPhotoList.indexOf(info), false);
            } else {
                pick(info);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Confirm and preview do nothing while the selection is empty.
        mTvChooseCount.setOnClickListener(v -> {
            if (!mSelectList.isEmpty()) resultData(mSelectList);
        });
        findViewById(R.id.tv_preview).setOnClickListener(v -> {
            if (!mSelectList.isEmpty()) preview(0, true);
        });
        // Sets the label's first state, for example label(0/9), before any toggle.
        refreshCount();
        // The grid is still built first, and the taken photo then follows the same pick path.
        if (mTakePhotoAction) {
            takePhotoAction();
        }
    }

    private ArrayList<PhotoInfo> loadPhotos() {
        ArrayList<PhotoInfo> list = new ArrayList<>();
        // Column indexes 0 and 1 below follow this projection's order, and DATE_ADDED DESC puts
        // the newest photos first. try-with-resources closes the cursor, and a null cursor just
        // skips the loop.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                PhotoInfo info = new PhotoInfo();
                info.setPhotoId(c.getInt(0));
                info.setPhotoPath(c.getString(1));
                list.add(info);
            }
        } catch (RuntimeException e) {
            // no media store: an empty grid
        }
        // After a failure, the rows read so far are still returned.
        return list;
    }

    private void toggle(PhotoInfo info) {
        if (mSelectList.contains(info)) {
            mSelectList.remove(info);
        } else if (mSelectList.size() < GalleryFinal.getInstance().getFunctionConfig().getMaxSize()) {
            mSelectList.add(info);
        } else {
            toast(getString(R.string.tools_photo_msg_save_number, GalleryFinal.getInstance().getFunctionConfig().getMaxSize()), Gravity.CENTER);
        }
        refreshCount();
    }

    private void refreshCount() {
        // Runs after every change so the label always shows the current count, for example
        // label(2/9); the label is hidden for a single pick.
        mTvChooseCount.setVisibility(GalleryFinal.getInstance().getFunctionConfig().isMutiSelect() ? View.VISIBLE : View.GONE);
        mTvChooseCount.setText(getString(GalleryFinal.getInstance().getGalleryTheme().getTitleBarRightPhotoSelectText())
                + "(" + mSelectList.size() + "/" + GalleryFinal.getInstance().getFunctionConfig().getMaxSize() + ")");
    }

    private void preview(int position, boolean onlySelected) {
        Intent intent = new Intent(this, PhotoPreviewLocalActivity.class);
        // The selection travels as a Serializable extra, so the preview works on a copy and hands
        // its changes back through REQUEST_PREVIEW.
        intent.putExtra(PhotoPreviewLocalActivity.PHOTO_SELECTED_LIST, mSelectList);
        intent.putExtra(PhotoPreviewLocalActivity.PHOTO_POSITION, position);
        intent.putExtra(PhotoPreviewLocalActivity.PHOTO_ISPREWER, onlySelected);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    private void pick(PhotoInfo info) {
        // With crop on, the result waits for the cropper's answer in onActivityResult instead of
        // returning now.
        if (GalleryFinal.getInstance().getFunctionConfig().isCrop()) {
            toPhotoEditCrop(info.getPhotoPath());
        } else {
            ArrayList<PhotoInfo> list = new ArrayList<>();
            list.add(info);
            resultData(list);
        }
    }

    @Override
    protected void takeResult(PhotoInfo photoInfo) {
        // A taken photo takes the same route as a tapped tile, so the crop setting applies to it
        // too.
        pick(photoInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri output = UCrop.getOutput(data);
            PhotoInfo info = new PhotoInfo();
            // The cropped file has no media-store id, so the output Uri's hash serves as its id.
            info.setPhotoId(output.hashCode());
            info.setPhotoPath(getRealFilePath(this, output));
            ArrayList<PhotoInfo> list = new ArrayList<>();
            list.add(info);
            resultData(list);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // The cropper's error is reported as the failure text.
            resultFailure(UCrop.getError(data).toString(), true);
        } else if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            // The extra comes back as a plain Serializable, which needs the unchecked cast.
            @SuppressWarnings("unchecked")
            ArrayList<PhotoInfo> selected = (ArrayList<PhotoInfo>) data.getSerializableExtra(PhotoPreviewLocalActivity.PHOTO_SELECTED_LIST);
            if (selected != null) {
                // A null list keeps the current selection; otherwise the preview's list replaces
                // it, and the grid redraws its badges along with the count.
                mSelectList.clear();
                mSelectList.addAll(selected);
                mAdapter.notifyDataSetChanged();
                refreshCount();
            }
        }
    }
}
