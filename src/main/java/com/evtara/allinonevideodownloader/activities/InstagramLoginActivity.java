package com.evtara.allinonevideodownloader.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import utils.Messenger;

/**
 * The Instagram login screen: a WebView on the login page. As soon as the page's cookies hold a
 * session, they are kept as the Cookie header of the logged-in downloads and the screen returns OK.
 */
public class InstagramLoginActivity extends Activity {
    public static final int REQUEST_LOGIN = 200;
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";
    private static final String PREFS = "instagram_login";
    private static final String KEY_COOKIES = "cookies";

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                checkSession(url);
            }
        });
        setContentView(webView);
        webView.loadUrl(LOGIN_URL);
    }

    /** Ends the screen with RESULT_OK once the cookies of url hold an Instagram session. */
    private void checkSession(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null && cookies.contains("sessionid") && !isFinishing()) {
            saveCookies(this, cookies);
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Keeps the cookies for this run and for later starts; an empty string logs out. */
    public static void saveCookies(Context context, String cookies) {
        Messenger.myInstagramTempCookies = cookies;
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_COOKIES, cookies).apply();
    }

    /** Restores the cookies of an earlier login when none are held yet. */
    public static void loadCookies(Context context) {
        if (Messenger.myInstagramTempCookies == null || Messenger.myInstagramTempCookies.isEmpty()) {
            Messenger.myInstagramTempCookies = context.getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_COOKIES, "");
        }
    }

    public static boolean isLoggedIn() {
        return Messenger.myInstagramTempCookies != null && !Messenger.myInstagramTempCookies.isEmpty();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
