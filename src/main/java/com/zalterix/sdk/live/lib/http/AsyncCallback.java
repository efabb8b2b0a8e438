/*
 * Abstract callback with empty default hooks, so a subclass overrides only the stages of a text
 * request it needs.
 */
package com.zalterix.sdk.live.lib.http;

/**
 * API返回回调接口，返回结果为String. OnSuccess与onFailure互斥，只会走其中一个。
 */
public abstract class AsyncCallback {
	
	public void onStart() {};
	
	public void onSuccess(String response) {};

	public void onFailure(int statusCode, String errorResponse) {};
	
	public void onFinish() {};

}
