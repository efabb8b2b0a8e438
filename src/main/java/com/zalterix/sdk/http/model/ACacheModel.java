/*
 * Holds a response's status code and body as an immutable Serializable value that ACache writes to
 * a file and reads back; the fixed serialVersionUID keeps stored files readable.
 */
package com.zalterix.sdk.http.model;

import java.io.Serializable;

/**
 * A cached response: status code and body text.
 */
public class ACacheModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int code;
    private final String responseBody;

    public ACacheModel(int code, String responseBody) {
        this.code = code;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
