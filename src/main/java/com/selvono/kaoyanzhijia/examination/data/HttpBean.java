package com.selvono.kaoyanzhijia.examination.data;

/**
 * Reply of the exam API: retCode "0" means success, retMsg explains a failure, data is the payload.
 */
public class HttpBean<T> {
    private String retCode;
    private String retMsg;
    private T data;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    /**
     * Null when the reply has no data field; read it only after checking retCode.
     */
    public T getData() {
        return data;
    }
}
