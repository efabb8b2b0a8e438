/* Stand-in for skin-support (skin.support), not served by any registry: no skin switching, the view keeps its own resources. */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SkinCompatProgressBar extends ProgressBar {
    public SkinCompatProgressBar(Context context) {
        super(context);
    }

    public SkinCompatProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Re-reads skin resources; with no skins loaded there is nothing to change. */
    public void applySkin() {
    }
}
