/*
 * Skinnable study page header that inflates a layout with scan, search, record and chat controls
 * plus a red-dot image. The constructor binds each child by id, registers this view as the click
 * handler for the four tap areas and then adds the layout. onClick maps each tap area to scan,
 * search, record or chat on the SearchViewListener. Getters expose the bound views so callers can
 * restyle them or toggle the red dot.
 */
package com.zalterix.sdk.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.sdk.ui.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatRelativeLayout;

public class SearchViewStudy extends SkinCompatLinearLayout implements View.OnClickListener {

    private SkinCompatRelativeLayout innerRoot;
    private SkinCompatRelativeLayout rltScan;
    private SkinCompatImageView imgScan;
    private SkinCompatRelativeLayout rltSearch;
    private SkinCompatImageView imgSearch;
    private SkinCompatRelativeLayout rltRecord;
    private SkinCompatImageView imgRecord;
    private SkinCompatRelativeLayout rltChat;
    private SkinCompatImageView imgChat;
    private SkinCompatImageView imgRedPoint;

    /**
     * Shared by setSearchViewListener and setListener; whichever is called last wins, and while it
     * is null taps are ignored.
     */
    private SearchViewListener listener;


    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }


    public SearchViewStudy(Context context) {
        this(context, null);
    }

    public SearchViewStudy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchViewStudy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so addView at the end attaches it with this LinearLayout's
        // default params.
        View view = LayoutInflater.from(context).inflate(R.layout.sdk_ui_study_head, null);
        innerRoot=view.findViewById(R.id.inner_root_ui);

        // Each tap area must exist in the layout, or setOnClickListener throws
        // NullPointerException during construction.
        rltScan=view.findViewById(R.id.study_scan_ui);
        rltScan.setOnClickListener(this);
        imgScan=view.findViewById(R.id.img_scan_ui);

        rltSearch=view.findViewById(R.id.search_layout_ui);
        rltSearch.setOnClickListener(this);
        imgSearch=view.findViewById(R.id.sss_ui);

        // The record tap area is the layout's img_record_ui; the microphone image inside it is
        // img_mic_ui.
        rltRecord=view.findViewById(R.id.img_record_ui);
        rltRecord.setOnClickListener(this);
        imgRecord=view.findViewById(R.id.img_mic_ui);

        rltChat=view.findViewById(R.id.notice_layout_ui);
        rltChat.setOnClickListener(this);
        imgChat=view.findViewById(R.id.msg_icon_ui);
        // Only bound here, never changed by this class; callers reach it through getImgRedPoint.
        imgRedPoint=view.findViewById(R.id.msg_icon_tip_ui);


        // Added only after every child is bound, so the getters all return views once construction
        // finishes.
        addView(view);
    }

    public void setListener(SearchViewListener listener) {
        this.listener = listener;
    }

    /**
     * Each getter returns the instance bound in the constructor, so changes apply to the displayed
     * header.
     */
    public SkinCompatRelativeLayout getInnerRoot() {
        return innerRoot;
    }

    public SkinCompatRelativeLayout getRltScan() {
        return rltScan;
    }

    public SkinCompatImageView getImgScan() {
        return imgScan;
    }

    public SkinCompatRelativeLayout getRltSearch() {
        return rltSearch;
    }

    public SkinCompatImageView getImgSearch() {
        return imgSearch;
    }

    public SkinCompatRelativeLayout getRltRecord() {
        return rltRecord;
    }

    public SkinCompatImageView getImgRecord() {
        return imgRecord;
    }

    public SkinCompatImageView getImgChat() {
        return imgChat;
    }

    public SkinCompatImageView getImgRedPoint() {
        return imgRedPoint;
    }

    @Override
    public void onClick(View v) {
        // The id of the tapped tap area, not of an image inside it, selects the callback.
        int id = v.getId();
        if (listener != null) {
            if (id == R.id.study_scan_ui) {
                listener.scan();
            } else if (id == R.id.search_layout_ui) {
                listener.search();
            } else if (id == R.id.img_record_ui) {
               listener.record();
            } else if (id == R.id.notice_layout_ui) {
                listener.chat();
            }
        }
    }
}
