package com.selvono.kaoyanzhijia;

import com.selvono.utils.ILog;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads an app API answer ({success, message, entity}) as a JSONObject, for the screens whose
 * entity has no bean; a network error is only logged.
 */
public abstract class JsonEntityCallback extends Callback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once. Text that is not JSON throws here, and the library then
        // reports it through onError.
        return new JSONObject(response.body().string());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Screens that must stop a spinner or reset state override this.
        ILog.i("request failed: " + e.getMessage());
    }
}
