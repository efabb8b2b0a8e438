package com.zalterix.sdk.photoviewer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.zalterix.sdk.photoviewer.FunctionConfig;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.PhotoSelectActivity;

/**
 * Entry points of the picker for host screens.
 */
public class PhotoViewerUtils {

    public static final int REQUEST_CODE_SINGLE = 1000;

    /**
     * Asks "take photo / from album" and picks one photo, cropped (square at cropWidth:cropHeight)
     * and compressed as asked; the result goes to callback.
     */
    public static void openSingleSelectPopupWindow(final Activity activity, boolean enableCrop, boolean cropSquare,
                                                   boolean enableCompress, int cropWidth, int cropHeight,
                                                   GalleryFinal.OnHanlderResultCallback callback) {
        // The config asks for one picture with the camera allowed; crop size and compression
        // follow the arguments.
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(enableCrop, cropSquare, cropWidth, cropHeight)
                .setCompress(enableCompress, 200)
                .build();
        // GalleryFinal is opened with the config and callback before the dialog shows. The
        // dialog's choice only starts PhotoSelectActivity, with take_photo_action true for the
        // first item. Cancel starts nothing.
        GalleryFinal.getInstance().open(REQUEST_CODE_SINGLE, config, callback);
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> activity.startActivity(
                        new Intent(activity, PhotoSelectActivity.class).putExtra("take_photo_action", which == 0)))
                .setNegativeButton("取消", null)
                .show();
    }
}
