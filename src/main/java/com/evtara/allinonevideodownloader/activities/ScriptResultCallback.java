package com.evtara.allinonevideodownloader.activities;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Receives the result of a page script that only acts on the page (kind 1: the script that closes
 * the site's modal), so the result is logged and nothing else waits for it.
 */
public final class ScriptResultCallback implements ValueCallback<String> {
    public final int kind;

    public ScriptResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d("ScriptResultCallback", "script " + kind + " returned " + value);
    }
}
