/*
 * Shows the camera list item layout on a screen of its own and does nothing else.
 */
package com.zalterix.sdk.photoviewer;

import android.app.Activity;
import android.os.Bundle;

import com.zalterix.sdk.photo.R;

public class TestEmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_list_item_camera);
    }
}
