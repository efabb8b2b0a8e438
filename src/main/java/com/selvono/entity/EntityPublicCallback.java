/*
 * Reads the full response body as a string and binds it with Gson to EntityPublic; the class stays
 * abstract so subclasses provide the other callback methods.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class EntityPublicCallback extends Callback<EntityPublic> {

    @Override
    public EntityPublic parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        EntityPublic entity = new Gson().fromJson(str, EntityPublic.class);
        return entity;
    }
}
