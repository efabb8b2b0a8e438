package com.selvono.kaoyanzhijia.combiz.module.bean;

/**
 * What to share and where: shareType is the platform code set by ShareDialog (1 WeChat,
 * 2 WeChat Moments, 3 QQ, 4 QQ zone); imageData is a drawable resource id.
 */
public class ShareBean {
    private String title;
    private String text;
    private String titleUrl;
    /**
     * This stays 0, meaning no resource, unless setImageData is called.
     */
    private int imageData;
    /**
     * This stays 0 until set, which is outside the platform codes 1 to 4.
     */
    private int shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setImageData(int imageData) {
        this.imageData = imageData;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
