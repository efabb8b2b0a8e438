/*
 * Adapts the network layer's response handlers to AsyncCallback and FileCallback. 2xx codes become
 * onSuccess, while other codes and thrown errors become onFailure, each preceded by onFinish. Text
 * requests answered with 429 are not reported but re-sent after a fixed delay through
 * LiveHttpClient.call, until the request's retry count passes the limit. Text responses are logged
 * when LiveHttpClient allows it; file transfers get no retry or logging.
 */
package com.zalterix.sdk.live.lib.http;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;
import com.zalterix.sdk.http.model.HttpInfo;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.task.UiThreadHelper;

public class LiveHttpUtil {
	private LiveHttpUtil() {}
	
	public static TextHttpResponseHandler getTextResponseHandler(final LiveRequest liveRequest, final AsyncCallback asyncCallback) {
		return new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				// onStart fires again on each retry, so only the first attempt, at count 0, is
				// forwarded.
				if(liveRequest.getRequestCount() == 0 && asyncCallback != null) {
					asyncCallback.onStart();
				}
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, HttpInfo info, String content, String headers) {
				if (isSuccessful(statusCode)) {
					printHttpLog(liveRequest, statusCode, content);
					if (asyncCallback != null) {
						// Callers see onFinish before onSuccess, not after it.
						asyncCallback.onFinish();
						asyncCallback.onSuccess(content);
					}
				} else {
					// A non-2xx code that arrives as success goes through the same failure and
					// retry handling.
					onFailure(statusCode, info, content,null);
				}
			}

			@Override
			public void onFailure(int statusCode, HttpInfo info, String content, Throwable error) {
				// Each failed attempt is logged, retried ones included.
				printHttpLog(liveRequest, statusCode, content);
				if (needRetry(statusCode)) {
					handleRetry(statusCode, content);
					return;
				}
				if (asyncCallback != null) {
					asyncCallback.onFinish();
					if (error != null) {
						String exceptionLog = getExceptionLog(liveRequest.getUrl(), content, error);
						// A thrown error replaces the status code with -1000 and a message holding
						// the URL, response and exception text.
						asyncCallback.onFailure(-1000, exceptionLog);
					} else {
						asyncCallback.onFailure(statusCode, content);
					}
				}
			}

			private void handleRetry(int statusCode, String content) {
				// Trace from count 0: attempts at counts 0 to 3 each schedule one more try, and
				// the 429 after the fourth retry, at count 4, is passed on as a failure with its
				// status and content.
				if (liveRequest.getRequestCount() > LiveHttpClient.MAX_COUNT) {
					if (asyncCallback != null) {
						asyncCallback.onFinish();
						asyncCallback.onFailure(statusCode,content);
					}
				} else {
					int delay = LiveHttpClient.DELAY ;
					// The count is raised before posting, so the re-sent attempt sees a nonzero
					// count and skips onStart.
					liveRequest.setRequestCount(liveRequest.getRequestCount() + 1);
					UiThreadHelper.postDelayed(new Runnable() {
						@Override
						public void run() {
							LiveHttpClient.call(liveRequest);
						}
					} ,delay);
				}
			}
		};
	}

	private static void printHttpLog(LiveRequest liveRequest, int statusCode, String response) {
		if (!LiveHttpClient.canLogHttp()) {
			return;
		}
		StringBuilder params = new StringBuilder();
		params.append("Request ").append(liveRequest.getMode()).append(" : ").append(liveRequest.getUrl()).append("\n");
		if (liveRequest.getUrlMap() != null) {
			params.append("Request URL Params: ").append(liveRequest.getUrlMap().toString()).append("\n");
		}
		if (liveRequest.getBodyMap() != null) {
			params.append("Request Body Params: ").append(liveRequest.getBodyMap().toString()).append("\n");
		}
		String msg = params.append("--------------------------\n").
				append("Response: ").append("Code: ").append(statusCode).append("\n").
				append("Response: ").append("Content: ").append(response).append("\n").toString();
		LiveLog.d("http", msg);
	}

	public static FileHttpResponseHandler getFileResponseHandler(final String url, final FileCallback fileCallback) {
		return new FileHttpResponseHandler() {
			@Override
			public void onStart() {
				if (fileCallback != null) {
					fileCallback.onStart();
				}
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, HttpInfo info, String content, String headers) {
				// With no callback, nothing is reported, and non-2xx codes are not routed to
				// onFailure either.
				if (fileCallback != null) {
					if (isSuccessful(statusCode)) {
						fileCallback.onFinish();
						fileCallback.onSuccess(content);
					} else {
						onFailure(statusCode, info, content,null);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, HttpInfo info, String content, Throwable error) {
				if (fileCallback != null) {
					fileCallback.onFinish();
					if (error != null) {
						String exceptionLog = getExceptionLog(url, content, error);
						fileCallback.onFailure(-1000, exceptionLog);
					} else {
						fileCallback.onFailure(statusCode, content);
					}
				}
			}

			@Override
			public void onProgress(double currentBytes, double totalBytes) {
				if (fileCallback != null) {
					fileCallback.onProgress(currentBytes, totalBytes);
				}
			}
		};
	}

	private static String getExceptionLog(String url, String content, Throwable e) {
		String msg = "\n";
		for (StackTraceElement stackTraceElement : e.getStackTrace()) {
			msg += stackTraceElement.toString() + "\n";
		}
		// Example: URL u, content c and message m give "url: u, responsec, exception: m".
		return "url: " + url + ", response" + content + ", exception: " + e.getMessage();
	}

	/**
	 * 是否访问成功
	 * @param statusCode http返回码
	 */
	private static boolean isSuccessful(int statusCode) {
		// Only 200 to 299 count as success; for example, a 304 goes to failure.
		if (statusCode >= 200 && statusCode < 300) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 短时间内请求频率过高(429)时需要延迟重新请求
	 * @param statusCode http返回码
	 */
	private static boolean needRetry(int statusCode) {
		// Only 429 triggers a retry; every other failure is reported at once.
		if (statusCode == 429) {
			return true;
		} else {
			return false;
		}
	}
}
