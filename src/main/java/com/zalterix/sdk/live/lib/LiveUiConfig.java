/*
 * Holds the host app's styling for the live screens: status bar color, toolbar height, color, back
 * icon, title size and color, and button text color. Each int field is read and written through
 * its own accessor with no checks or conversion. A field never set stays 0, which the class
 * comment treats as keeping the default.
 */
package com.zalterix.sdk.live.lib;

/**
 * The host app's look for the live screens: resource ids, 0 where the app keeps the default.
 */
public class LiveUiConfig {
    /**
     * Values are stored exactly as given; nothing here validates units or resource ids.
     */
    private int statusBarColor;
    private int toolbarHeight;
    private int toolbarColor;
    private int toolbarBackIcon;
    private int toolbarTitleSize;
    private int toolbarTitleColor;
    private int toolbarBtnTextColor;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public int getToolbarBackIcon() {
        return toolbarBackIcon;
    }

    public void setToolbarBackIcon(int toolbarBackIcon) {
        this.toolbarBackIcon = toolbarBackIcon;
    }

    public int getToolbarTitleSize() {
        return toolbarTitleSize;
    }

    public void setToolbarTitleSize(int toolbarTitleSize) {
        this.toolbarTitleSize = toolbarTitleSize;
    }

    public int getToolbarTitleColor() {
        return toolbarTitleColor;
    }

    public void setToolbarTitleColor(int toolbarTitleColor) {
        this.toolbarTitleColor = toolbarTitleColor;
    }

    public int getToolbarBtnTextColor() {
        return toolbarBtnTextColor;
    }

    public void setToolbarBtnTextColor(int toolbarBtnTextColor) {
        this.toolbarBtnTextColor = toolbarBtnTextColor;
    }
}
