// Stand-in for the Audience Network SDK's ad activity: only the accessors that run the Activity's
// own lifecycle steps. It overrides none of them, so each call lands in android.app.Activity.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The accessors dispatch virtually, so a subclass that overrides, say, onCreate would have its
 * override run rather than Activity's.
 */
public class AudienceNetworkActivity extends Activity {
    public static void superOnCreate(AudienceNetworkActivity a, Bundle bundle) {
        a.onCreate(bundle);
    }

    public static void superOnStart(AudienceNetworkActivity a) {
        a.onStart();
    }

    public static void superOnPause(AudienceNetworkActivity a) {
        a.onPause();
    }

    public static void superOnResume(AudienceNetworkActivity a) {
        a.onResume();
    }

    public static void superOnStop(AudienceNetworkActivity a) {
        a.onStop();
    }

    public static void superOnSaveInstanceState(AudienceNetworkActivity a, Bundle bundle) {
        a.onSaveInstanceState(bundle);
    }

    public static void superFinish(AudienceNetworkActivity a) {
        a.finish();
    }

    public static void superOnDestroy(AudienceNetworkActivity a) {
        a.onDestroy();
    }

    public static void superOnBackPressed(AudienceNetworkActivity a) {
        a.onBackPressed();
    }

    public static void superOnConfigurationChanged(AudienceNetworkActivity a, Configuration configuration) {
        a.onConfigurationChanged(configuration);
    }

    public static boolean superOnTouchEvent(AudienceNetworkActivity a, MotionEvent event) {
        return a.onTouchEvent(event);
    }

    public static void superOnActivityResult(AudienceNetworkActivity a, int requestCode, int resultCode, Intent intent) {
        a.onActivityResult(requestCode, resultCode, intent);
    }

    public static void superDump(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        a.dump(prefix, fd, writer, args);
    }
}
