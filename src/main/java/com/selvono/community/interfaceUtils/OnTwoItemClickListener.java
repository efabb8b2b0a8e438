/*
 * Callback pair reporting an item click and a join click, each with an int.
 */
package com.selvono.community.interfaceUtils;

public interface OnTwoItemClickListener {
    void OnItemClickListener(int group);

    void OnItemJoinClickListener(int group);
}
