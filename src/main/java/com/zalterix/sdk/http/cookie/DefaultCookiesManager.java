/*
 * Acts as OkHttp's cookie store, held in memory only. It saves each cookie from a response and
 * returns the unexpired cookies that match a request's URL, dropping expired ones during that
 * lookup.
 */
package com.zalterix.sdk.http.cookie;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory for the life of the client and sends back those that match a request.
 */
public class DefaultCookiesManager implements CookieJar {

    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.put(cookie.name() + "@" + cookie.domain() + cookie.path(), cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            // Expired entries are removed during the scan itself; a ConcurrentHashMap iterator
            // tolerates removal while iterating.
            if (entry.getValue().expiresAt() < now) {
                cookies.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                result.add(entry.getValue());
            }
        }
        return result;
    }
}
