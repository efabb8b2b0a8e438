/*
 * Builds a horizontal bar in code: a weighted EditText, a Send button, and an Ask button hidden
 * until setQuestionViewVisibility(true). Both buttons go through send. It trims the text and drops
 * it when it is empty or no listener is set. Otherwise it clears the field and hands the text to
 * onSendClick or onSendQuestionClick. The keyboard helpers act on the same field.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalterix.sdk.live.lib.utils.ViewHelper;

/**
 * Chat input bar: a text field with a send button and, when enabled, an ask-question button.
 * The typed text goes to the listener and the field is cleared.
 */
public class InputPanel extends LinearLayout {

    private final EditText inputView;
    private final Button questionView;
    private InputPanelListener listener;

    public InputPanel(Context context) {
        this(context, null);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        // Width 0 with weight 1 lets the field take whatever space the buttons leave.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendView = new Button(context);
        sendView.setText("Send");
        addView(sendView);
        questionView = new Button(context);
        questionView.setText("Ask");
        questionView.setVisibility(GONE);
        addView(questionView);
        sendView.setOnClickListener(v -> send(false));
        questionView.setOnClickListener(v -> send(true));
    }

    private void send(boolean question) {
        String text = inputView.getText().toString().trim();
        // Whitespace-only input trims to empty and is not sent. Without a listener the field keeps
        // its text.
        if (TextUtils.isEmpty(text) || listener == null) {
            return;
        }
        // Cleared before the listener runs, so a listener that reads the field finds it empty.
        inputView.setText("");
        if (question) {
            listener.onSendQuestionClick(text);
        } else {
            listener.onSendClick(text);
        }
    }

    public void setInputMaxLength(int maxLength) {
        // Replaces any filters already on the field with this single length limit.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setQuestionViewVisibility(boolean visible) {
        questionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showSoftInput() {
        ViewHelper.showSoftInput(inputView);
    }

    /** Back pressed while the panel is open: the keyboard goes away. */
    public void onBackAction() {
        ViewHelper.hideKeyboard(inputView);
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }

    public interface InputPanelListener {
        void onSendClick(String text);

        void onSendQuestionClick(String text);
    }
}
