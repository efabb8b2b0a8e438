package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * The component API's area list (Gson).
 */
public class AreaResult {
    /**
     * Null when the response has no "datas" array.
     */
    private AreaChildren[] datas;

    public AreaChildren[] getDatas() {
        return datas;
    }

}
