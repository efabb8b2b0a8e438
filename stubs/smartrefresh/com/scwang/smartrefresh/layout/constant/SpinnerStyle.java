// Stand-in for SmartRefreshLayout 1.1.x's SpinnerStyle (com.scwang.smartrefresh:SmartRefreshLayout).
// How a header/footer moves; the stand-in layout moves every style as Translate.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
