package com.zalterix.sdk.live.pull.bean;

import com.zalterix.sdk.live.chat.model.GiftModel;

import java.util.List;

/**
 * The live API's gift list (Gson).
 */
public class GiftEntity {
    private List<GiftModel> datas;

    /**
     * Null when the answer has no datas field.
     */
    public List<GiftModel> getDatas() {
        return datas;
    }

}
