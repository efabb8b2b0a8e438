/*
 * Reads the full response body as a string and binds it with Gson to PublicListEntity; it stays
 * abstract so subclasses provide the other callback methods.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicListEntityCallback extends Callback<PublicListEntity> {

    @Override
    public PublicListEntity parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        PublicListEntity entity = new Gson().fromJson(str, PublicListEntity.class);
        return entity;
    }
}
