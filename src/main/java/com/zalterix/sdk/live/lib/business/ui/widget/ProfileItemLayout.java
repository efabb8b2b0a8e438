/*
 * A settings row that shows a header, a content text, an optional divider and an arrow. The
 * constructor reads the header, the content and the divider flag from XML attributes before
 * initView, so the inflated views receive those values. The setters change the texts later, and
 * setDisableMode turns the row into a non-interactive item by disabling it and hiding the arrow.
 */
package com.zalterix.sdk.live.lib.business.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.R;

public class ProfileItemLayout extends RelativeLayout {

    private String headerText;
    private String contentText;
    private TextView headerView;
    private TextView contentView;
    private View arrowView;
    private View dividerView;
    /**
     * Also the fallback passed to getBoolean, so the divider shows unless the attribute sets it to
     * false.
     */
    private boolean needShowDivider = true;

    public ProfileItemLayout(Context context) {
        this(context,null);
    }

    public ProfileItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProfileItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProfileItemLayout);
        headerText = array.getString(R.styleable.ProfileItemLayout_headerText);
        contentText = array.getString(R.styleable.ProfileItemLayout_contentText);
        needShowDivider = array.getBoolean(R.styleable.ProfileItemLayout_needShowDivider,true);
        // The TypedArray is recycled once all three values have been copied into fields.
        array.recycle();

        initView();
    }

    public void setHeaderText(String headerText) {
        // A null header is ignored here, while setContentText passes null straight to setText.
        if(headerView!=null && headerText!=null){
            headerView.setText(headerText);
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the parent attaches the row's children directly to this
        // RelativeLayout, so view is this layout itself.
        View view = inflater.inflate(R.layout.profile_item_layout_live_lib_yxtsdk, this);

        headerView = view.findViewById(R.id.header_view);
        contentView = view.findViewById(R.id.content_view);
        arrowView = view.findViewById(R.id.arrow_view);
        dividerView = view.findViewById(R.id.divider_view);

        headerView.setText(headerText);
        contentView.setText(contentText);
        if(needShowDivider){
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    public void setContentText(String contentText) {
        contentView.setText(contentText);
    }

    public String getContentText(){
        return contentView.getText().toString();
    }

    public void setDisableMode(){
        // setEnabled changes only this row's own enabled state, not the state of its child views.
        setEnabled(false);
        arrowView.setVisibility(GONE);
    }
}
