/*
 * A pop-up menu whose rows, each a right-aligned 48 dp icon with its label to the left, are built
 * from an ordered label-to-icon map, and whose content slides in and out from the bottom. addMenu
 * builds the rows and records every icon and label id in the shared ids list. showView and
 * hideView size their slide from that list, and onClick maps a tapped id back to its row for the
 * listener. Tapping the background reports a cancel. The menu is filled before showView, and
 * onDestroy stops any running slide and clears the ids.
 */
package com.zalterix.sdk.ui.feedback;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.sdk.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;

public class UiMenuPlusView extends SkinCompatLinearLayout implements View.OnClickListener {

    public static final int MENU_TYPE_IMAGE = 0x01;
    /**
     * 音频带图片
     */
    public static final int MENU_TYPE_AUDIO_WITH_IMAGE = 0x02;
    /**
     * 视频
     */
    public static final int MENU_TYPE_VIDEO = 0x03;
    /**
     * 纯音频
     */
    public static final int MENU_TYPE_AUDIO = 0x04;
    /**
     * 我的学习圈
     */
    public static final int MENU_TYPE_MY = 0x05;

    /**
     * Height allowance per row in dp, used only to decide how many rows fit on the screen.
     */
    public static final int ITEM_HEIGHT = 60;

    /**
     * Row cap on older platforms, equal to the number of image and text id pairs in IDS.
     */
    public static final int UNIQUE_MAX_ITEM = 15;

    /**
     * Fixed ids for older platforms, which lack View.generateViewId; setViewId picks from this
     * array by row index.
     */
    int[] IDS;

    private ValueAnimator animator;

    SkinCompatLinearLayout menu_content_layout;

    private SkinCompatImageView ui_xkbackground;

    private Context mContext;

    /**
     * Ids of every icon and label created, two per row in build order, so an id's index divided by
     * 2 gives its row.
     */
    List<Integer> ids = new ArrayList<>();

    int validItems;
    private IViewListener viewListener;


    public UiMenuPlusView(Context context) {
        this(context, null);
    }

