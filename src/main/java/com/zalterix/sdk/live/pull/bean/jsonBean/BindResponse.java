package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * The answer to binding WeChat: points given (Gson).
 */
public class BindResponse {
    /**
     * Zero when the response leaves out largessPoint, the Gson default.
     */
    private int largessPoint;

    public int getLargessPoint() {
        return largessPoint;
    }

}
