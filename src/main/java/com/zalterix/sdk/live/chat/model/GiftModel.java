/*
 * Holds one gift offered on the gift board, as read from the live API. It has only getters, so
 * Gson sets the fields through reflection and they are read-only to other code.
 */
package com.zalterix.sdk.live.chat.model;

/** A gift of the gift board, as the live API lists it (parsed with Gson). */
public class GiftModel {
    private String pid;
    private String name;
    /**
     * Raw LiveLanguage JSON; GiftItemAdapter passes it with name to GiftUtil.getStringByLang to
     * pick the label.
     */
    private String nameLanguage;
    private int point;
    private String imgUrl;
    private String hotIndex;
    private String unit;
    private String unitLanguage;
    private int batchPresent;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getNameLanguage() {
        return nameLanguage;
    }

    public int getPoint() {
        return point;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHotIndex() {
        return hotIndex;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitLanguage() {
        return unitLanguage;
    }

    public int getBatchPresent() {
        return batchPresent;
    }
}
