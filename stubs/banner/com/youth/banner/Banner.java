// Stand-in for Banner 1.x (com.youth.banner), which no registry serves. The project only binds it
// as a view type, so it is a plain frame.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
