/*
 * Base screen for the photo picker and camera flow: it asks for camera permission, starts the
 * in-app camera with a target file, turns camera results into PhotoInfo objects, optionally
 * compresses the chosen photos, and reports success or failure to the callback held by
 * GalleryFinal. Subclasses supply takeResult to receive a single captured photo. The pending
 * capture Uri and target folder are kept across state restore so a result arriving after
 * recreation can still be resolved. Every exit path ends in finishGalleryFinalPage, which closes
 * the picker and camera activities tracked by ActivityManager.
 */
package com.zalterix.sdk.photoviewer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.finalteam.toolsfinal.ActivityManager;
import com.finalteam.toolsfinal.DeviceUtils;
import com.finalteam.toolsfinal.StringUtils;
import com.finalteam.toolsfinal.io.FileUtils;
import com.finalteam.toolsfinal.io.FilenameUtils;
import com.zalterix.base.YXTBaseActivity;
import com.zalterix.sdk.logger.Log;
import com.zalterix.sdk.luban.LubanUtils;
import com.zalterix.sdk.permission.YXTPermissionsBuilder;
import com.zalterix.sdk.permission.impl.OnPermissionsGrantedListener;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoviewer.GalleryFinal.OnHanlderResultCallback;
import com.zalterix.sdk.photoviewer.camera.JCameraActivity;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.utils.MediaScanner;
import com.zalterix.sdk.photoviewer.utils.Utils;
import com.zalterix.sdk.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class PhotoBaseActivity extends YXTBaseActivity {
    /**
     * Created anew on each takePhotoAction call; onRequestPermissionsResult forwards system
     * results to it, and it fires the granted or denied listeners set there.
     */
    protected YXTPermissionsBuilder permissionsBuilder;
    protected boolean isFirstApplyPermission = true;
    protected static final int READ_STORAGE = 232; // 确认读取权限
    protected static final String TAKE_PHOTO_ACTION = "take_photo_action";
    protected static final String CROP_PHOTO_ACTION = "crop_photo_action";
    /**
     * True when the launching intent asked for direct photo taking; only then does a failed
     * capture report failure and close the pages.
     */
    protected boolean mTakePhotoAction;
    protected static final int GET_CAMERA = 228; // 照像权限
    /**
     * Defaults used only until onCreate replaces them with the real screen size in pixels.
     */
    protected int mScreenWidth = 720;
    protected int mScreenHeight = 1280;
    /**
     * When set, overrides the configured take-photo folder; it is saved with the instance state.
     */
    protected String mPhotoTargetFolder;//照像的照片文件路径
    private MediaScanner mMediaScanner;
    /**
     * File Uri the camera result is read from when request 1001 returns RESULT_OK; set only after
     * the target folder was created.
     */
    private Uri mTakePhotoUri;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without these two entries a process restart while the camera is open would lose the
        // capture target, and the RESULT_OK branch would report failure.
        outState.putParcelable("takePhotoUri", mTakePhotoUri);
        outState.putString("photoTargetFolder", mPhotoTargetFolder);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mTakePhotoUri = savedInstanceState.getParcelable("takePhotoUri");
        mPhotoTargetFolder = savedInstanceState.getString("photoTargetFolder");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate, which may set content, or
        // the request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Registering here lets finishGalleryFinalPage close this screen by class; onDestroy
        // removes it again.
        ActivityManager.getActivityManager().addActivity(this);
        mMediaScanner = new MediaScanner(getApplicationContext());
        DisplayMetrics displayMetrics = DeviceUtils.getScreenPix(this);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        // The flag keeps its default false unless the intent carries the extra.
        if (getIntent().hasExtra(PhotoBaseActivity.TAKE_PHOTO_ACTION)) {
            mTakePhotoAction = getIntent().getBooleanExtra(PhotoBaseActivity.TAKE_PHOTO_ACTION, false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mMediaScanner != null) {
            // Releases the scanner connection opened by updateGallery calls.
            mMediaScanner.unScanFile();
        }

        ActivityManager.getActivityManager().finishActivity(this);
    }

    /**
     * Receives the single PhotoInfo built in onActivityResult from a capture, after the gallery
     * scan was started.
     */
    protected abstract void takeResult(final PhotoInfo photoInfo);

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg, int gravity) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        // Gravity is applied with no horizontal offset and a 10 pixel vertical offset.
        toast.setGravity(gravity, 0, 10);// 设置显示的位置
        toast.show();
    }

    protected void  takePhotoAction(){
        // READ_STORAGE is only used as the request code here, while the permission requested is
        // CAMERA; a second denial closes this activity.
        permissionsBuilder = new YXTPermissionsBuilder.Builder(this)
                .setOnGrantedListener(new OnPermissionsGrantedListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        takePhoto();
                    }
                })
                .setOnDeniedAgainListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setRequestCode(READ_STORAGE)
                .build();
        permissionsBuilder.requestPermissions(Manifest.permission.CAMERA);
    }

    /******************
     * 必须是activity,照像综合处理
     ************/
    protected void takePhoto() {
        // Without external storage nothing can be saved, so the failure is reported and the pages
        // close at once.
        if (!DeviceUtils.existSDCard()) {
            String msg = getString(R.string.commom_lbl_plan);
            toast(msg);
            resultFailure(msg, true);
            return;
        }

        File folderDir;
        // An empty mPhotoTargetFolder falls back to the configured folder; otherwise the given
        // path is used as is.
        if (StringUtils.isEmpty(mPhotoTargetFolder)) {
            folderDir = GalleryFinal.getInstance().getCoreConfig().getTakePhotoFolder();
        } else {
            folderDir = new File(mPhotoTargetFolder);
        }

        // 创建照像结果文件文件夹
        boolean state = FileUtils.mkdirs(folderDir);
        // The file name is IMG plus the current milliseconds plus .jpg, so two captures in the
        // same millisecond would share a name.
        String photoName = "IMG" + System.currentTimeMillis() + ".jpg";
        File file = new File(folderDir, photoName);
        Log.d("create folder=" + file.getAbsolutePath());
        // The Uri is stored only when the folder exists, so a stale Uri from an earlier capture
        // stays in place if mkdirs fails.
        if (state) {
            mTakePhotoUri = Uri.fromFile(file);
            Intent cameraIntent = new Intent(
                   this, JCameraActivity.class);
            // Request code 1001 is what onActivityResult checks to read the result from
            // mTakePhotoUri.
            startActivityForResult(cameraIntent, 1001);
        } else {
            takePhotoFailure();
            Log.e("create file failure");
        }
    }

    protected void toPhotoEditCrop(final String orgFilePath) {
        File tempFile = null;
        try {
            // Crop output goes to a hidden temp folder under external storage, separate from the
            // take-photo folder.
            File tempFolder = new File(Environment.getExternalStorageDirectory() + "/GalleryFinal/.edittemp/");
            FileUtils.mkdirs(tempFolder);
            String extension = FilenameUtils.getExtension(orgFilePath);
            // Example: for a source ending in .png and a timestamp T the output is the source's
            // file name from Utils.getFileName, then T, then _crop.png.
            tempFile = new File(tempFolder, Utils.getFileName(orgFilePath) + System.currentTimeMillis() + "_crop" + "."
                    + extension);
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
        } catch (IOException e) {
            Log.e(PhotoSelectActivity.class.toString(), e.toString(), e);
        }
        final File orgFile = new File(orgFilePath);
        // The crop starts only when both the output file and the source exist; otherwise the call
        // does nothing visible.
        if (tempFile.exists() && orgFile.exists()) {
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);
            options.setToolbarColor(GalleryFinal.getInstance().getGalleryTheme().getTitleBarBgColor());
            options.setStatusBarColor(GalleryFinal.getInstance().getGalleryTheme().getTitleBarBgColor());
            options.setAllowedGestures(1, 0, 1);
            options.setShowCropFrame(true);
            options.setShowCropGrid(true);
            options.setImageToCropBoundsAnimDuration(1000);
            // Square mode locks the frame to the configured width to height ratio; otherwise the
            // user can drag the frame freely.
            if (GalleryFinal.getInstance().getFunctionConfig().isCropSquare()) {
                options.setFreeStyleCropEnabled(false);
            } else {
                options.setFreeStyleCropEnabled(true);
            }

            // UCrop reads from the source Uri and writes the cropped image into the temp file.
            UCrop uCrop = UCrop.of(Uri.fromFile(orgFile), Uri.fromFile(tempFile)).withOptions(options);
            if (GalleryFinal.getInstance().getFunctionConfig().isCropSquare()) {
                uCrop.withAspectRatio(GalleryFinal.getInstance().getFunctionConfig().getCropWidth(),
                        GalleryFinal.getInstance().getFunctionConfig().getCropHeight());
            }
            uCrop.start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataOrg) {
        // Result code 209 only closes the pages in take-photo mode; processing of the same result
        // still continues below.
        if (mTakePhotoAction && resultCode == 209) {// 拍照模式下收到该结果码时关闭页面
            finishGalleryFinalPage();
        }

        // Code 101 carries the photo path in the path extra, so dataOrg must be non-null here; a
        // missing path or missing file counts as failure.
        if (resultCode == 101) {
            String tempUrl = dataOrg.getStringExtra("path");
            if (!TextUtils.isEmpty(tempUrl)) {
                File destFile = new File(tempUrl);
                if (destFile.exists()) {
                    PhotoInfo result = new PhotoInfo();
                    // The id is drawn by Utils.getRandom with bounds 10000 and 99999.
                    result.setPhotoId(Utils.getRandom(10000, 99999));
                    result.setPhotoPath(tempUrl);
                    updateGallery(tempUrl); //仅针对照像进行媒体广播处理，照像照片放入手机相册中，下次扫描就能活动到
                    takeResult(result);
                } else {
                    takePhotoFailure();
                }
            } else {
                takePhotoFailure();
            }
        }
        // A 101 result is excluded here so the same capture is not delivered twice.
        if (requestCode == 1001 && resultCode != 101) { // a 101 photo was delivered above
            // Any non-OK result, including cancel, or a lost Uri is reported through
            // takePhotoFailure.
            if (resultCode == Activity.RESULT_OK && mTakePhotoUri != null) {
                String tempUrl = mTakePhotoUri.getPath();
                if (!TextUtils.isEmpty(tempUrl)) {
                    File destFile = new File(tempUrl);
                    if (destFile.exists()) {
                        PhotoInfo result = new PhotoInfo();
                        result.setPhotoId(Utils.getRandom(10000, 99999));
                        result.setPhotoPath(tempUrl);
                        updateGallery(tempUrl);
                        takeResult(result);
                    } else {
                        takePhotoFailure();
                    }
                } else {
                    takePhotoFailure();
                }
            } else {
                takePhotoFailure();
            }
        }
    }

    /**
     * Outside take-photo mode a failed capture is silent and the pages stay open.
     */
    protected void takePhotoFailure() {
        String msg = getString(R.string.tools_photo_msg_disabled_save);
        if (mTakePhotoAction) {
            resultFailure(msg, true);
        }
    }

    protected void updateGallery(String url)// 通知图库更新
    {
        if (mMediaScanner != null) {
            // Scan failures are logged and swallowed so they never block delivery of the photo.
            try {
                mMediaScanner.scanFile(url, "image/jpeg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回结果
     *
     * @param list
     */
    protected void resultData(final ArrayList<PhotoInfo> list) {
        OnHanlderResultCallback callback = GalleryFinal.getInstance().getCallback();
        int requestCode = GalleryFinal.getInstance().getRequestCode();

        if (callback != null) {
            // An empty or null list is reported as failure, and the pages then close at the end of
            // the method.
            if (list == null || list.isEmpty()) {
                callback.onHanlderFailure(requestCode, getString(R.string.common_msg_failed));
            } else {
                // Working on a shallow copy keeps later changes to the caller's list out of the
                // reported result.
                final ArrayList<PhotoInfo> photoLists = (ArrayList<PhotoInfo>) list.clone();

                //对照片进行一次图片压缩
                FunctionConfig functionConfig = GalleryFinal.getInstance().getFunctionConfig();
                if (functionConfig != null && functionConfig.isCompress()) {
                    // Compression runs through listener callbacks, so the early return below hands
                    // closing of the pages to onComplete.
                    LubanUtils.compress(this, photoLists, functionConfig.getCompressSize_kb(),
                            new LubanUtils.OnCompressYxtListener() {
                                @Override
                                public void onStart() {
                                    // ProgressDialog.show already displays the dialog; it is not
                                    // cancelable.
                                    mProgressDialog = ProgressDialog.show(PhotoBaseActivity.this, "", getString(R.string.common_msg_processing), true, false);
                                    mProgressDialog.show();
                                }

                                @Override
                                public void onSuccess(PhotoInfo photoInfo, int index) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.setMessage(getString(R.string.common_msg_processing));
                                    }
                                }

                                @Override
                                public void onComplete(final ArrayList<PhotoInfo> list) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    mProgressDialog = null;

                                    // The callback and request code are read again at completion
                                    // rather than reused from the outer scope.
                                    OnHanlderResultCallback callback = GalleryFinal.getInstance().getCallback();
                                    int requestCode = GalleryFinal.getInstance().getRequestCode();
                                    if (callback != null) {
                                        if (list == null || list.isEmpty()) {
                                            callback.onHanlderFailure(requestCode, getString(R.string.common_msg_failed));
                                        } else {
                                            callback.onHanlderSuccess(requestCode, list);
                                        }
                                    }

                                    // Runs whether or not a callback was registered, matching the
                                    // non-compress path.
                                    finishGalleryFinalPage();
                                }
                            });
                    return;
                }
                callback.onHanlderSuccess(requestCode, photoLists);
            }
        }
        // Reached for the no-callback, empty-list and no-compress cases; the compress path
        // returned above.
        finishGalleryFinalPage();
    }

    /**
     * Any message sent to this handler just closes the pages; resultFailureDelayed posts one with
     * a delay.
     */
    protected Handler mFinishHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finishGalleryFinalPage();
        }
    };

    protected void resultFailureDelayed(String errorMsg, boolean toastError) {
        OnHanlderResultCallback callback = GalleryFinal.getInstance().getCallback();
        int requestCode = GalleryFinal.getInstance().getRequestCode();
        if (callback != null) {
            // The failure is reported before any closing, so the caller hears of it even if the
            // pages close later.
            callback.onHanlderFailure(requestCode, errorMsg);
        }
        if (toastError) {
            // With toastError the pages close after 500 ms instead of immediately.
            mFinishHanlder.sendEmptyMessageDelayed(0, 500);
        } else {
            finishGalleryFinalPage();
        }
    }

    protected void resultFailure(String errorMsg, boolean toastError) {
        OnHanlderResultCallback callback = GalleryFinal.getInstance().getCallback();
        int requestCode = GalleryFinal.getInstance().getRequestCode();
        if (callback != null) {
            callback.onHanlderFailure(requestCode, errorMsg);
        }
        // Both branches close the pages at once, so toastError makes no difference here.
        if (toastError) {
            finishGalleryFinalPage();
        } else {
            finishGalleryFinalPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The builder is null until takePhotoAction has run, so results for other requests are
        // only passed to super.
        if (permissionsBuilder != null)
            permissionsBuilder.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    protected ProgressDialog mProgressDialog;
    /**
     * Message protocol: 0x00 shows the progress dialog, 0x01 updates its text from the text entry
     * of the data bundle, and 0x02 ends the work with the list stored under list.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x01:
                    // Text updates are ignored when no dialog is showing.
                    if (mProgressDialog != null) {
                        String msgText = msg.getData().getString("text");
                        mProgressDialog.setMessage(msgText);
                    }
                    break;
                case 0x02:
                    // Pending show and update messages are dropped so a late 0x00 or 0x01 cannot
                    // reopen or touch a dialog after the result is delivered.
                    mHandler.removeMessages(0x00);
                    mHandler.removeMessages(0x01);
                    mHandler.removeMessages(0x02);

                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mProgressDialog = null;

                    ArrayList<PhotoInfo> list = (ArrayList<PhotoInfo>) msg.getData().getSerializable("list");

                    OnHanlderResultCallback callback = GalleryFinal.getInstance().getCallback();
                    int requestCode = GalleryFinal.getInstance().getRequestCode();
                    if (callback != null) {
                        if (list == null || list.isEmpty()) {
                            callback.onHanlderFailure(requestCode, getString(R.string.common_msg_failed));
                        } else {
                            // A copy is passed so the callback does not share the list held in the
                            // message bundle.
                            callback.onHanlderSuccess(requestCode, (ArrayList<PhotoInfo>) list.clone());
                        }
                    }

                    finishGalleryFinalPage();
                    break;
                case 0x00:
                    mProgressDialog = ProgressDialog.show(PhotoBaseActivity.this, "", getString(R.string.common_msg_processing), true, false);
                    mProgressDialog.show();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Closes the activities of these two classes through ActivityManager; this activity closes too
     * only if it is one of them.
     */
    protected void finishGalleryFinalPage() {
        ActivityManager.getActivityManager().finishActivity(PhotoSelectActivity.class);
        ActivityManager.getActivityManager().finishActivity(JCameraActivity.class);
    }

    /**
     * Resolves a Uri to a file path: no scheme or file scheme gives the Uri path, content scheme
     * gives the DATA column of the first row, and any other scheme or an empty query gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        String filePath = null;
        final String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // A null cursor, no rows or a missing DATA column all leave filePath null; the cursor
            // is closed once opened.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /******************
     * 设置状态栏颜色
     *
     * @param activity 当前activity
     * @param color    颜色参数 0xffffffff 需要包含。所以#ffffff 直接调用获取不到
     */
    public static void setColor(Activity activity, int color) {
        // Below API 19 the call does nothing, since a translucent status bar is not available
        // there.
        if (Build.VERSION.SDK_INT >= 19) {
            // The translucent flag lets content draw under the status bar, and the added view of
            // status bar height, filled with the color, is painted there.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View contentView = createStatusView(activity, color);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(contentView);

            // The first child of the content frame must already exist, so setContentView has to be
            // called before this method.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Fitting system windows pads the layout down by the status bar height so its content
            // is not hidden under the colored view.
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    /**********************
     *
     * 创建状态view
     **********************/
    public static View createStatusView(Activity activity, int color) {
        int statusBarHeight;

        // 获得状态栏高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        //绘制一个n高度（一般为系统状态栏高度）的矩形
        View statusView = new View(activity);
        // Full width and exactly the status bar height; the color is applied as given, so an alpha
        // byte of zero, as in 0x00ffffff, draws nothing.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(color);
        return statusView;
    }
}
