/*
 * OkHttp interceptor that reissues the same request while the response is unsuccessful, so
 * maxRetry 3 allows up to four calls; an IOException from proceed escapes at once.
 */
package com.zalterix.sdk.upgrade;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 重试拦截器: repeats a request that did not succeed, at most maxRetry more times.
 */
public class RetryIntercepter implements Interceptor {

    private final int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int retryNum = 0;
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            // Closes the unused response first, since OkHttp will not proceed again while the
            // previous one is open.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
