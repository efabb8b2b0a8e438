/*
 * Reads the response body into a string and binds it with Gson to PublicEntity; concrete
 * subclasses supply the rest of the callback methods.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicEntityCallback extends Callback<PublicEntity> {

    @Override
    public PublicEntity parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        PublicEntity entity = new Gson().fromJson(str, PublicEntity.class);
        return entity;
    }
}
