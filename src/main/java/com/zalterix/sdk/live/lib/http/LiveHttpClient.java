/*
 * Static entry point for the live module's HTTP calls. Each get, post, put or delete method packs
 * its URL, headers and parameters into a LiveRequest, wraps the caller's AsyncCallback with a
 * handler from LiveHttpUtil, and hands the request to call, which dispatches it to
 * LiveNetWorkUtils by mode. A shared static header map, seeded with a JSON Content-Type, supplies
 * headers to the methods that take none of their own, including file upload and download. The
 * retry handler reuses call, so a retried request goes out with the fields it was first built
 * with. A static flag controls whether responses are logged.
 */
package com.zalterix.sdk.live.lib.http;

import android.text.TextUtils;

import com.zalterix.sdk.http.utils.CacheType;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.utils.DeviceUtil;
import com.zalterix.sdk.logger.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LiveHttpClient {
	/**
	 * Read by LiveHttpUtil before logging; on until disableHttpLog is called.
	 */
	private static boolean showHttpLog = true;

	public final static String LIVE_HTTP_HEADER_ZHIBO_TOKEN = "zhiboToken";
	public final static String LIVE_HTTP_HEADER_SOURCE = "Source";
	public final static String LIVE_HTTP_HEADER_USER_AGENT = "useragent";
	public final static String LIVE_HTTP_USER_AGENT_YXTDEVICE = "yxtdevice/";
	public final static String LIVE_HTTP_USER_AGENT_YXTOS = "yxtos/";
	/**
	 * 请求方式枚举
	 */
	public enum MODE {
		GET,
		POST,
		PUT,
		DELETE
	}

	/**
	 * Retry limit for 429 replies: a request is retried while its count is at most 3, so starting
	 * from 0 it gets up to four retries.
	 */
	public static final int MAX_COUNT = 3;
	/**
	 * Wait in milliseconds before each 429 retry; every retry uses the same delay.
	 */
	public static final int DELAY = 5000;//5s

	/**
	 * Shared default headers; the methods without a header argument hand this map itself to the
	 * request rather than the copy from getHeaderMap.
	 */
	private static Map<String, String> headerMap = new HashMap<>();
	static {
		setHttpHeader("Content-Type", "application/json");
	}

	private LiveHttpClient() {

	}
	
	/**
	 * 设置发送的Header，默认存在Content-Type。允许传入userAgent或token
	 * 
	 * @param header 添加的Header名称
	 * @param value Header的值
	 */
	public static void setHttpHeader(String header, String value) {
		// Replaces any earlier value for the same name, including the default Content-Type.
		headerMap.put(header, value);
	}
	
	/**
     * 获取自定义请求头
     */
    public static String getHttpHeader(String headerName) {
		// An empty or null name yields an empty string, while a name that was never set yields
		// null from the map.
		if (TextUtils.isEmpty(headerName)) {
			return "";
		}
		return headerMap.get(headerName);
    }

    /**
     * 获取头信息
     */
	public static Map<String, String> getHeaderMap() {
		// Returns a copy, so changes to the result do not reach the shared defaults.
		return new HashMap<>(headerMap);
	}

	public static String getDefaultUserAgent() {
		// Example: model X and version 10 give yxtdevice/X;yxtos/10.
		return LIVE_HTTP_USER_AGENT_YXTDEVICE +
				DeviceUtil.getPhoneModel() +
				";" + LIVE_HTTP_USER_AGENT_YXTOS + DeviceUtil.getBuildVersion();
	}
	
	/**
	 * GET
	 * 
	 * @param url 请求地址
	 * @param callback 返回Api结果的回调接口
	 */
	public static void get(String url, AsyncCallback callback) {
		get(url, null, callback);
	}
	
	/**
	 * GET
	 * 
	 * @param url 请求地址
	 * @param params 参数
	 * @param callback 返回Api结果的回调接口
	 */
	public static void get(String url, Map<String, String> params, AsyncCallback callback) {
		LiveRequest request = new LiveRequest();
        request.setMode(LiveHttpClient.MODE.GET);
		request.setUrl(url);
		request.setHeaderMap(headerMap);
		request.setUrlMap(params);
		// The handler keeps this same request, which it counts and re-sends through call on a 429
		// reply.
		request.setCallback(LiveHttpUtil.getTextResponseHandler(request, callback));
        call(request);
	}

	/**
	 * GET，包含自定义Header
	 * 
	 * @param url 请求地址
	 * @param header 自定义Header
	 * @param callback 返回Api结果的回调接口
	 */
	public static void getWithHeader(String url, Map<String, String> header, AsyncCallback callback) {
		// No URL parameters are sent for this form.
		getWithHeader(url, header, null, callback);
	}
	
	/**
	 * GET，包含自定义Header
	 * 
	 * @param url 请求地址
	 * @param header 自定义Header
	 * @param params 参数
	 * @param callback 返回Api结果的回调接口
	 */
	public static void getWithHeader(String url, Map<String, String> header, Map<String, String> params, AsyncCallback callback) {
		LiveRequest request = new LiveRequest();
        request.setMode(LiveHttpClient.MODE.GET);
		request.setUrl(url);
		// Only the given headers are used; the shared defaults, Content-Type included, are not
		// merged in.
		request.setHeaderMap(header);
		request.setUrlMap(params);
		request.setCallback(LiveHttpUtil.getTextResponseHandler(request, callback));
        call(request);
	}
	
	/**
	 * POST
	 * 
	 * @param url 请求地址
	 * @param bodyParams 放入Http Body中的参数
	 * @param callback 返回Api结果的回调接口
	 */
	public static void post(String url, Map<String, Object> bodyParams, AsyncCallback callback) {
		// Delegates with the shared default headers.
		postWithHeader(url, headerMap, bodyParams, callback);
	}
	
	/**
	 * POST
	 * 
	 * @param url 请求地址
	 * @param header 自定义Header
	 * @param bodyParams 放入Http Body中的参数
	 * @param callback 返回Api结果的回调接口
	 */
	public static void postWithHeader(String url, Map<String, String> header, Map<String, Object> bodyParams, AsyncCallback callback) {
		LiveRequest request = new LiveRequest();
        request.setMode(LiveHttpClient.MODE.POST);
		request.setUrl(url);
		request.setHeaderMap(header);
		request.setBodyMap(bodyParams);
		request.setCallback(LiveHttpUtil.getTextResponseHandler(request, callback));
        call(request);
	}

    /**
     * PUT
     *
     * @param url 请求地址
     * @param bodyParams 放入Http Body中的参数
     * @param callback 返回Api结果的回调接口
     */
    public static void put(String url, Map<String, Object> bodyParams, AsyncCallback callback) {
        LiveRequest request = new LiveRequest();
        request.setMode(LiveHttpClient.MODE.PUT);
        request.setUrl(url);
        request.setHeaderMap(headerMap);
        request.setBodyMap(bodyParams);
        request.setCallback(LiveHttpUtil.getTextResponseHandler(request, callback));
        call(request);
    }

    /**
     * DELETE
     *
     * @param url 请求地址
     * @param bodyParams 放入Http Body中的参数
     * @param callback 返回Api结果的回调接口
     */
    public static void delete(String url, Map<String, Object> bodyParams, AsyncCallback callback) {
        LiveRequest request = new LiveRequest();
        request.setMode(LiveHttpClient.MODE.DELETE);
        request.setUrl(url);
        request.setHeaderMap(headerMap);
        request.setBodyMap(bodyParams);
        request.setCallback(LiveHttpUtil.getTextResponseHandler(request, callback));
        call(request);
    }

    /**
     * 调用网络请求
     */
    public static void call(LiveRequest request) {
        // Also invoked by LiveHttpUtil's retry path after the delay, re-sending the stored
        // request.
        switch (request.getMode()) {
            case GET:
                // Only GET carries URL parameters and a cache setting; the other modes send the
                // body map instead.
                LiveNetWorkUtils.getInstance().get(LiveLibManager.getContext(), CacheType.ONLY_NETWORK, request.getUrl(), request.getHeaderMap(), request.getUrlMap(), request.getCallback());
                break;
            case POST:
                LiveNetWorkUtils.getInstance().post(LiveLibManager.getContext(), request.getUrl(), request.getHeaderMap(), request.getBodyMap(), request.getCallback());
                break;
            case PUT:
				LiveNetWorkUtils.getInstance().put(LiveLibManager.getContext(), request.getUrl(), request.getHeaderMap(), request.getBodyMap(), request.getCallback());
                break;
            case DELETE:
				LiveNetWorkUtils.getInstance().delete(LiveLibManager.getContext(), request.getUrl(), request.getHeaderMap(), request.getBodyMap(), request.getCallback());
                break;
        }
    }

	/**
	 * 上传文件
	 * @param url 上传地址
	 * @param filePath 本地文件路径
	 * @param fileCallback 上传结果回调
	 */
	public static void uploadFile(String url, String filePath, FileCallback fileCallback) {
		File file = new File(filePath);
		// An exception thrown while starting the upload is only logged; fileCallback is not told
		// of it here.
		try {
			LiveNetWorkUtils.getInstance().UploadFileProgress(LiveLibManager.getContext(), "upload", url, headerMap, file, LiveHttpUtil.getFileResponseHandler(url, fileCallback));
		} catch (Exception e) {
			Log.e("LiveHttpClient","uploadFile: Exception: "+e.getMessage());
		}

	}

	/**
	 * 下载文件
	 * @param url 下载地址
	 * @param downloadPath 保存目录
	 * @param filename 保存文件名
	 * @param fileCallback 下载结果回调
	 */
	public static void downloadFile(String url, String downloadPath, String filename, FileCallback fileCallback) {
		try {
			// Uses the shared default headers; as with upload, a thrown exception is logged and
			// not passed to fileCallback.
			LiveNetWorkUtils.getInstance().downloadFile(LiveLibManager.getContext(), "download", url, headerMap, downloadPath, filename, LiveHttpUtil.getFileResponseHandler(url, fileCallback));
		} catch (Exception e) {
			Log.e("LiveHttpClient","downloadFile: Exception: "+e.getMessage());
		}

	}
	
	/**
	 * 取消Api请求
	 */
	public static void cancelRequest() {
		// Passes the same LiveLibManager context that every request here is sent with.
		LiveNetWorkUtils.getInstance().cancelTag(LiveLibManager.getContext());
	}

	/**
	 * 显示Http日志
	 */
	public static void enableHttpLog() {
		showHttpLog = true;
	}
	
	/**
	 * 不显示Http日志
	 */
	public static void disableHttpLog() {
		showHttpLog = false;
	}
	
	/**
	 * 是否开启Http日志
	 */
	public static boolean canLogHttp() {
		return showHttpLog;
	}
}
