/*
 * Abstract callback for file transfers with empty default hooks, adding byte progress reports to
 * the start, result and finish stages.
 */
package com.zalterix.sdk.live.lib.http;

public abstract class FileCallback {

	public void onStart() {};

	public void onProgress(double currentBytes, double totalBytes) {};
	
	public void onSuccess(String response) {};
	
	public void onFailure(int statusCode, String response) {};
	
	public void onFinish() {};

}
