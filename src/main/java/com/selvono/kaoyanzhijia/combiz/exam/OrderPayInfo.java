/*
 * Each field has a getter and nothing here assigns one, so callers only read the parts the
 * response filled in; a part left out reads as null.
 */
package com.selvono.kaoyanzhijia.combiz.exam;

/**
 * What the pay centre answers for an order: the WeChat pay request fields, or the Alipay order
 * string.
 */
public class OrderPayInfo {
    private WxpayInfoBean wxpayInfo;
    /**
     * The Alipay part is one opaque string rather than separate fields.
     */
    private String alipayInfo;

    public WxpayInfoBean getWxpayInfo() {
        return wxpayInfo;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    /**
     * All six WeChat pay values are kept as strings, timeStamp included, with no parsing or checks
     * here.
     */
    public static class WxpayInfoBean {
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageValue;
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
