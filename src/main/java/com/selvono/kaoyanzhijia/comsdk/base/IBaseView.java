/*
 * Contract for views that show a message, as text or a resource id, and a loading indicator.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

public interface IBaseView {

    /**
     * 显示信息
     */
    void showMessage(String message);

    /**
     * 显示信息
     */
    void showMessage(int message);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

}
