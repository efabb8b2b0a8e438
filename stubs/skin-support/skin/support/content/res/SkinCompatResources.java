/* Stand-in for skin-support (skin.support), not served by any registry: no skin switching, the view keeps its own resources. */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Every lookup returns the app's own resource through ContextCompat, whereas skin-support resolves
 * it from a loaded skin package first.
 */
public class SkinCompatResources {
    private static SkinCompatResources instance;
    private final Context context;

    private SkinCompatResources(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called by SkinCompatManager.init. */
    public static void init(Context context) {
        instance = new SkinCompatResources(context);
    }

    public static SkinCompatResources getInstance() {
        return instance;
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
