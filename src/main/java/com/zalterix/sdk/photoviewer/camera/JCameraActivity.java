/*
 * onCreate prepares an empty target file and hands its content Uri to the camera; onActivityResult
 * then decides the answer from that file alone. The file reference is saved in the instance state.
 * If the activity is recreated while the camera is open, the restored copy skips a second launch
 * and still finds the photo.
 */
package com.zalterix.sdk.photoviewer.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zalterix.sdk.photoviewer.GalleryFinal;

import java.io.File;

/**
 * Takes a photo with the system camera into the take-photo folder and answers 101 with its "path";
 * a cancel, an empty file or no camera app answers RESULT_CANCELED. The file is shared through the
 * app's file provider (application id + ".upgrade.fileprovider").
 */
public class JCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
            return;
        }
        // Before GalleryFinal.init there is no CoreConfig, so the app's external files root is
        // used.
        File folder = GalleryFinal.getInstance().getCoreConfig() != null
                ? GalleryFinal.getInstance().getCoreConfig().getTakePhotoFolder() : getExternalFilesDir(null);
        folder.mkdirs();
        // A millisecond timestamp keeps names from colliding between shots.
        photoFile = new File(folder, "IMG" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".upgrade.fileprovider", photoFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Without this check, starting the intent with no camera app installed would throw.
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera's OK alone is not enough: a missing file has length 0 and also ends as a
        // cancel. The request code is not checked, since only one request is made.
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            setResult(101, new Intent().putExtra("path", photoFile.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
