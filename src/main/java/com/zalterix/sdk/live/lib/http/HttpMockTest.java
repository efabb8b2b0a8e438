/*
 * Simulates rate limiting: for each URL, the first COUNT calls get a fake 429 reply instead of
 * going out, and the next call is sent for real through LiveNetWorkUtils. A per-URL counter in a
 * shared concurrent map tracks the fake replies. The counter is reset to zero after each real
 * send, so the cycle starts again for that URL. The four request modes follow the same steps and
 * differ only in which LiveNetWorkUtils method they call and whether URL or body parameters go
 * with it.
 */
package com.zalterix.sdk.live.lib.http;

import com.zalterix.sdk.http.utils.CacheType;
import com.zalterix.sdk.live.lib.LiveLibManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpMockTest {
	/**
	 * Number of fake replies given per URL before one real send.
	 */
	private static int COUNT = 6;
	private static int MOCK_STATUS_CODE = 429;
	
	/**
	 * Keyed by URL only, so a GET and a POST to the same URL share one counter.
	 */
	private static Map<String, Integer> countMap = new ConcurrentHashMap<>();

    /**
     * 模拟429返回，每个url连续COUNT次返回429后才真正发出请求
     */
    public static void call(LiveRequest request) {
    	// Trace for a new URL: counts 0 to 5 give six fake replies, the seventh call sends the
    	// request, and the count goes back to 0.
    	switch (request.getMode()) {
        case GET:
        	int count = 0;
        	if(countMap.containsKey(request.getUrl())) {
        		count = countMap.get(request.getUrl());
        	} else {
        		countMap.put(request.getUrl(), count);
        	}
        	if(count < COUNT) {
        		if(request.getCallback() != null) {
        			request.getCallback().onStart();
        			// The fake reply goes through onSuccess with null info and headers; a handler
        			// from LiveHttpUtil.getTextResponseHandler turns this non-2xx code into its
        			// failure and retry path.
        			request.getCallback().onSuccess(MOCK_STATUS_CODE, null, "error 429", null);
        		}
        		// The counter still advances when no callback is set.
        		countMap.put(request.getUrl(), count + 1);
        	} else {
        		LiveNetWorkUtils.getInstance().get(LiveLibManager.getContext(), CacheType.ONLY_NETWORK, request.getUrl(), request.getHeaderMap(), request.getUrlMap(), request.getCallback());
        		countMap.put(request.getUrl(), 0);
        	}
            break;
        case POST:
        	int count1 = 0;
        	if(countMap.containsKey(request.getUrl())) {
        		count1 = countMap.get(request.getUrl());
        	} else {
        		countMap.put(request.getUrl(), count1);
        	}
        	if(count1 < COUNT) {
        		if(request.getCallback() != null) {
        			request.getCallback().onStart();
        			request.getCallback().onSuccess(MOCK_STATUS_CODE, null, "error 429", null);
        		}
        		countMap.put(request.getUrl(), count1 + 1);
        	} else {
        		LiveNetWorkUtils.getInstance().post(LiveLibManager.getContext(), request.getUrl(), request.getHeaderMap(), request.getBodyMap(), request.getCallback());
        		countMap.put(request.getUrl(), 0);
        	}
            break;
        case PUT:
        	int count2 = 0;
        	if(countMap.containsKey(request.getUrl())) {
        		count2 = countMap.get(request.getUrl());
        	} else {
        		countMap.put(request.getUrl(), count2);
        	}
        	if(count2 < COUNT) {
        		if(request.getCallback() != null) {
        			request.getCallback().onStart();
        			request.getCallback().onSuccess(MOCK_STATUS_CODE, null, "error 429", null);
        		}
        		countMap.put(request.getUrl(), count2 + 1);
        	} else {
        		LiveNetWorkUtils.getInstance().put(LiveLibManager.getContext(), request.getUrl(), request.getHeaderMap(), request.getBodyMap(), request.getCallback());
        		countMap.put(request.getUrl(), 0);
        	}
            break;
        case DELETE:
        	int count3 = 0;
        	if(countMap.containsKey(request.getUrl())) {
        		count3 = countMap.get(request.getUrl());
        	} else {
        		countMap.put(request.getUrl(), count3);
        	}
        	if(count3 < COUNT) {
        		if(request.getCallback() != null) {
        			request.getCallback().onStart();
        			request.getCallback().onSuccess(MOCK_STATUS_CODE, null, "error 429", null);
        		}
        		countMap.put(request.getUrl(), count3 + 1);
        	} else {
        		LiveNetWorkUtils.getInstance().delete(LiveLibManager.getContext(), request.getUrl(), request.getHeaderMap(), request.getBodyMap(), request.getCallback());
        		countMap.put(request.getUrl(), 0);
        	}
            break;
    	}
    }
}
