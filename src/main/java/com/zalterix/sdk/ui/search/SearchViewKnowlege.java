/*
 * Skinnable search bar that inflates a search layout into itself and exposes its inner views
 * through getters so callers can restyle them. The constructor inflates and adds the layout, then
 * initView binds each child by id and registers this view as the click handler for the voice,
 * photo and cancel controls. onClick turns those taps into record, openCamera and cancel calls on
 * the SearchViewListener. Until setListener is called, taps are ignored.
 */
package com.zalterix.sdk.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.sdk.ui.R;

import skin.support.widget.SkinCompatButton;
import skin.support.widget.SkinCompatEditText;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatRelativeLayout;

public class SearchViewKnowlege extends SkinCompatLinearLayout implements View.OnClickListener {

    /**
     * Voice and photo tap targets; both route clicks to onClick.
     */
    private SkinCompatRelativeLayout micrContainer, cameraContainer;

    private SkinCompatButton quitBtn;

    /**
     * Null until setListener is called; onClick drops taps while it is null.
     */
    private SearchViewListener listener;

    private SkinCompatRelativeLayout searchRoot;
    private SkinCompatRelativeLayout transparentRoot;
    private SkinCompatRelativeLayout searchContainer;
    private SkinCompatEditText searchEdit;
    private SkinCompatRelativeLayout micrCameraContainer;
    private SkinCompatImageView searchImgBg;

    private SkinCompatImageView searchImg;

    public SearchViewKnowlege(Context context) {
        this(context, null);
    }

    public SearchViewKnowlege(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchViewKnowlege(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no parent, so addView attaches it with this LinearLayout's default params
        // rather than the XML root's.
        View view = LayoutInflater.from(context).inflate(R.layout.sdk_ui_view_search, null);
        addView(view);
        initView(view);
    }

    /**
     * The voice, photo and cancel ids must exist in the layout, or setOnClickListener here throws
     * NullPointerException.
     */
    private void initView(View view) {
        searchRoot=view.findViewById(R.id.ui_kng_search_root);
        transparentRoot=view.findViewById(R.id.ui_kng_search_edit_layout);
        searchContainer=view.findViewById(R.id.ui_kng_search_container);
        searchImgBg=view.findViewById(R.id.ui_kng_search_imgbg);
        searchImg=view.findViewById(R.id.ui_bm1);
        searchEdit=view.findViewById(R.id.ui_knowledge_search_input);
        micrCameraContainer=view.findViewById(R.id.ui_knowledge_search_voice_root);
        micrContainer = view.findViewById(R.id.ui_kng_search_voice);
        micrContainer.setOnClickListener(this);

        cameraContainer = view.findViewById(R.id.ui_kng_search_photo);
        cameraContainer.setOnClickListener(this);

        quitBtn = view.findViewById(R.id.ui_kng_search_cancel);
        quitBtn.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setListener(SearchViewListener listener) {
        this.listener = listener;
    }


    /**
     * These getters return the same instances bound in initView, so changes callers make show in
     * the displayed bar.
     */
    public SkinCompatRelativeLayout getSearchRoot() {
        return searchRoot;
    }

    public SkinCompatRelativeLayout getTransparentRoot() {
        return transparentRoot;
    }

    public SkinCompatRelativeLayout getSearchContainer() {
        return searchContainer;
    }

    public SkinCompatImageView getSearchImgBg() {
        return searchImgBg;
    }

    public SkinCompatImageView getSearchImg() {
        return searchImg;
    }

    public SkinCompatEditText getSearchEdit() {
        return searchEdit;
    }

    public SkinCompatRelativeLayout getMicrCameraContainer() {
        return micrCameraContainer;
    }

    public SkinCompatRelativeLayout getCameraContainer() {
        return cameraContainer;
    }

    @Override
    public void onClick(View v) {
        // One handler serves three controls, so the tapped view's id picks the callback.
        int id = v.getId();
        // Taps that arrive before a listener is set are discarded without being queued.
        if (listener != null) {
            if (id == R.id.ui_kng_search_voice) {
                listener.record();
            } else if (id == R.id.ui_kng_search_photo) {
                listener.openCamera();
            } else if (id == R.id.ui_kng_search_cancel) {
               listener.cancel();
            }
        }
    }
}
