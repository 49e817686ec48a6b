/*
 * Tests the options sheet that DownloadVideosMain.showOptions builds for a link, together with the
 * DialogOptionClickListener codes behind its buttons. Each button or code is expected to close the
 * sheet and the shared progress dialog, then start the screen for that code with the link in the
 * myvidurl extra. Buttons are found by their position in the dialog's content layout, so the
 * layout order is part of what is checked. DownloadVideosMain holds the activity and progress
 * dialog in static fields, and each test sets these before showing progress. The last test also
 * opens each started screen and checks that cloud-bypass screens turn an offered download into a
 * DownloadManager request.
 */
package com.evtara.allinonevideodownloader.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.evtara.allinonevideodownloader.activities.GetLinkThroughWebView;
import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.CloudBypassScreen;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DialogOptionClickListenerTest {
    static final String LINK = "https://www.facebook.com/watch?v=42";
    /**
     * JUnit makes a new test instance per test method, so each test gets its own set-up activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // The first option offered for a Facebook link opens the first Facebook screen with the link.
    @Test
    public void facebookLinkOptionOpensItsDownloadScreen() {
        DownloadVideosMain.showOptions(activity, LINK);
        // Child 1 of the sheet's root layout is expected to be the first method button for the
        // link.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookDownloadCloudBypassWebview_method_1.class.getName(), intent.getComponent().getClassName());
        assertEquals(LINK, intent.getStringExtra("myvidurl"));
        assertFalse(dialog.isShowing());
    }

    // Every screen code closes the options and the progress dialog, then starts its own screen with the link.
    @Test
    public void screenCodesStartTheirScreenWithTheLink() {
        // The static activity and the progress dialog are set up first because each listener is
        // expected to close that progress dialog.
        DownloadVideosMain.activity = activity;
        // Each row pairs a listener code with the screen class that code must start.
        Object[][] routes = {{2, FacebookDownloadCloudBypassWebview_method_3.class}, {5, TikTokDownloadCloudBypassWebview_method_2.class},
                {6, TikTokDownloadCloudBypassWebview_method_3.class}, {7, TikTokDownloadCloudBypassWebview_method_4.class}};
        for (Object[] route : routes) {
            Dialog dialog = new Dialog(activity);
            dialog.show();
            DownloadVideosMain.showProgress();
            // A null view is passed, so the listener must not depend on which view was clicked.
            new DialogOptionClickListener(dialog, LINK, (Integer) route[0]).onClick(null);

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            assertEquals(LINK, intent.getStringExtra("myvidurl"));
            assertFalse(dialog.isShowing());
            assertFalse(DownloadVideosMain.progressDialog.isShowing());
        }

        // Code 0 asks GetLinkThroughWebView for the file link, under "myurlis", as request 2.
        Dialog dialog = new Dialog(activity);
        dialog.show();
        new DialogOptionClickListener(dialog, LINK, 0).onClick(null);
        // getNextStartedActivityForResult also yields the request code, which is expected to be 2.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(GetLinkThroughWebView.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(LINK, started.intent.getStringExtra("myurlis"));
        assertFalse(dialog.isShowing());
    }

    // A site's other screens follow its three methods as Method 4, 5, ..., before Cancel; each closes
    // the sheet and the progress and opens its screen with the link; Cancel still closes the sheet.
    @Test
    public void furtherMethodsOpenTheSiteOtherScreens() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        int saved = 0;
        // Each row holds a link followed by the screens listed after its three methods. The loop
        // index also reaches the Cancel button, because an index equal to the row length lands on
        // it.
        Object[][] sheets = {{LINK, FacebookDownloadCloudBypassWebview_method_2.class},
                {"https://www.tiktok.com/@someone/video/7", TikTokDownloadCloudBypassWebview.class, TikTokDownloadCloudBypassWebview_method_5.class,
                        TikTokDownloadCloudBypassWebview_method_6.class, TikTokDownloadCloudBypassWebview_method_7.class,
                        TikTokDownloadWebview.class, TikTokWebview.class}};
        for (Object[] sheet : sheets) {
            for (int i = 1; i <= sheet.length; i++) {
                // Progress and the sheet are rebuilt each round, since every click closes them.
                DownloadVideosMain.activity = activity;
                DownloadVideosMain.showProgress();
                DownloadVideosMain.showOptions(activity, (String) sheet[0]);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Button i sits at child 3 + i. In the first row, child 4 is Method 4 and opens
                // method_2, and child 5 is Cancel. The second row runs from Method 4 at child 4 to
                // Method 9 at child 9, then Cancel at child 10.
                Button button = (Button) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3 + i);
                assertEquals(i < sheet.length ? "Method " + (3 + i) : "Cancel", button.getText().toString());
                button.performClick();
                assertFalse(dialog.isShowing() || DownloadVideosMain.progressDialog.isShowing());
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (i < sheet.length) {
                    assertEquals(((Class<?>) sheet[i]).getName(), intent.getComponent().getClassName());
                    assertEquals(sheet[0], intent.getStringExtra("myvidurl"));
                    // The started intents are expected to carry FLAG_ACTIVITY_NEW_TASK.
                    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
                    // The cloud-bypass screens save the file their site offers.
                    Activity opened = Robolectric.buildActivity((Class<Activity>) sheet[i], intent).setup().get();
                    // Only CloudBypassScreen subclasses expose binding.webView, whose download
                    // listener is exercised here.
                    if (opened instanceof CloudBypassScreen) {
                        // Each simulated mp4 download start must enqueue exactly one more request,
                        // so saved counts the cloud-bypass screens seen so far across both rows.
                        shadowOf(((CloudBypassScreen) opened).binding.webView).getDownloadListener().onDownloadStart("https://cdn.example/v.mp4", "", "", "video/mp4", 1);
                        assertEquals(++saved, downloads.getRequestCount());
                    }
                } else {
                    // Cancel closes the sheet and starts nothing.
                    assertEquals(null, intent);
                }
            }
        }
    }
}
