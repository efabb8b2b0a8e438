package com.selvono.kaoyanzhijia.combiz.http;

import com.selvono.kaoyanzhijia.combiz.exam.ExamConfig;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the exam API (JSON in and out, RxJava 2 calls). The server is the
 * "app.server" setting (default http://127.0.0.1:18080/); the API sits under the path of
 * ExamConfig.BASE_URL ("app/").
 */
public class NetManager {
    public static final String SETTING = "app.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:18080/";
    private static final NetManager INSTANCE = new NetManager();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private Retrofit mRetrofit;

    private NetManager() {
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** The exam API's base URL, e.g. http://127.0.0.1:18080/app/. */
    public static String baseUrl() {
        // The setting is read on every call, so changing the system property takes effect at the
        // next getHttpService.
        String server = System.getProperty(SETTING, DEFAULT_SERVER);
        if (!server.endsWith("/")) {
            server += "/";
        }
        // Only the path of BASE_URL is kept, without its leading slash. "/app/" becomes "app/",
        // appended to the server.
        return server + URI.create(ExamConfig.BASE_URL).getPath().substring(1);
    }

    /**
     * Synchronized, so concurrent callers never build two Retrofit instances or read a
     * half-assigned one.
     */
    public synchronized <T> T getHttpService(Class<T> service) {
        String baseUrl = baseUrl();
        // Retrofit is rebuilt only when the base URL has changed. One OkHttp client, with a 15 s
        // connect and 20 s read timeout, serves every instance.
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().equals(baseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(service);
    }
}
