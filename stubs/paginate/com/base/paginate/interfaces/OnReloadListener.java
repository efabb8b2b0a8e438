// Stand-in for the paginate library's reload callback (JitPack only, not served here): a click on
// the empty view's refresh view.
package com.base.paginate.interfaces;

public interface OnReloadListener {
    void onReload();
}
