/*
 * Callback interface whose single method reports an item click with an int.
 */
package com.selvono.community.interfaceUtils;

public interface OnSingleItemClicListener {
    void OnItemClickListener(int group);
}
