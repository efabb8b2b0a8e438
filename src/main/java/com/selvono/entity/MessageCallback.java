/*
 * Parses the whole response body as text and binds it with Gson to MessageEntity; subclasses must
 * still implement the remaining abstract callback methods.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MessageCallback extends Callback<MessageEntity> {

    @Override
    public MessageEntity parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        MessageEntity entity = new Gson().fromJson(str, MessageEntity.class);
        return entity;
    }
}
