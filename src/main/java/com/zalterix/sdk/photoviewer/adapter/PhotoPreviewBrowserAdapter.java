/*
 * Pages through remote images given as URL strings, loading each with the image loader's network
 * method. Taps on or outside a photo go to an optional listener. When saving is enabled, a long
 * press opens an action sheet whose save option downloads the URL on a new thread into a
 * "picfromnet" folder in the external cache. The downloaded file is named after the URL's last
 * path segment. The saved path is posted to a Handler, which shows a toast on the thread that
 * built the adapter.
 */
package com.zalterix.sdk.photoviewer.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.finalteam.toolsfinal.DeviceUtils;
import com.zalterix.sdk.logger.Log;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoview.PhotoView;
import com.zalterix.sdk.photoview.PhotoViewAttacher;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.widget.ActionSheet;
import com.zalterix.sdk.photoviewer.widget.PhotoBrowseView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewBrowserAdapter extends PagerAdapter {

    private FragmentActivity mActivity;
    private DisplayMetrics mDisplayMetrics;
    private LayoutInflater mInflater;
    /**
     * Gates the long-press save sheet; it can be changed at any time and is read at each long
     * press.
     */
    boolean isCanSave = false;
    /**
     * Created with the adapter, so it is bound to the creating thread's Looper; the download
     * thread posts to it so that the toast is shown there.
     */
    private PhotoPreviewBrowserAdapter.EventHandler eventHandler = new PhotoPreviewBrowserAdapter.EventHandler();
    private List<String> list = new ArrayList<>();
    PhotoBrowseView.OnPhotoBrowserTapListener onPhotoBrowserTapListener = null;

    public PhotoPreviewBrowserAdapter(FragmentActivity activity, List<String> list) {
        this.mActivity = activity;
        this.list = list;
        mDisplayMetrics = DeviceUtils.getScreenPix(mActivity);
        mInflater = LayoutInflater.from(activity);
    }

    public  void setOnPhotoBrowserTapListener(PhotoBrowseView.OnPhotoBrowserTapListener onPhotoBrowserTapListener){
        this.onPhotoBrowserTapListener = onPhotoBrowserTapListener;
    }

    /**
     * Swaps the list reference only; the caller must call notifyDataSetChanged for the pager to
     * see the new size.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setCanSave(boolean canSave) {
        isCanSave = canSave;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View layoutItemView = mInflater.inflate(R.layout.photo_gf_adapter_preview_viewpgaer_item, null);
        PhotoView photoView = (PhotoView) layoutItemView.findViewById(R.id.photo_brewse_net);
        ProgressBar loading = (ProgressBar) layoutItemView.findViewById(R.id.photo_brewse_progres);
        loading.setVisibility(View.GONE);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setMaximumScale(15);

        String urlPath = list.get(position);
        Drawable mDefaultBitmapDrawable = mActivity.getResources().getDrawable(R.drawable.photo_ic_gf_default_photo);
        // Decodes the image at half the screen size, as the local preview adapter does.
        GalleryFinal.getInstance().getCoreConfig().getImageLoader().displayImageNet(mActivity, urlPath, photoView,
                mDefaultBitmapDrawable,mDisplayMetrics.widthPixels/2, mDisplayMetrics.heightPixels/2, null);

        container.addView(layoutItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if(onPhotoBrowserTapListener !=null){
                    onPhotoBrowserTapListener.onPhotoTap(view,x,y);
                }
            }

            @Override
            public void onOutsidePhotoTap() {
                if(onPhotoBrowserTapListener !=null){
                    onPhotoBrowserTapListener.onOutsidePhotoTap();
                }
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed even when saving is off, so no other long-click
                // handling runs.
                if(!isCanSave){
                    return true;
                }
                ActionSheet.createBuilder(mActivity, mActivity.getSupportFragmentManager())
                        .setOtherButtonTitles("保存到手机")
                        .setCancelButtonTitle("取消")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                            }
                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index){
                                    case 0:
                                        // The target folder is created on the UI thread before the
                                        // download starts, and the download creates it again if it
                                        // is missing.
                                        File downLoadDir = new File(mActivity.getExternalCacheDir().getAbsolutePath(),"picfromnet");
                                        if(!downLoadDir.exists()){
                                            downLoadDir.mkdirs();
                                        }
                                        new Thread(){
                                            public void run() {
                                                super.run();
                                                try {
                                                    //执行下载
                                                    downLoadFromUrl(urlPath, urlPath.substring(urlPath.lastIndexOf("/")+1), downLoadDir.getAbsolutePath());
                                                } catch (IOException e) {
                                                    // A failed download is only logged, so the user gets
                                                    // no toast.
                                                    Log.e(getClass().getName(),e.toString(),e);
                                                }
                                            };
                                        }.start();
                                        break;
                                }
                            }
                        }).show();
                return true;
            }
        });
        return layoutItemView;
    }
    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0.equals(arg1);
    }

    /**
     * Runs on the worker thread: it connects with a 3-second connect timeout, reads the whole
     * response body into memory, and writes it out in one call. It then sends the absolute file
     * path to eventHandler.
     */
    private void downLoadFromUrl(String urlStr, String fileName, String savePath) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(3 * 1000);
        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
//得到输入流
        InputStream inputStream = conn.getInputStream();
//获取字节数组
        byte[] getData = readInputStream(inputStream);

//文件保存位置
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }

        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // by default.
        File file = new File(saveDir + File.separator + fileName);
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(getData);
        if (fos != null) {
            fos.close();
        }
        if (inputStream != null) {
            inputStream.close();
        }
        System.out.println("info:" + url + " download success");
        // The message carries the saved path in obj, and EventHandler puts it into the toast text.
        Message message = eventHandler.obtainMessage();
        message.obj = file.getAbsolutePath();
        eventHandler.sendMessage(message);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1 and returns all bytes; the
     * caller still has to close the input stream.
     */
    public static byte[] readInputStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        return bos.toByteArray();
    }

    /**
     * Ignores the message type and treats every message as a successful save whose obj is the file
     * path.
     */
    private class EventHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(mActivity,"保存成功 "+msg.obj,Toast.LENGTH_LONG).show();
        }
    };
}
