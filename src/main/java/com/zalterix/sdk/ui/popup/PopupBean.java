package com.zalterix.sdk.ui.popup;

/**
 * One row of CustomPopupWidow: icon, name and badge count; tag is what a click reports.
 */
public class PopupBean {
    private String tag;
    private int drawable;
    private String name;
    private int count;

    /**
     * There are no setters, so a changed row needs a new bean. Rows with equal tags report the
     * same click.
     */
    public PopupBean(String tag, int drawable, String name, int count) {
        this.tag = tag;
        this.drawable = drawable;
        this.name = name;
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
