/*
 * Keeps one shared LogUtils instance that prepares crash and log reporting. initApplication saves
 * the current LogEntity user fields in the "sdk_on_crash" preferences, can start ACRA with JSON
 * reports sent through CrashSenderFactory, and records recently started activities in the same
 * preferences. It also starts a background thread that measures how far a server's clock is from
 * the device clock. The logInfoUp overloads build an endpoint URL and hand the entity to
 * uplogServer. uplogServer stamps the entity with the device time plus that offset, serializes it
 * to JSON and queues it through LogUploadService. The offset is a static field, so entries stamped
 * before the thread finishes get no correction.
 */
package com.zalterix.sdk.log;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;
import com.zalterix.sdk.http.model.HttpInfo;
import com.zalterix.sdk.http.utils.HttpJsonCommonParser;
import com.zalterix.sdk.log.callback.OnAppCrashListener;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.acra.ACRA;
import org.acra.config.CoreConfiguration;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.data.StringFormat;
import org.acra.sender.ReportSenderFactory;

public class LogUtilsBase {
    /**
     * Created by getInstance on its first call. uplogServer reads the Source value from this
     * instance's entity.
     */
    protected static LogUtils instance = null;
    protected String domain;
    /**
     * initApplication copies this entity's user fields into preferences when it runs, so fields
     * set on it afterwards are not written there by this class.
     */
    protected LogEntity logEntity = new LogEntity();
    protected boolean isbatchUpServer = false;
    /**
     * Defaults are 300,000 ms (5 × 60 × 1000) and 20. Both are replaced by the values passed to
     * initApplication.
     */
    protected int batchTime = 5 * 60 * 1000;
    protected int countUpServer = 20;
    /**
     * Server time minus device time, in milliseconds. It is written by the thread started in
     * initApplication and added to the clock in uplogServer. It stays 0 if that request fails or
     * has not finished yet.
     */
    static long timeDifference = 0;
    /**
     * Fully qualified names of the most recently started activities, oldest first. The lifecycle
     * callback keeps at most four entries.
     */
    private List<String> historyList = new ArrayList<>();
    private OnAppCrashListener onAppCrashListener = null;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public LogEntity getLogEntity() {
        return logEntity;
    }

    protected OnAppCrashListener getOnAppCrashListener() {
        return onAppCrashListener;
    }

    public void setOnAppCrashListener(OnAppCrashListener onAppCrashListener) {
        this.onAppCrashListener = onAppCrashListener;
    }

    /**
     * Forwards with a null crash listener, so getOnAppCrashListener returns null afterwards.
     */
    @Deprecated
    public void initApplication(Application context, boolean
            isbatchUpServer, int batchTime, int countUpServer, boolean isEnble) {
        initApplication(context, isbatchUpServer, batchTime, countUpServer,
                isEnble, null, null);
    }

    /**
     * Forwards the given sender factory class, again with a null crash listener.
     */
    @Deprecated
    public void initApplication(Application context, boolean
            isbatchUpServer, int batchTime, int countUpServer, boolean isEnble,
                                Class<? extends ReportSenderFactory> cls) {
        initApplication(context, isbatchUpServer, batchTime, countUpServer,
                isEnble, cls, null);
    }

    public void initApplication(Application context, boolean
            isbatchUpServer,
                                int batchTime, int countUpServer, boolean isEnble, OnAppCrashListener
                                        onAppCrashListener) {
        initApplication(context, isbatchUpServer, batchTime, countUpServer,
                isEnble, null, onAppCrashListener);
    }

