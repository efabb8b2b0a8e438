/*
 * Holds the settings for a two-button dialog, with separate left and right button labels, through
 * chained setters that each return this; the getters read the values back when the dialog is
 * built. Every text field has a String overload and an int resource overload, and the int overload
 * is resolved through the stored Context when it is called. A later call to either overload
 * overwrites the earlier value.
 */
package com.zalterix.sdk.live.lib.helper;

import android.content.Context;

/**
 * description:对话框构造器，链式调用模式
 */

public class TwoButtonDialogBuilder {
    /**
     * Needed only by the int resource overloads, which call getString on it, so it must be
     * non-null before they are used.
     */
    private Context context;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 左按钮
     */
    private String leftButtonText;
    /**
     * 右按钮
     */
    private String rightButtonText;
    /**
     * 是否可取消
     */
    private boolean cancelable;
    /**
     * 是否拦截按键
     * true 为 需要拦截  false为 不拦截 按键事件
     */
    private boolean canKeyBack;

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanKeyBack() {
        return canKeyBack;
    }

    public TwoButtonDialogBuilder(Context context) {
        this.context = context;
    }

    public TwoButtonDialogBuilder setTitle(int resId) {
        title = context.getString(resId);
        return this;
    }

    public TwoButtonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TwoButtonDialogBuilder setContent(int resId) {
        content = context.getString(resId);
        return this;
    }

    public TwoButtonDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Left and right labels are stored independently; a label that is never set stays null.
     */
    public TwoButtonDialogBuilder setLeftButtonText(int resId) {
        leftButtonText = context.getString(resId);
        return this;
    }

    public TwoButtonDialogBuilder setLeftButtonText(String buttonText) {
        this.leftButtonText = buttonText;
        return this;
    }

    public TwoButtonDialogBuilder setRightButtonText(int resId) {
        rightButtonText = context.getString(resId);
        return this;
    }

    public TwoButtonDialogBuilder setRightButtonText(String buttonText) {
        this.rightButtonText = buttonText;
        return this;
    }

    /**
     * Both boolean options start as false unless their setters are called.
     */
    public TwoButtonDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 设置是否需要返回键功能(默认 要false)
     * @param canKeyBack
     * @return
     */
    public TwoButtonDialogBuilder setCanKeyBack(boolean canKeyBack) {
        this.canKeyBack = canKeyBack;
        return this;
    }
}
