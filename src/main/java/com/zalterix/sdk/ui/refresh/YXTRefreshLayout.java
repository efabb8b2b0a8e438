/*
 * A SmartRefreshLayout that installs the common header and footer in every constructor, and
 * exposes two public methods that reapply a header and footer style on demand.
 */
package com.zalterix.sdk.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.sdk.ui.refresh.footer.YXTCommonFooter;
import com.zalterix.sdk.ui.refresh.header.LottieHeader;
import com.zalterix.sdk.ui.refresh.header.YXTCommonHeader;

public class YXTRefreshLayout extends SmartRefreshLayout {
    public YXTRefreshLayout(Context context) {
        super(context);
        setStytleComon();
    }

    public YXTRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStytleComon();
    }

    public YXTRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStytleComon();
    }

    public void init(){
        // Adds load-finish behaviour: the footer follows the content, the list scrolls to show new
        // items, and rebound takes 1500 ms. The common header and footer are then reinstalled,
        // replacing any set by setStytle1.
        setEnableFooterFollowWhenLoadFinished(true);
        setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        setReboundDuration(1500);
        setStytleComon();
    }

    public void setStytleComon() {
        setRefreshHeader(new YXTCommonHeader(getContext()));//刷新头部
        setRefreshFooter(new YXTCommonFooter(getContext()));//加载尾部
    }

    public void setStytle1(){
        // Only the header changes type, to a LottieHeader; the footer is recreated as the same
        // common footer.
        setRefreshHeader(new LottieHeader(getContext()));//刷新头部
        setRefreshFooter(new YXTCommonFooter(getContext()));//加载尾部
    }



}
