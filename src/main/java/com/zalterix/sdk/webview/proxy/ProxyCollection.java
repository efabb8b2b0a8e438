package com.zalterix.sdk.webview.proxy;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;

import com.zalterix.sdk.webview.javapoet.ProxyCollectionProcess;
import com.zalterix.sdk.webview.model.ProtocolModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 协议解析 yxtapp 协议
 */
public class ProxyCollection {
    private final String TAG = "TAG";

    /**
     * This is a prefix test only, so https URLs are also excluded.
     */
    private final String key_http_tag = "http";
    private final String key_schema_2 = "yxtapp:";
    private final String key_schema_3 = "yxtapp://";
    private final String key_param = "param";
    private final String key_success = "success";
    private final String key_fail = "fail";

    private OnProxyCallBack onProxyCallBack;
    /**
     * Keyed by the host exactly as it comes out of the trimmed Uri host in process, so a
     * registered key must match the URL's host spelling and case.
     */
    private Map<String, OnProxyCustomCallBack> mapCustomProxy;
    public ProxyCollection() {
        onProxyCallBack = new OnProxyCallBack();
        mapCustomProxy = new ConcurrentHashMap<>();
    }

    /**
     * 处理js或者其它传过来的url的协议
     *
     */
    public boolean process(final View view, final String url, JsPromptResult result) {
        // A null url throws NullPointerException here, before the try block.
        if (url.startsWith(key_http_tag)) {
            //如果url以http开头，判断为http协议，不解析
            return false;
        } else {
            //如果有result，按照属于js的回传数据
            if (result != null) {
                //告诉js端自己已经处理了本次的请求，js端在拿到这个true后，不会再取处理prompt了
                result.confirm();
                // Both calls happen before parsing, so the prompt is answered even if parsing or
                // dispatch fails below.
                result.cancel();
            }
            try {
                Uri uri = Uri.parse(url);
                // getHost() can return null for urls such as "yxtapp:foo", which are handled by
                // the key_schema_2 branch below.
                String host = uri.getHost() == null ? null : uri.getHost().toLowerCase();
                if (TextUtils.isEmpty(host) && (url.startsWith(key_schema_3) || !url.startsWith(key_schema_2))) {
                    return false;
                }
                else if (url.startsWith(key_schema_3)) {
                    // The host is read again and trimmed, dropping the lowercase copy, so dispatch
                    // and the custom-map lookup see the host's own case. Dispatch ignores case,
                    // but the map lookup does not.
                    host = uri.getHost().trim();
                    String param = uri.getQueryParameter(key_param);
                    String success = uri.getQueryParameter(key_success);
                    String fail = uri.getQueryParameter(key_fail) ;
                    //yxtapp.ntv.util.user.login
                    //yxtapp.ntv.bar.set.navbar
                    String newPram = host.replace(".", "_");
                    if (onProxyCallBack != null) {
                        ProtocolModel protocolModel1 = new ProtocolModel(uri,
                                host, param, success, fail, "");
                        // Name-based dispatch runs first, then the generic proxyCallBack, then the
                        // custom handler. Each receives its own ProtocolModel with an empty mark,
                        // so one handler replacing a field does not change what the next sees.
                        ProxyCollectionProcess.process(onProxyCallBack, newPram,view, protocolModel1);
                    }
                    if (onProxyCallBack != null) {
                        onProxyCallBack.proxyCallBack(view, new ProtocolModel(uri, host, param, success,
                                fail, ""));
                    }
                    OnProxyCustomCallBack custom = mapCustomProxy.get(host);
                    // A host with no registered handler is skipped silently.
                    if (custom != null) custom.proxyCallBack(view, new ProtocolModel(uri, host, param, success, fail, ""));
                }
                else if (url.startsWith(key_schema_2)) {
                    String s = url;
                    if(s.lastIndexOf(":")>0){
                        int index = s.lastIndexOf(":");
                        String key = s.substring(0,index);
                        key =  key.replace(":","_");
                        ProtocolModel protocolModel1 = new ProtocolModel(null,
                                key, key, key, key, "");

                        if (onProxyCallBack != null) {
                            // For a yxtapp: URL without the double slash, the generic callback
                            // gets a model with no Uri and the whole URL in host, param, success,
                            // fail and mark.
                            onProxyCallBack.proxyCallBack(view, new ProtocolModel(null, url, url, url,
                                    url, url));
                        }
                    }

                }else {
                    if (onProxyCallBack != null) {
                        onProxyCallBack.proxyCallBack(view, new ProtocolModel(uri, host, url , url,
                                url, url));
                    }
                }
                // True means the URL was taken as a protocol request, even if no handler acted on
                // it.
                return true;
            } catch (Exception e) {
                // Any parse or handler failure, including a JSONException from dispatch, is
                // printed and the method returns false, although the prompt was already confirmed.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     *
     * @param isSuccess
     * @param protocolModel
     * @param type 回调参数，json对象或json数组格式的字符串
     * @return
     */
    @Deprecated
    public String callBackJsWithJson(boolean isSuccess, ProtocolModel protocolModel, String type) {
        // A null model yields an empty string rather than a script.
        if (protocolModel == null){
            return "";
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                // org.json removes the key when the value is null, so a model without a success
                // name produces a callback object with no name field.
                obj.put("name", protocolModel.getSuccess());
            } else {
                obj.put("name", protocolModel.getFail());
            }
            // A null type throws NullPointerException, which the JSONException handler does not
            // catch. A string not bracketed by {} or [] is left out; for example, ok gives an
            // object with no param.
            if (type.startsWith("{") && type.endsWith("}")) {
                // The param is nested as a real object: type {"a":1} yields
                // javascript:yxt.callback({"name":"s","param":{"a":1}}).
                obj.put("param", new JSONObject(type));
            } else if (type.startsWith("[") && type.endsWith("]")) {
                obj.put("param", new JSONArray(type));
            }
            return "javascript:yxt.callback(" + obj.toString() + ")";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Deprecated
    public String callBackJs(boolean isSuccess, ProtocolModel protocolModel, String result) {
        if (protocolModel == null){
            return "";
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("name", protocolModel.getSuccess());
            } else {
                obj.put("name", protocolModel.getFail());
            }
            if (result.startsWith("{") && result.endsWith("}")) {
                // Unlike callBackJsWithJson, the param is stored as a JSON string, so {"a":1} is
                // emitted as "param":"{\"a\":1}" and the page must parse it again.
                obj.put("param", new JSONObject(result).toString());
            } else if (result.startsWith("[") && result.endsWith("]")) {
                obj.put("param", new JSONArray(result).toString());
            }
            return "javascript:yxt.callback(" + obj.toString() + ")";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Uses the model's own param string and encodes it as a JSON string, like the three-argument
     * callBackJs.
     */
    public String callBackJs(boolean isSuccess, ProtocolModel protocolModel) {
        if (protocolModel == null){
            return "";
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("name", protocolModel.getSuccess());
            } else {
                obj.put("name", protocolModel.getFail());
            }
            // A null param produces a callback without a "param" field.
            if (protocolModel.getParam() != null && protocolModel.getParam().startsWith("{") && protocolModel.getParam().endsWith("}")) {
                obj.put("param", new JSONObject(protocolModel.getParam()).toString());
            } else if (protocolModel.getParam() != null && protocolModel.getParam().startsWith("[") && protocolModel.getParam().endsWith("]")) {
                obj.put("param", new JSONArray(protocolModel.getParam()).toString());
            }
            return "javascript:yxt.callback(" + obj.toString() + ")";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 注册处理类
     */
    public void registerProtocolCallBack(OnProxyCallBack onProxyCallBack) {
        // Replaces the default handler. Passing null skips the name-based and generic calls in
        // process, since each is guarded by a null check; custom handlers still run.
        this.onProxyCallBack = onProxyCallBack;
    }

    /**
     * 注册自定义协议处理类
     */
    public void regiserProtocolCustom(String key, OnProxyCustomCallBack onProxyCallBack) {
        // A later registration under the same key replaces the earlier one. ConcurrentHashMap
        // rejects a null key or handler with NullPointerException.
        this.mapCustomProxy.put(key, onProxyCallBack);
    }


}
