/*
 * Callback telling a listener which item was removed and where.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

public interface OnItemRemoveListener<T> {
    /**
     * 某个项目已经被移除
     */
    void itemRemoved(T item, int position);
}
