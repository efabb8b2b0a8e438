// Stand-in for com.github.nitrico.lastadapter.TypeHandler (LastAdapter 2.x): picks a row layout per
// item.
package com.github.nitrico.lastadapter;

public interface TypeHandler {
    ItemType getItemType(Object item, int position);
}
