/* Stand-in for skin-support (skin.support), not served by any registry: no skin switching, the view keeps its own resources. */
package skin.support;

import android.content.Context;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatManager {
    /**
     * skin-support's init returns the manager; this one returns nothing.
     */
    public static void init(Context context) {
        SkinCompatResources.init(context);
    }
}
