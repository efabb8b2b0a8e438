/*
 * Pads the top of a RelativeLayout by the status bar height on API 19 and above, so its content is
 * not drawn under the status bar. Every constructor chains to the three-argument one, which stores
 * the context and applies the padding once.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;

public class FragmentRelativeLayout extends RelativeLayout {

    private Context mContext;

    public FragmentRelativeLayout(Context context) {
        this(context, null);
    }

    public FragmentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        //解决状态栏侵入界面内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets all four sides, so any padding given in XML is replaced, not added to.
            setPadding(0, DeviceUtils.getStatusBarHeight(mContext), 0, 0);
        }
    }
}
