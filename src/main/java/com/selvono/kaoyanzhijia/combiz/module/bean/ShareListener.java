/*
 * Callbacks for a share's outcome: completed, failed or cancelled.
 */
package com.selvono.kaoyanzhijia.combiz.module.bean;

public interface ShareListener {
    void onComplete();

    void onError();

    void onCancel();
}
