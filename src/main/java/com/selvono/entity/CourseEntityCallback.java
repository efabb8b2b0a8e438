/*
 * Turns an HTTP response into a CourseEntity by reading the whole body as text and binding it with
 * Gson; subclasses must supply the remaining callback methods.
 */
package com.selvono.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class CourseEntityCallback extends Callback<CourseEntity> {

    @Override
    public CourseEntity parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        CourseEntity entity = new Gson().fromJson(str, CourseEntity.class);
        return entity;
    }
}
