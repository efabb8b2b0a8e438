/*
 * Collects the settings for a one-button dialog through chained setters that each return this, and
 * exposes them through getters for the code that builds the dialog. The resource-id overloads
 * resolve their string right away through the stored Context. Whichever overload is called last
 * for a field sets its value.
 */
package com.zalterix.sdk.live.lib.helper;

import android.content.Context;

/**
 * description:对话框构造器，链式调用模式
 */

public class SingleButtonDialogBuilder {
    /**
     * Used only by the int resource overloads to look up strings, so it must be non-null before
     * any of them is called.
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
     * 按钮
     */
    private String buttonText;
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

    public String getButtonText() {
        return buttonText;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanKeyBack() {
        return canKeyBack;
    }

    public SingleButtonDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Resolves the string at call time and replaces any title set earlier by either overload.
     */
    public SingleButtonDialogBuilder setTitle(int resId) {
        title = context.getString(resId);
        return this;
    }

    public SingleButtonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleButtonDialogBuilder setContent(int resId) {
        content = context.getString(resId);
        return this;
    }

    public SingleButtonDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public SingleButtonDialogBuilder setButtonText(int resId) {
        buttonText = context.getString(resId);
        return this;
    }

    public SingleButtonDialogBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    /**
     * Defaults to false when never set, as canKeyBack does.
     */
    public SingleButtonDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 设置是否需要返回键功能(默认 要false)
     * @param canKeyBack
     * @return
     */
    public SingleButtonDialogBuilder setCanKeyBack(boolean canKeyBack) {
        this.canKeyBack = canKeyBack;
        return this;
    }
}
