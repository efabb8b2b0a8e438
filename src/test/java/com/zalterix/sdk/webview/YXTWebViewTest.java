package com.zalterix.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;

import com.zalterix.sdk.webview.model.ProtocolModel;
import com.zalterix.sdk.webview.proxy.OnProxyCallBack;
import com.zalterix.sdk.webview.proxy.OnProxyCustomCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YXTWebViewTest {

    private Activity host;
    private YXTWebView webView;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new YXTWebView(host);
    }

    /**
     * Goes through the chrome client that the view installed, as a page's prompt() call would. The
     * url and default value play no part in the checks, and the result argument is null.
     */
    private boolean prompt(String message) {
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        return client.onJsPrompt(webView, "https://page.test/", message, "", null);
    }

    @Test
    public void navigationClosePromptFinishesHostOnlyWhenOpened() {
        OnProxyCallBack callBack = new OnProxyCallBack();
        webView.registerProtocolCallBack(callBack);
        // The prompt is consumed even before setOpenProtolo(true), yet the host stays open.
        assertTrue(prompt("yxtapp://ui.navigation.close?param={}"));
        assertFalse(host.isFinishing());

        callBack.setOpenProtolo(true);
        assertTrue(prompt("yxtapp://ui.navigation.close?param={}&success=ok"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void registeredCustomProtocolReceivesItsPrompt() {
        // A one-element array, so the anonymous callback can hand the model it receives back to
        // the test.
        final ProtocolModel[] got = new ProtocolModel[1];
        webView.regiserProtocolCustom("biz.course.open", new OnProxyCustomCallBack() {
            @Override
            public void proxyCallBack(View view, ProtocolModel proxy) {
                got[0] = proxy;
            }
        });
        prompt("yxtapp://biz.course.open?param={\"id\":7}&success=cb1&fail=cb2");

        assertEquals("{\"id\":7}", got[0].getParam());
        // The success name cb1 and the param, with its quotes escaped, are placed in the
        // yxt.callback call.
        assertEquals("javascript:yxt.callback({\"name\":\"cb1\",\"param\":\"{\\\"id\\\":7}\"})",
                new com.zalterix.sdk.webview.proxy.ProxyCollection().callBackJs(true, got[0]));
    }
}
