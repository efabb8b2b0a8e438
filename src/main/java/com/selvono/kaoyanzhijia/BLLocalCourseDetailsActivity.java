/*
 * Plays a video from local storage using only the downloaded copy. The activity first points the
 * Polyv SDK at the "polyvdownload" folder under the app's files directory, which is the same
 * folder DownActivity sets. It then registers the prepare, completion and error listeners, and
 * only after that hands the vid, bitrate and file type to the video view. Everything the screen
 * shows about the video goes to one status text that the listeners overwrite.
 */
package com.selvono.kaoyanzhijia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.selvono.base.BaseActivity;

import java.io.File;

/**
 * Offline playback of a downloaded video, found by vid, bitrate and file type.
 */
public class BLLocalCourseDetailsActivity extends BaseActivity {
    /**
     * Sent as a Serializable extra. Because enum deserialization returns the same constant, the
     * identity comparison in initComponent works; portrait leaves the orientation unchanged.
     */
    public enum PlayMode {
        landScape, portrait
    }

    LinearLayout backLayout;
    TextView titleText;
    TextView playState;
    PolyvVideoView videoView;

    /**
     * startNow plays once the video is prepared; isMustFromLocal: only the downloaded file is
     * played (the only source here).
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate,
                                   boolean startNow, boolean isMustFromLocal, int fileType) {
        // These extra keys must match the names read back in initComponent and initData.
        Intent intent = new Intent(context, BLLocalCourseDetailsActivity.class);
        intent.putExtra("playMode", playMode);
        intent.putExtra("vid", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("fileType", fileType);
        return intent;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_local_course_details;
    }

    @Override
    protected void initComponent() {
        backLayout = findViewById(R.id.back_layout);
        titleText = findViewById(R.id.title_text);
        playState = findViewById(R.id.play_state);
        videoView = findViewById(R.id.polyv_video_view);
        // Uses the same folder as DownActivity, so files downloaded from that screen are the ones
        // found here.
        PolyvSDKClient.getInstance().setDownloadDir(new File(getFilesDir(), "polyvdownload"));
        // getSerializableExtra returns null when the extra is absent, so a missing mode behaves as
        // portrait.
        if (getIntent().getSerializableExtra("playMode") == PlayMode.landScape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void initData() {
        titleText.setText("本地播放");
        Intent intent = getIntent();
        // All listeners are set before setVid below, so the status text reflects whatever loading
        // that vid leads to.
        videoView.setOnPreparedListener(() -> {
            playState.setText("准备就绪");
            // Without startNow the status stays at "ready" and nothing in this class starts
            // playback later.
            if (intent.getBooleanExtra("startNow", false)) {
                playState.setText("正在播放");
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(() -> playState.setText("播放完成"));
        // Every error is shown as "video not downloaded", whatever its reason.
        videoView.setOnErrorListener(reason -> playState.setText("视频未下载"));
        // Bitrate and file type fall back to 0 when their extras are missing.
        videoView.setVid(intent.getStringExtra("vid"), intent.getIntExtra("bitrate", 0), intent.getIntExtra("fileType", 0));
    }

    @Override
    protected void addListener() {
        backLayout.setOnClickListener(v -> finish());
    }
}