    /**
     * The settings are assigned first, then the user fields are saved with commit, which writes
     * synchronously, before ACRA is configured. Any exception in this block is only printed, and
     * the clock thread below still starts.
     */
    private void initApplication(Application context,
                                 boolean isbatchUpServer, int batchTime,
                                 int countUpServer, boolean isEnble,
                                 Class<? extends ReportSenderFactory> cls,
                                 OnAppCrashListener onAppCrashListener) {
        this.isbatchUpServer = isbatchUpServer;
        this.batchTime = batchTime;
        this.countUpServer = countUpServer;
        this.onAppCrashListener = onAppCrashListener;
        final SharedPreferences sharedPreferences = context.getSharedPreferences("sdk_on_crash", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sharedPreferences.edit();
            ed.putString("source", logEntity.source);
            ed.putString("orgid", logEntity.orgid);
            ed.putString("orgname", logEntity.orgname);
            ed.putString("userid", logEntity.userid);
            ed.putString("username", logEntity.username);
            ed.putString("usercnname", logEntity.usercnname);
            ed.putString("clientip", logEntity.clientip);
            ed.putString("useragent", logEntity.useragent);
            ed.commit();
            // With isEnble false, ACRA is not touched. If ACRA is already initialised, whether by
            // an earlier call or elsewhere, the configuration built here is discarded.
            if (isEnble) {
                CoreConfigurationBuilder clBuilder;
                clBuilder = new CoreConfigurationBuilder(context);
                clBuilder.setReportSenderFactoryClasses(CrashSenderFactory
                        .class);
                clBuilder.setReportFormat(StringFormat.JSON);
                final CoreConfiguration clConfig;
                clConfig = clBuilder.build();
                if (!ACRA.isInitialised()) {
                    ACRA.init(context, clConfig);
                }
            }
            // Activity lifecycle callbacks exist only from API 14, so older devices get no
            // activity history.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                context.registerActivityLifecycleCallbacks(new ActivityLifeCycle() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        super.onActivityCreated(activity, savedInstanceState);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        super.onActivityStarted(activity);
                        // Example: after activities A, B, C, D and E start, the list is [B, C, D,
                        // E], because adding E makes the size 5, which exceeds 4, so index 0 is
                        // removed. On every start, the Arrays.toString form, such as "[B, C, D,
                        // E]", overwrites the stored value.
                        String name = activity.getClass().getName();
                        if (null != historyList) {
                            historyList.add(name);
                            if (historyList.size() > 4) {
                                historyList.remove(0);
                            }
                            if (null != sharedPreferences) {
                                SharedPreferences.Editor ed = sharedPreferences.edit();
                                ed.putString("historyList", Arrays.toString(historyList.toArray()));
                                ed.commit();
                            }
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        super.onActivityResumed(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        super.onActivityPaused(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        super.onActivityStopped(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        super.onActivitySaveInstanceState(activity, outState);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        super.onActivityDestroyed(activity);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opening a connection blocks on the network, and Android does not allow network work on
        // the main thread, so this runs on its own thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The host comes from the app.server system property, with a local address as
                    // the fallback.
                    URL url = new URL(System.getProperty("app.server", "http://127.0.0.1:18080/")); // clock host (was http://www.baidu.com): any server's Date header
                    URLConnection uc = url.openConnection();// 生成连接对象
                    uc.connect(); // 发出连接
                    long ld = uc.getDate(); // 取得网站日期时间（时间戳）
                    long nowLong = System.currentTimeMillis();
                    // Example: a Date header of 1,000,500 ms against a local clock of 1,000,000 ms
                    // gives 500, so later log times are shifted 0.5 s ahead.
                    timeDifference = ld - nowLong;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Decides on the first process marked IMPORTANCE_FOREGROUND: true if its name equals this
     * package, false otherwise. A missing ActivityManager or an empty process list also gives
     * false.
     */
    private boolean isAppForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == am) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // 枚举进程
        if (processInfos == null || processInfos.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(mContext.getPackageName())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Deprecated
    public static void logInfoUp(Context context, final String
            domain, final String baseurl, final int type, LogEntity logEntity) {
        final String url = domain + "logapi/v1/log?type="
                + type;
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Source", baseurl + "");
        uplogServer(context, url, type, headers, logEntity, null);
    }

    /**
     * Same URL and header as above, but the caller's handler is passed on to uplogServer.
     */
    @Deprecated
    public static void logInfoUp(Context context, final String
            domain, final String baseurl, final int type, LogEntity logEntity, TextHttpResponseHandler
                                         handler) {
        final String url = domain + "logapi/v1/log?type=" + type;
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Source", baseurl + "");
        uplogServer(context, url, type, headers, logEntity, handler);
    }

    @Deprecated
    public static void logInfoUp(Context context, final String
            domain, final String baseurl, final int type, Map<String, Object> map) {
        final String url = domain + "logapi/v1/log?type="
                + type;
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Source", baseurl + "");
        if (null != map) {
            String data = HttpJsonCommonParser.getGson().toJson(map);
            Log.d("TAG", data);
        }
    }

    protected static void uplogServer(final Context context, final String
            url, final int type, Map<String, String> headers, LogEntity logEntity, final
                                      TextHttpResponseHandler handler) {
        TextHttpResponseHandler resultHandler = null;
        if (null != handler) {
            resultHandler = handler;
        } else {
            resultHandler = new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(int statusCode, HttpInfo info, String responseBody, String responseString) {
                    super.onSuccess(statusCode, info, responseBody, responseString);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

            };
        }
        // data stays null when logEntity is null, and that null is still queued.
        String data = null;
        if (null != logEntity) {
            // The entity's logtime is overwritten in place, so the caller's object holds the
            // corrected time after the call. The format has one-second precision and uses the
            // device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat
                    ("yyyy-MM-dd HH:mm:ss");
            String sDateTime = sdf.format(new Date(System
                    .currentTimeMillis() + timeDifference));
            Log.e("sDateTime", "----sDateTime-当前系统时间--: " + sdf.format(new Date()));
            Log.e("sDateTime", "----sDateTime--传入服务器时间-: " + sDateTime);
            logEntity.setLogtime(sDateTime);
            data = HttpJsonCommonParser.getGson().toJson(logEntity);
        }
        // The Source value comes from the singleton's entity, not from the logEntity argument, so
        // it matches what initApplication stored.
        LogUploadService.addLogEntity(context, url, getInstance().logEntity.source, data);
    }
}
