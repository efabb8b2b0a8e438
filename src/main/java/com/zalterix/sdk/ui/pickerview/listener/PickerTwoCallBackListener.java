package com.zalterix.sdk.ui.pickerview.listener;

import com.zalterix.sdk.ui.pickerview.bean.Children;

/** Result of a two-level (province, city) pick. */
public interface PickerTwoCallBackListener {
    /**
     * Called once with both picks; second comes from first's list.
     */
    void onSuccess(Children first, Children second);

    void onFailure();
}
