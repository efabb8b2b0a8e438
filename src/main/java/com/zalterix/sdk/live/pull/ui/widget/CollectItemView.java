/*
 * A form row made of a title TextView and an EditText, filled from the CollectItemView XML
 * attributes when built and changed later through its setters. The headerText, contentText and
 * contextHintText attributes become the title, the text and the hint, and canInputText, which
 * defaults to true, decides whether the field accepts typing.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.pull.R;

/**
 * 信息收集表单 子项
 */
public class CollectItemView extends FrameLayout {

    private Context context;

    private TextView titleView;
    private EditText contentView;

    public CollectItemView(Context context) {
        this(context, null);
    }

    public CollectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read and the TypedArray recycled before any view exists, and bindData
        // receives the values afterwards. A missing string attribute comes back as null, which
        // shows as empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollectItemView);
        String headerText = a.getString(R.styleable.CollectItemView_headerText);
        String contentText = a.getString(R.styleable.CollectItemView_contentText);
        String contextHintText = a.getString(R.styleable.CollectItemView_contextHintText);
        boolean canInputText = a.getBoolean(R.styleable.CollectItemView_canInputText, true);
        a.recycle();
        // Stored before initViews runs, because initViews inflates with it.
        this.context = context;
        initViews();
        bindData(headerText, contentText, contextHintText, canInputText);
    }

    private void initViews() {
        // Inflated with a null parent, so the XML root's layout attributes are not applied and
        // addView gives it this FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.collect_item_view_live_pull_yxtsdk, null);
        addView(view);

        titleView = view.findViewById(R.id.item_title_view);
        contentView = view.findViewById(R.id.item_content_view);

    }

    private void bindData(String headerText, String contentText, String contentHint, boolean canInput) {
        titleView.setText(headerText);
        contentView.setText(contentText);
        contentView.setHint(contentHint);
        // 如果不能输入，禁掉输入框，但保留点击监听
        if (!canInput) {
            // Turning off focus keeps the keyboard from opening, and TYPE_NULL together with a
            // null key listener block typed input. The text then changes only through
            // setContextText or through setText on getContentView.
            contentView.setFocusable(false);
            contentView.setInputType(EditorInfo.TYPE_NULL);
            contentView.setKeyListener(null);
        }
    }

    /**
     * 设置输入框文案
     * @param contextText 文案
     */
    public void setContextText(String contextText) {
        contentView.setText(contextText);
    }

    /**
     * 获取输入的内容
     * @return 输入框中的文本
     */
    public String getContentText() {
        return contentView.getText().toString();
    }

    public EditText getContentView() {
        return contentView;
    }

    /**
     * 设置输入框最长输入长度
     * @param maxLength 最长输入长度
     */
    public void setContentMaxLength(int maxLength) {
        // Replaces every filter set before with a single length cap. For example, 10 lets at most
        // 10 characters be typed.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置输入框类型
     * @param inputType 输入类型
     */
    public void setContentInputType(int inputType) {
        contentView.setInputType(inputType);
    }
}
