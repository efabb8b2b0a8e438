/*
 * Previews a list of local photos in a swipeable pager and lets the user toggle each one into or
 * out of a selection list, with a 1-based badge showing its place in that list. The pages come
 * either from the selection passed in the intent (preview mode) or from the shared list held by
 * PhotoSelectActivity. A graffiti editor or a crop screen can replace the current photo's path,
 * and onActivityResult writes the new path into every list that holds an equal PhotoInfo before
 * refreshing the pager. Back returns the selection with RESULT_OK, while the count button hands it
 * on through resultData.
 */
package com.zalterix.sdk.photoviewer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.finalteam.toolsfinal.ActivityManager;
import com.finalteam.toolsfinal.io.FileUtils;
import com.finalteam.toolsfinal.io.FilenameUtils;
import com.zalterix.sdk.logger.Log;
import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoviewer.adapter.PhotoPreviewAdapter;
import com.zalterix.sdk.photoviewer.gratiffi.PhotoGraffitiActivity;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.utils.Utils;
import com.zalterix.sdk.photoviewer.widget.GFViewPager;
import com.zalterix.sdk.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览本地选中的图片
 */
public class PhotoPreviewLocalActivity extends PhotoBaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Keys for the intent extras read in onCreate; PHOTO_SELECTED_LIST also keys the list returned
     * by finishthis.
     */
    protected static final String PHOTO_LIST = "photo_list";
    protected static final String PHOTO_POSITION = "photo_position";
    protected static final String PHOTO_ISPREWER = "photo_isprewer";
    protected static final String PHOTO_SELECTED_LIST = "photo_selected_list";

    private RelativeLayout mTitleBar;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvIndicator;
    private GFViewPager mVpPager;
    protected RelativeLayout bottomBar;
    /**
     * Working selection: it starts as the intent's list, is changed in place by the select toggle
     * and by edit results, and is what both exits hand back.
     */
    private ArrayList<PhotoInfo> mSelectPhotoList;
    protected List<PhotoInfo> mTotalList;
    private RadioButton rb_if_original;
    private LinearLayout cb_select;
    private TextView mTvChooseCount;


    private PhotoPreviewAdapter mPhotoPreviewAdapter;

    private ThemeConfig mThemeConfig;
    TextView tv_select_count;
    /**
     * When true the pager shows only the passed selection instead of the shared
     * PhotoSelectActivity list.
     */
    boolean isPrewer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrewer = getIntent().getBooleanExtra(PHOTO_ISPREWER,false);
        // The whole screen depends on this list, so a missing extra fails the activity just as a
        // missing theme does.
        mSelectPhotoList  =(ArrayList<PhotoInfo>)getIntent().getSerializableExtra(PHOTO_SELECTED_LIST);
        mThemeConfig = GalleryFinal.getInstance().getGalleryTheme();
        if(mThemeConfig == null || mSelectPhotoList == null){
            resultFailureDelayed(getString(R.string.common_msg_failed), true);
            return; // no layout: the edit button below does not exist
        }else{
            setContentView(R.layout.photo_gf_activity_photo_preview);
            findViews();
            setListener();
            setTheme();
            int currentItem = getIntent().getIntExtra(PHOTO_POSITION, 0);

            //初始化图片数据信息
            mTotalList = new ArrayList<PhotoInfo>();
            // The pager gets a new list, but it holds the same PhotoInfo instances, which is how
            // path edits made through one list show up in the others.
            if(isPrewer){
                mTotalList.addAll(mSelectPhotoList);
            }else{
                mTotalList.addAll(PhotoSelectActivity.mCurPhotoList);
            }


            // Clamps an out-of-range start position to the first page: with 3 photos and position
            // 3, 3 + 1 > 3, so the pager opens at 0.
            if (currentItem + 1 > mTotalList.size()){
                currentItem = 0;
            }
            mPhotoPreviewAdapter = new PhotoPreviewAdapter(this, mTotalList);
            mVpPager.setAdapter(mPhotoPreviewAdapter);
            mVpPager.setCurrentItem(currentItem);
        }

        // Opens the graffiti editor for whichever page is showing when tapped.
        findViewById(R.id.rb_if_eidte).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoEdit();
            }
        });
    }

    private void findViews() {
        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvIndicator = (TextView) findViewById(R.id.tv_indicator);
        mVpPager = (GFViewPager) findViewById(R.id.vp_pager);
        bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
        rb_if_original = (RadioButton)findViewById(R.id.rb_if_original);
        cb_select =(LinearLayout) findViewById(R.id.cb_select);
        tv_select_count =(TextView) findViewById(R.id.tv_select_count);
        mTvChooseCount = (TextView)findViewById(R.id.tv_choose_count);
    }

    private void setListener() {
        mVpPager.addOnPageChangeListener(this);

        mIvBack.setOnClickListener(mBackListener);


        // Toggles the photo on the current page. Selecting adds it unless multi-select is on and
        // the list already holds getMaxSize() items. Deselecting removes it. The badge and count
        // button are then redrawn.
        cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfo curPhotoModel = mTotalList.get(mVpPager.getCurrentItem());
                if(!cb_select.isSelected()){
                    // The cap is applied only in multi-select mode; otherwise the add is not
                    // limited here.
                    if (GalleryFinal.getInstance().getFunctionConfig().isMutiSelect()) {
                        // 已达到最大选择数
                        if(mSelectPhotoList.size() == GalleryFinal.getInstance().getFunctionConfig().getMaxSize() ){
                            toast(getString(R.string.tools_photo_msg_save_number,GalleryFinal.getInstance().getFunctionConfig().getMaxSize()), Gravity.CENTER);
                            return ;
                        }
                    }
                    // The contains check keeps an equal photo from being listed twice.
                    if(!mSelectPhotoList.contains(curPhotoModel))mSelectPhotoList.add(curPhotoModel);

                    cb_select.setSelected(true);
                }else{
                    cb_select.setSelected(false);
                    tv_select_count.setText("");
                    if(mSelectPhotoList.contains(curPhotoModel))mSelectPhotoList.remove(curPhotoModel);
                }
                // indexOf + 1 gives the 1-based badge; a photo not in the list yields -1 + 1 = 0,
                // which clears the badge.
                int index = mSelectPhotoList.indexOf(curPhotoModel) + 1;
                if(index != 0){
                    tv_select_count.setText(index + "");
                }else{
                    tv_select_count.setText("");
                }
                refreshSelectCount();
            }
        });

        // Confirms the selection only when it is non-empty; with an empty list the tap does
        // nothing.
        mTvChooseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectPhotoList.isEmpty()) {
                    resultData(mSelectPhotoList);
                }
            }
        });
    }
    /**
     * Sends the current page's path to the graffiti editor under request code 101, which
     * onActivityResult matches to read the edited path back.
     */
    private void photoEdit(){
        Intent intent = new Intent(PhotoPreviewLocalActivity.this, PhotoGraffitiActivity.class);
        intent.putExtra("path", mTotalList.get(mVpPager.getCurrentItem()).getPhotoPath());
        startActivityForResult(intent,101);
    }

    /**
     * Starts a crop of the current photo into a new file under GalleryFinal/.edittemp on external
     * storage. The file is named from the source name, the current time in milliseconds and
     * "_crop." with the source extension, so each crop gets its own file.
     */
    protected void toPhotoEdit() {
        String filePath = mTotalList.get(mVpPager.getCurrentItem()).getPhotoPath();

        //裁剪
        File desFile = null;
        try {
            File outputDir = new File(Environment.getExternalStorageDirectory() + "/GalleryFinal/.edittemp/");
            FileUtils.mkdirs(outputDir);
            String ext = FilenameUtils.getExtension(filePath);
            desFile = new File(outputDir, Utils.getFileName(filePath) + System.currentTimeMillis() + "_crop." + ext);

            if (!desFile.exists()) {
                desFile.createNewFile();
            }

        } catch (IOException e) {
            Log.e(PhotoSelectActivity.class.toString(), e.toString(), e);
        }


        File sourceFile = new File(filePath);

        // The crop screen opens only when both the target file and the source exist; otherwise the
        // call ends without feedback.
        if (desFile.exists() && sourceFile.exists()) {

            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);
            // Toolbar and status bar take the theme's title bar color so the crop screen matches
            // this one.
            options.setToolbarColor(GalleryFinal.getInstance().getGalleryTheme().getTitleBarBgColor());
            options.setStatusBarColor(GalleryFinal.getInstance().getGalleryTheme().getTitleBarBgColor());
            options.setFreeStyleCropEnabled(true);


            options.setAllowedGestures(1, 0, 1);
            options.setShowCropFrame(true);
            options.setShowCropGrid(true);


            // UCrop returns to onActivityResult with UCrop.REQUEST_CROP.
            UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(desFile))
                    .withOptions(options)
                    .start(this);
        }


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop is checked first. Any UCrop.RESULT_ERROR is then reported as a failure
        // whatever the request code. Only after that is the graffiti request 101 handled.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            final Uri resultUri = UCrop.getOutput(data);
            // getRealFilePath turns the output Uri back into a file path; the new path goes to
            // whichever page is current when the result arrives.
            String filePath = getRealFilePath(PhotoPreviewLocalActivity.this, resultUri);
            Log.e("TAG", "222-getAbsolutePath" + filePath);
            PhotoInfo item = mTotalList.get(mVpPager.getCurrentItem());
            item.setPhotoPath(filePath);
            // indexOf relies on PhotoInfo.equals, so entries equal to the edited item in the
            // selection and in the shared PhotoSelectActivity list get the new path too.
            int index = mSelectPhotoList.indexOf(item);
            if(index >= 0){
                mSelectPhotoList.get(index).setPhotoPath(filePath);
            }
            index = PhotoSelectActivity.mCurPhotoList.indexOf(item);
            if(index >= 0){
                PhotoSelectActivity.mCurPhotoList.get(index).setPhotoPath(filePath);
            }
            ((PhotoInfo) mPhotoPreviewAdapter.getmList().get(mVpPager.getCurrentItem())).setPhotoPath(filePath);
            // Redraws the pages so the edited image appears.
            mPhotoPreviewAdapter.notifyDataSetChanged();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            resultFailure(UCrop.getError(data).toString(), true);
        }else if(requestCode == 101){
            // A null result carries no path, so nothing changes.
            if(data == null)return;
            if(resultCode == Activity.RESULT_OK){
                // An empty or missing path leaves the photo untouched.
                String path = data.getStringExtra("yxt_graffiti_image_path");
                if(TextUtils.isEmpty(path))return;
                PhotoInfo item = mTotalList.get(mVpPager.getCurrentItem());
                item.setPhotoPath(path);
                int index = mSelectPhotoList.indexOf(item);
                if(index >= 0){
                    mSelectPhotoList.get(index).setPhotoPath(path);
                }
                index = PhotoSelectActivity.mCurPhotoList.indexOf(item);
                if(index >= 0){
                    PhotoSelectActivity.mCurPhotoList.get(index).setPhotoPath(path);
                }
                ((PhotoInfo) mPhotoPreviewAdapter.getmList().get(mVpPager.getCurrentItem())).setPhotoPath(path);
                mPhotoPreviewAdapter.notifyDataSetChanged();
            }else if(resultCode == (-111)){
                Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Closes this preview and the selection screen together through the shared ActivityManager.
     */
    @Override
    protected void finishGalleryFinalPage() {
        ActivityManager.getActivityManager().finishActivity(PhotoPreviewLocalActivity.class);
        ActivityManager.getActivityManager().finishActivity(PhotoSelectActivity.class);
    }

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finishthis();
        }
    };

    /**
     * With photos chosen, shows the confirm label with a count, such as "(2/9)" for 2 chosen under
     * a limit of 9. With nothing chosen, the text is cleared, the label becomes the hint and the
     * view is set selected.
     */
    public void refreshSelectCount(){
        if(!mSelectPhotoList.isEmpty()) {
            mTvChooseCount.setSelected(false);
            mTvChooseCount.setText(getResources().getString(GalleryFinal.getInstance().getGalleryTheme().getTitleBarRightPhotoSelectText())+ "("
                    + mSelectPhotoList.size() + "/"+GalleryFinal.getInstance().getFunctionConfig().getMaxSize() + ")");
        }else{
            mTvChooseCount.setSelected(true);
            mTvChooseCount.setText("");
            mTvChooseCount.setHint(getResources().getString(GalleryFinal.getInstance().getGalleryTheme().getTitleBarRightPhotoSelectText()));
        }
    }

    /**
     * Refreshes the "n/total" indicator and the select toggle on every scroll callback, so they
     * follow the page while swiping; the indicator uses the callback's position while the toggle
     * reads the pager's current item.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        mTvIndicator.setText((position + 1) + "/" + mTotalList.size());
        PhotoInfo curPhotoModel = mTotalList.get(mVpPager.getCurrentItem());
        if(mSelectPhotoList.contains(curPhotoModel)){
            int index = mSelectPhotoList.indexOf(curPhotoModel) + 1;
            tv_select_count.setText(index + "");
            cb_select.setSelected(true);
        }else{
            cb_select.setSelected(false);
            tv_select_count.setText("");
        }

    }

    /**
     * Page state is kept up to date in onPageScrolled, so these callbacks do nothing.
     */
    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 设置主题
     */
    private void setTheme() {
        // The back icon is tinted only when it is the default drawable; a custom icon keeps its
        // own colors.
        mIvBack.setImageResource(mThemeConfig.getIconBack());
        if (mThemeConfig.getIconBack() == R.drawable.photo_ic_gf_back) {
            mIvBack.setColorFilter(mThemeConfig.getTitleBarIconColor());
        }
        mTitleBar.setBackgroundColor(mThemeConfig.getTitleBarBgColor());
        mTvTitle.setTextColor(mThemeConfig.getTitleBarTextColor());
        if (mThemeConfig.getPreviewBg() != null) {
            mVpPager.setBackgroundDrawable(mThemeConfig.getPreviewBg());
        }
        bottomBar.setBackgroundColor(mThemeConfig.getTitleBarBgColor());
        rb_if_original.setTextColor(mThemeConfig.getTitleBarTextColor());
        mTvIndicator.setTextColor(mThemeConfig.getTitleBarTextColor());
        ((TextView) findViewById(R.id.rb_if_eidte)).setTextColor(mThemeConfig.getTitleBarTextColor());
        // The count button appears only in multi-select mode and is filled in at once through
        // refreshSelectCount.
        if(GalleryFinal.getInstance().getFunctionConfig().isMutiSelect()) {
            mTvChooseCount.setVisibility(View.VISIBLE);
            mTvChooseCount.setTextColor(GalleryFinal.getInstance().getGalleryTheme().getTitleBarIconConfirmTextColor());
            mTvChooseCount.setBackgroundResource(GalleryFinal.getInstance().getGalleryTheme().getTitleBarIconConfirmBg());
            refreshSelectCount();
        }else{
            mTvChooseCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        finishthis();
    }

    /**
     * Returns the selection, changed or not, with RESULT_OK under PHOTO_SELECTED_LIST, so the
     * caller receives it from both the back arrow and the system back key.
     */
    private  void finishthis(){
        Intent data = new Intent();
        data.putExtra(PHOTO_SELECTED_LIST, mSelectPhotoList);
        setResult(Activity.RESULT_OK, data);
        finish();
    }


    /**
     * A single taken photo gets no handling on this screen.
     */
    @Override
    protected void takeResult(PhotoInfo photoInfo) {

    }



}
