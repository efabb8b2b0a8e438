/*
 * Hosts a press-and-hold record button for a search bar: it inflates one layout, keeps references
 * to its parts, and forwards clicks and touch gestures to a RecordViewListener. A down inside the
 * button starts recording unless it comes within 300 ms of the previous inside down. A move swaps
 * between the recording tip and the cancel tip, using the band that wantToCancle checks, and an up
 * or cancel restores the idle look and reports the outcome. isRecord carries the state from down
 * to up. lastClickTime is static, so the 300 ms gap is shared by every instance.
 */
package com.zalterix.sdk.ui.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * 知识广场-搜索-录音按钮
 */

public class RecordSearchView extends SkinCompatRelativeLayout implements View.OnClickListener{


    private int width = 0;
    private int height = 0;
    private Context context;
    /**
     * Vertical cancel band in pixels: the finger counts as outside above -100 or below height
     * plus 100.
     */
    private static final int DISTANCE_Y_CANCEL = 100;
    /**
     * Set by a qualifying down and cleared by every up or cancel; the listener hears how a gesture
     * ended only while this is true.
     */
    public boolean isRecord;
    public boolean isInside;
    /**
     * Minimum gap in milliseconds between two inside downs for the second one to start recording.
     */
    private static final int MIN_CLICK_DELAY_TIME = 300;
    /**
     * Starts at 0, so the first down after the class loads always qualifies. It is updated on
     * every inside down, including the ones that are rejected.
     */
    private static long lastClickTime;

    //-----------------------------------------view---------------------------------------//
    private View view;
    private RelativeLayout searchKnowledgeRoot;//顶部搜索栏布局
    private RelativeLayout knowledgeRecordEvent;//录音部分
    private ImageView knowledgeRecordImg;//录音小喇叭
    private TextView knowledgeRecordText;//录音文字

    TextView chatAudioTipTextNew;
    ImageView chatAudioTipImageNew;
    LinearLayout chatAudioTipWindowNew;
    LinearLayout chatAudioTipWindowCancel;
    RelativeLayout windowAllRl;
    private View audioSend;


    //-----------------------------------------get/set------------------------------------//

    public void setContext(Context context) {
        // Replaces the context whose resources supply the idle and pressed text colors in
        // dispatchTouchEvent.
        this.context = context;
    }

    public RelativeLayout getSearchKnowledgeRoot() {
        return searchKnowledgeRoot;
    }

    /**
     * These setters only swap the stored reference; no click listener is registered, and
     * dispatchTouchEvent uses whatever is stored when it next runs.
     */
    public void setSearchKnowledgeRoot(RelativeLayout searchKnowledgeRoot) {
        this.searchKnowledgeRoot = searchKnowledgeRoot;
    }

    public RelativeLayout getKnowledgeRecordEvent() {
        return knowledgeRecordEvent;
    }

    public void setKnowledgeRecordEvent(RelativeLayout knowledgeRecordEvent) {
        this.knowledgeRecordEvent = knowledgeRecordEvent;
    }

    public ImageView getKnowledgeRecordImg() {
        return knowledgeRecordImg;
    }

    public void setKnowledgeRecordImg(ImageView knowledgeRecordImg) {
        this.knowledgeRecordImg = knowledgeRecordImg;
    }

    public TextView getKnowledgeRecordText() {
        return knowledgeRecordText;
    }

