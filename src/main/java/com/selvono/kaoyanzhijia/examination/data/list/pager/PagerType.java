package com.selvono.kaoyanzhijia.examination.data.list.pager;

import com.selvono.kaoyanzhijia.combiz.module.dialog.FilterPopupWindow;

/**
 * One paper type (getPaperTypeList), shown as a choice in the type filter.
 */
public class PagerType implements FilterPopupWindow.ISelectorModel {
    /**
     * Both fields are set only by the constructor and there are no setters, so an instance never
     * changes after creation.
     */
    private int typeId;
    private String title;

    public PagerType(int typeId, String title) {
        this.typeId = typeId;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }
}
