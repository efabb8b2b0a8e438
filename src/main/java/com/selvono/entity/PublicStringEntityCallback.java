/*
 * Consumes the whole response body as a string and binds it with Gson to PublicStringEntity;
 * subclasses must implement the remaining abstract callback methods before use.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicStringEntityCallback extends Callback<PublicStringEntity> {

    @Override
    public PublicStringEntity parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        PublicStringEntity entity = new Gson().fromJson(str, PublicStringEntity.class);
        return entity;
    }
}