    public void setKnowledgeRecordText(TextView knowledgeRecordText) {
        this.knowledgeRecordText = knowledgeRecordText;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public TextView getChatAudioTipTextNew() {
        return chatAudioTipTextNew;
    }

    public void setChatAudioTipTextNew(TextView chatAudioTipTextNew) {
        this.chatAudioTipTextNew = chatAudioTipTextNew;
    }

    public ImageView getChatAudioTipImageNew() {
        return chatAudioTipImageNew;
    }

    public void setChatAudioTipImageNew(ImageView chatAudioTipImageNew) {
        this.chatAudioTipImageNew = chatAudioTipImageNew;
    }

    public LinearLayout getChatAudioTipWindowNew() {
        return chatAudioTipWindowNew;
    }

    public void setChatAudioTipWindowNew(LinearLayout chatAudioTipWindowNew) {
        this.chatAudioTipWindowNew = chatAudioTipWindowNew;
    }

    public LinearLayout getChatAudioTipWindowCancel() {
        return chatAudioTipWindowCancel;
    }

    public void setChatAudioTipWindowCancel(LinearLayout chatAudioTipWindowCancel) {
        this.chatAudioTipWindowCancel = chatAudioTipWindowCancel;
    }

    //录音view的touch事件

    public void setRecordViewListener(RecordViewListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; onClick and dispatchTouchEvent check it before calling.
     */
    private RecordViewListener listener;

    public RecordSearchView(Context context){
        this(context,null);
    }

    public RecordSearchView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    @SuppressLint("InflateParams")
    public RecordSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflated with no parent, so the layout params of the XML root are not applied; the view
        // is attached to this layout by the addView below.
        view = LayoutInflater.from(context).inflate(R.layout.sdk_ui_record_bottom,null);
        searchKnowledgeRoot = view.findViewById(R.id.search_knowledge_root);
        // The four button parts all send their clicks to onClick; the tip views get no click
        // listener.
        searchKnowledgeRoot.setOnClickListener(this);
        knowledgeRecordEvent = view.findViewById(R.id.knowledge_record_event);
        knowledgeRecordEvent.setOnClickListener(this);
        knowledgeRecordImg = view.findViewById(R.id.knowledge_record_img);
        knowledgeRecordImg.setOnClickListener(this);
        knowledgeRecordText = view.findViewById(R.id.knowledge_record_text);
        knowledgeRecordText.setOnClickListener(this);
        chatAudioTipTextNew = view.findViewById(R.id.chat_audio_tip_text_new);
        chatAudioTipImageNew = view.findViewById(R.id.chat_audio_tip_image_new);
        chatAudioTipWindowNew = view.findViewById(R.id.chat_audio_tip_window_new);
        chatAudioTipWindowCancel = view.findViewById(R.id.chat_audio_tip_window_cancel);
        windowAllRl = view.findViewById(R.id.window_all_rl);



        // The overlay and the recording tip start hidden and appear only on a qualifying down.
        windowAllRl.setVisibility(GONE);
        chatAudioTipWindowNew.setVisibility(View.GONE);

        addView(view);
    }

    @Override
    public void onClick(View v) {
        // The bar root and the record area both report a plain click, while the image and the text
        // have their own callbacks. Nothing happens without a listener or for any other id.
        int vid = v.getId();
        if(listener != null ){
            if(vid == R.id.search_knowledge_root){
                listener.click();
            }else if(vid == R.id.knowledge_record_event){
                listener.click();

            }else if(vid == R.id.knowledge_record_img){
                listener.recordImg();
            }else if(vid == R.id.knowledge_record_text){
                listener.recordText();
            }
        }
    }




    /**
     * dispatchTouchEvent中应该分发处理touch事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        // Coordinates are relative to this view and cut to whole pixels for the band check.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (eventAction) {

            case MotionEvent.ACTION_DOWN://按下
                // A down outside the button returns false, and later events of the gesture are
                // not delivered.
                if (!wantToCancle(x, y)) {
                    // Downs at 1000 ms and then 1200 ms leave isRecord false for the second one,
                    // since 200 < 300. That gesture then shows no tips, skips recordActionDown and
                    // reports nothing on up.
                    isRecord = isFastClick();
                    if (isRecord) {
                        windowAllRl.setVisibility(VISIBLE);
                        setVisibility(VISIBLE);
                        chatAudioTipWindowNew.setVisibility(View.VISIBLE);
                        // The pressed look is gray text and the pressed voice image; up and cancel
                        // put back the blue text and the long-press image.
                        knowledgeRecordText.setTextColor(context.getResources().getColor(R.color.c_ui_666666));
                        knowledgeRecordImg.setImageDrawable(getResources().getDrawable(R.drawable.ui_record_voice_nor));
                        if (listener != null) {
                            listener.recordActionDown();
                        }
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                // Runs whether or not recording started, and only changes which of the two tips is
                // visible.
                if (!wantToCancle(x, y)) {
                    chatAudioTipWindowNew.setVisibility(View.VISIBLE);
                    chatAudioTipWindowCancel.setVisibility(View.GONE);
                } else {
                    chatAudioTipWindowNew.setVisibility(View.GONE);
                    chatAudioTipWindowCancel.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP://抬起
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel always resets the tips and the button look first, then tells the
                // listener how the gesture ended.
                windowAllRl.setVisibility(GONE);
                chatAudioTipWindowNew.setVisibility(View.GONE);
                chatAudioTipWindowCancel.setVisibility(View.GONE);
                knowledgeRecordText.setTextColor(context.getResources().getColor(R.color.c_ui_1a81d1));
                knowledgeRecordImg.setImageDrawable(getResources().getDrawable(R.mipmap.sdk_ui_voice_longpress));

                // Confirm is reported on an up inside the button and cancel otherwise, matching
                // the tip shown during the move.
                if (isRecord && listener != null) {
                    // With a height of 120, an up at y = 270 lies past 220, outside the band, so
                    // cancel is reported. ACTION_CANCEL always reports cancel.
                    if (eventAction == MotionEvent.ACTION_UP && !wantToCancle(x, y)) {
                        listener.recordActionConfirmUp();
                    }else{
                        listener.recordActionCancelUp();
                    }
                }
                // Cleared even with no listener, so the next gesture starts from a clean state.
                isRecord = false;

                break;
        }

        // The children get the event too, for their clicks; returning true keeps the gesture here.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * 判断手指是否移出期望的范围;
     */
    private boolean wantToCancle(int x, int y) {
        // 超过按钮的宽度
        if (x < 0 || x > getWidth()) {
            // Horizontally there is no tolerance: x must lie within 0..getWidth(), ends included.
            return true;
        }
        // 超过按钮的高度
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            // With a height of 120, any y from -100 to 220 counts as inside, and y = 221 cancels.
            return true;
        }

        return false;
    }


    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis(); //当前系统时间
        boolean isAllowClick = false;//是否允许点击
        // Returns true when at least 300 ms have passed since the previous call. Because a
        // rejected call still moves lastClickTime, repeated quick taps keep failing: with a
        // previous call at 10000, a call at 10250 fails, and so does one at 10500.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