    public UiMenuPlusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiMenuPlusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initIDS();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sdk_ui_view_menuplus, null);
        ui_xkbackground = view.findViewById(R.id.ui_xkbackground);
        ui_xkbackground.setOnClickListener(this);
        menu_content_layout = view.findViewById(R.id.menu_content_layout);
        addView(view);
    }


    private void initIDS() {
        IDS = new int[]{
                R.id.id_img_1,
                R.id.id_tv_1,
                R.id.id_img_2,
                R.id.id_tv_2,
                R.id.id_img_3,
                R.id.id_tv_3,
                R.id.id_img_4,
                R.id.id_tv_4,
                R.id.id_img_5,
                R.id.id_tv_5,
                R.id.id_img_6,
                R.id.id_tv_6,
                R.id.id_img_7,
                R.id.id_tv_7,
                R.id.id_img_8,
                R.id.id_tv_8,
                R.id.id_img_9,
                R.id.id_tv_9,
                R.id.id_img_10,
                R.id.id_tv_10,
                R.id.id_img_11,
                R.id.id_tv_11,
                R.id.id_img_12,
                R.id.id_tv_12,
                R.id.id_img_13,
                R.id.id_tv_13,
                R.id.id_img_14,
                R.id.id_tv_14,
                R.id.id_img_15,
                R.id.id_tv_15,
        };
    }


    /**
     * Screen height in pixels is converted to dp and divided by 60; for example, 800 dp gives 13
     * rows, because integer division drops the remainder.
     */
    private int calculateMaxItems() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int deviceHeight = windowManager.getDefaultDisplay().getHeight();
        int px2dip = MenuPlusUtil.px2dip(mContext, deviceHeight);
        int maxHeight = px2dip / ITEM_HEIGHT;
        return maxHeight;
    }

    /**
     * 复杂逻辑，待优化
     * @param linkedHashMap
     */
    public void addMenu(LinkedHashMap<String, Integer> linkedHashMap) {

        // A null or empty map adds nothing. Keys are labels and values are icon resource ids, and
        // the LinkedHashMap's insertion order sets the row order. The Integer 1 passed on tells
        // addDynamicViews to set icons.
        if (linkedHashMap != null && linkedHashMap.size() > 0) {
            int size = linkedHashMap.size();
            Set<Map.Entry<String, Integer>> entrySet = linkedHashMap.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
            addDynamicViews(iterator,size,1);
        }

    }

    /**
     * t is only type-checked, and an Integer turns on icon setting. The row count is the smaller
     * of the data size and the screen fit, further capped at 15 on older platforms; for example,
     * 20 entries on an 800 dp screen on a newer platform give 13 rows, and the rest are skipped.
     */
    private <T> void  addDynamicViews(Iterator iterator,int dataSize,T t){
        //android层layout数量和适配自定义展示数量 取最低值
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            validItems = Math.min(dataSize, calculateMaxItems());
        }
        else{
            validItems = Math.min( Math.min(calculateMaxItems(),UNIQUE_MAX_ITEM),dataSize);
        }
        Log.e("PLUS","validItems= "+validItems);
        int i = 0;
        String v ="";
        Integer ic = null;
        int iv = -1;
        for ( i = 0; i < validItems; i++) {


            SkinCompatRelativeLayout linearLayout = new SkinCompatRelativeLayout(mContext);

            // validItems never exceeds dataSize, so each pass reads a fresh entry here.
            if (iterator.hasNext()) {
                Map.Entry<String, Integer> typeEntry = (Map.Entry<String, Integer>) iterator.next();
                 v  = typeEntry.getKey();
                 ic = typeEntry.getValue();
            }
            SkinCompatImageView imageView = new SkinCompatImageView(mContext);
            // The icon's id is recorded before the label's, which keeps each row's two ids
            // adjacent in ids.
            setViewId(imageView,i);
            //add imageview
            int w = MenuPlusUtil.dp2px(mContext, 48);
            int h = MenuPlusUtil.dp2px(mContext, 48);
            Log.e("PLUS","w = "+w+" h="+h);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = 0;
            linearLayout.addView(imageView,layoutParams);
            if (t instanceof Integer) {
                if (ic != null) {
                    iv = ic.intValue();
                    // A value of -1 or null means the row gets no icon.
                    if (iv != -1) {
                        imageView.setImageResource(iv);
                        Log.e("PLUS","imgRes = "+iv);
                    }
                }
            }

            imageView.setOnClickListener(this);

            SkinCompatTextView tvName = new SkinCompatTextView(mContext);
            setViewId(tvName,i);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The label sits to the icon's left: 48 dp for the icon plus a 30 px gap.
            layoutParams1.rightMargin = MenuPlusUtil.dp2px(mContext, 48)+30;
            tvName.setTextColor(mContext.getResources().getColor(R.color.skin_text_in_main_color));
            tvName.setTextSize(13);
            linearLayout.addView(tvName, layoutParams1);
            tvName.setText(v);
            tvName.setOnClickListener(this);


            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MenuPlusUtil.dp2px(mContext, 48));
            // Rows are 48 dp tall and spaced 14 dp apart from the second row on, and the last row
            // carries a 30 dp bottom margin; the slide height in showView and hideView assumes
            // these sizes.
            if (i > 0) {
                layoutParams2.topMargin = MenuPlusUtil.dp2px(mContext, 14);
            }

            layoutParams2.rightMargin =0;
            if (i == validItems -1) {
                layoutParams2.bottomMargin = MenuPlusUtil.dp2px(mContext, 30);
            }

            menu_content_layout.addView(linearLayout, layoutParams2);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (viewListener == null) {
            return;
        }
        // The row is the index divided by 2; for example, with ids [icon0, label0, icon1, label1],
        // tapping label1 at index 3 gives position 1. With no listener set, taps are ignored,
        // including those on the background.
        if (ids.contains(id)) {
            viewListener.onMenuSelect(ids.indexOf(id)/2);
            Log.e("PLUS","当前被点击的id= "+id+" "+"当前位置 ="+ids.indexOf(id)/2);
        }else if (id == R.id.ui_xkbackground){
            viewListener.onCancel();
            Log.e("PLUS","cancel");
        }
    }

    public void setViewListener(IViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Clearing ids makes later slides compute a height for zero rows, and taps on old rows no
     * longer reach the listener.
     */
    public void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        ids.clear();
    }


    public interface IViewListener {
        void onMenuSelect(int position);

        void onCancel();
    }

    /**
     * Slides the content from hidden to shown: the margin animates from -height to 0. The height
     * matches the row layout of 48 dp rows, 14 dp gaps and about 100 dp of extra space; with 3
     * rows the formula gives 48*3+2*14+100 = 272 dp.
     */
    public void showView(){
        // Two ids per row give the row count; with no rows the formula gives 86 dp.
        int size = ids.size() / 2;
        int dpI = 48 * size + (size-1)*14+100;
        final int height = MenuPlusUtil.dp2px(mContext,dpI);
        Log.e("PLUS","height= "+dpI+" dp");
        if (animator != null) {
            animator.cancel();
        }

        animator = new ValueAnimator();
        animator.setDuration(500);
        animator.setFloatValues(1,0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menu_content_layout.getLayoutParams();
                // The animated value goes from 1 to 0, so the bottom margin moves from -height up
                // to 0. The view is made visible on the first frame rather than before the start.
                Float aFloat = new Float(-1 * height * ((Float) animator.getAnimatedValue()));
                int margin = aFloat.intValue();
                layoutParams.bottomMargin = margin;
                menu_content_layout.setLayoutParams(layoutParams);

                if (getVisibility() == GONE) {
                    setVisibility(VISIBLE);
                }
            }
        });
        animator.start();
    }

    public void setViewId(View view ,int i){
        // Newer platforms get a unique generated id; older ones take IDS[i], where i is the row
        // index.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int myId = View.generateViewId();
            view.setId(myId);
            ids.add(myId);
            Log.e("PLUS","myId= "+myId);
        }
        else{
            view.setId(IDS[i]);
            ids.add(IDS[i]);
            Log.e("PLUS","IDS[i]= "+IDS[i]);
        }
    }

    /**
     * Reverses showView: the margin runs from 0 to -height over 500 ms, and the view is set to
     * GONE when the slide ends.
     */
    public void hideView(){
        int size = ids.size() / 2;
        int dpI = 48 * size + 14*(size-1)+100;
        final int height = MenuPlusUtil.dp2px(mContext,dpI);
        if (animator != null) {
            animator.cancel();
        }

        animator = new ValueAnimator();
        animator.setDuration(500);
        animator.setFloatValues(0,1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menu_content_layout.getLayoutParams();
                Float aFloat = new Float(-1 * height * ((Float) animator.getAnimatedValue()));
                int margin = aFloat.intValue();
                layoutParams.bottomMargin = margin;
                menu_content_layout.setLayoutParams(layoutParams);
            }
        });

        // ValueAnimator.cancel also delivers onAnimationEnd, so a running hide cut short by
        // showView still sets GONE here; showView's next frame makes the view visible again.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

}
