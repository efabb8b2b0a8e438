/*
 * Mirrors one gift as a gift message carries it: id, display name, price in points, picture, unit
 * and quantity. It has plain getters and setters, so Gson can fill it or code can build it field
 * by field.
 */
package com.zalterix.sdk.live.chat.model;

/** A gift as the gift message carries it (parsed with Gson); nameLanguage and unitLanguage are LiveLanguage JSON. */
public class GiftContent {
    private String pid;
    private String name;
    /**
     * Kept as a raw JSON string, not a LiveLanguage object, so it must be parsed before use.
     */
    private String nameLanguage;
    private int point;
    private String imgUrl;
    private String hotIndex;
    private String unit;
    /**
     * Like nameLanguage, a raw LiveLanguage JSON string, here for the unit.
     */
    private String unitLanguage;
    /**
     * May be 0 or negative when unset; Gift.setGiftContent counts any value below 1 as a single
     * gift.
     */
    private int quantity;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLanguage() {
        return nameLanguage;
    }

    public void setNameLanguage(String nameLanguage) {
        this.nameLanguage = nameLanguage;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHotIndex() {
        return hotIndex;
    }

    public void setHotIndex(String hotIndex) {
        this.hotIndex = hotIndex;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitLanguage() {
        return unitLanguage;
    }

    public void setUnitLanguage(String unitLanguage) {
        this.unitLanguage = unitLanguage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
