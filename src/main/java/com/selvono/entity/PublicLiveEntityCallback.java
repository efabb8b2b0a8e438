/*
 * Reads the response body as text and binds it with Gson to LiveEntity; the parse method may throw
 * any Exception, and subclasses supply the remaining methods.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class PublicLiveEntityCallback extends Callback<LiveEntity> {

    @Override
    public LiveEntity parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        LiveEntity entity = new Gson().fromJson(str, LiveEntity.class);
        return entity;
    }
}
