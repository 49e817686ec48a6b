/*
 * Builds a three-page ViewPager2 with FragmentPagerAdapterImpl and wires the bottom-bar tabs, the
 * more button and the billing connection in onCreate. Ads depend on a chain of consent steps:
 * consent info is requested first, a form is shown if one is available, and MobileAds starts only
 * through initializeAds. After that, onAdsInitialized loads the banner. The billing client
 * connects through BillingEventListener mode 1 and is ended in onDestroy. The subscription
 * packages sit in a static list shared by every instance. The static methods are entry points that
 * listeners and callbacks call with the activity they hold.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;
import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import ads.AdHelper;
import app.ads.AdInitListener;
import app.download.actions.SwipeGalleryFragment;
import app.listeners.SwitchCallback;
import base.BannerHost;
import callbacks.ListCallback;
import callbacks.ListResult;

/**
 * The main screen of the old UI: three pages (download, stories, gallery) chosen from the bottom
 * bar, the consent form, the ads, the subscription check and the nine-option menu.
 */
public class MainActivity extends FragmentActivity implements BannerHost {
    private static final String TAG = "MainActivity";

    /** The store's subscription packages, as the last product query returned them. */
    public static final ArrayList subscribePackages = new ArrayList();

    public Binding binding;
    /**
     * Created in onCreate and ended in onDestroy, so it is set for the whole life of the screen.
     */
    public billing.Client billingClient;
    /**
     * Kept so that initializeAds, which runs after the consent steps, can ask the same object
     * whether ads are allowed.
     */
    private ConsentInformation consentInformation;

    /** The views that the listeners of this screen reach. */
    public static final class Binding {
        public final ViewPager2 viewPager;

        public Binding(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager2 viewPager = findViewById(R.id.main_view_pager);
        binding = new Binding(viewPager);

        // Pages are added in the order download, stories, gallery. The tab ids below must keep
        // this order because each tab selects the page at its own index.
        FragmentPagerAdapterImpl adapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(new DownloadMainFragment(), getString(R.string.start_tab_download));
        adapter.addFragment(new InstaFbStatusFragment(), getString(R.string.start_tab_stories));
        adapter.addFragment(new SwipeGalleryFragment(), getString(R.string.start_tab_gallery));
        viewPager.setAdapter(adapter);

        // Tab i of the bottom bar shows page i.
        TabSelectorLambda tabSelector = new TabSelectorLambda(this);
        int[] tabs = {R.id.main_tab_download, R.id.main_tab_stories, R.id.main_tab_gallery};
        for (int i = 0; i < tabs.length; i++) {
            // A boxed copy is made on each pass so each lambda captures its own index; the
            // changing loop variable i cannot be captured.
            Integer index = i;
            findViewById(tabs[i]).setOnClickListener(v -> tabSelector.invoke(index));
        }
        findViewById(R.id.main_more).setOnClickListener(v -> showOptionsDialog());

        // The consent answer arrives later through callbacks, so billing starts without waiting
        // for it.
        requestConsent();
        billingClient = billing.Client.newClient(this);
        billingClient.startConnection(new BillingEventListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    private void requestConsent() {
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // A failed update goes to SwitchCallback kind 17, and then neither branch below runs, so
        // this path does not start ads.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), () -> {
            if (consentInformation.isConsentFormAvailable()) {
                UserMessagingPlatform.loadConsentForm(this,
                        form -> form.show(this, new ConsentDismissListener(this, 0)), new SwitchCallback(16));
            } else {
                initializeAds();
            }
        }, new SwitchCallback(17));
    }

    /** Ads start only once consent allows them; AdInitListener kind 3 reports back here. */
    private void initializeAds() {
        // If consent does not allow ads, MobileAds is never initialized and no banner loads.
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(this, new AdInitListener(this, 3));
        }
    }

    public static void handleConsentFormDismissed(MainActivity activity, FormError formError) {
        if (formError != null) {
            Log.w(TAG, "consent form: " + formError.getErrorCode() + " " + formError.getMessage());
        }
        // Ads are tried whether or not the form reported an error; canRequestAds still decides.
        activity.initializeAds();
    }

    public static void onConsentFormLoadFailed(FormError formError) {
        Log.w(TAG, "consent form not loaded: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    public static void onConsentInfoUpdateFailed(FormError formError) {
        Log.w(TAG, "consent info not updated: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    public static void onAdsInitialized(MainActivity activity, InitializationStatus status) {
        // The banner goes into main_banner only after the SDK reports that initialization is done.
        AdHelper.loadBannerAd(activity, activity.findViewById(R.id.main_banner));
    }

    /** Asks the store for the subscription packages; BillingEventListener mode 1 calls it once connected. */
    public void loadAllSubscribePackage() {
        // SwitchCallback kind 15 hands the answer to handleListResult.
        ListCallback callback = new SwitchCallback(15);
        // The billing answer is repacked as a ListResult and copied into a new ArrayList before
        // the callback receives it.
        billingClient.queryProductDetails(SubscriptionUiTask.packagesQuery(this), (result, details) ->
                callback.handleList(new ListResult(result.responseCode, result.debugMessage), new ArrayList(details)));
    }

    /** The packages of a successful query replace the kept ones; a failed query keeps them. */
    public static void handleListResult(ListResult result, ArrayList list) {
        // Any code other than 0 is only logged, so the previously kept packages stay in place.
        if (result.responseCode != 0) {
            Log.w(TAG, "subscription packages not loaded: " + result.debugMessage);
            return;
        }
        // Clearing and refilling the list changes it in place, so every holder of the final static
        // list sees the new packages.
        subscribePackages.clear();
        subscribePackages.addAll(list);
    }

    /** The nine-option menu; option i is handled by DialogClickListener choice i. */
    private void showOptionsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_main_options);
        // The order of these ids fixes each option's choice number, from 0 for option_supported to
        // 8 for option_login.
        int[] options = {R.id.option_supported, R.id.option_downloads, R.id.option_coins, R.id.option_remove_ads,
                R.id.option_bulk, R.id.option_wallpaper, R.id.option_rate, R.id.option_share, R.id.option_login};
        for (int i = 0; i < options.length; i++) {
            dialog.findViewById(options[i]).setOnClickListener(new DialogClickListener(this, dialog, i));
        }
        dialog.show();
    }

    private void openFromMenu(Dialog dialog, Class<?> screen) {
        // The dialog is dismissed before the new screen starts, so it is not left showing over
        // this activity.
        dialog.dismiss();
        startActivity(new Intent(this, screen));
    }

    public static void onFirstOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, AllSupportedApps.class);
    }

    public static void onSecondOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, GalleryActivity.class);
    }

    public static void onThirdOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, CoinsConsumableItemsActivity.class);
    }

    public static void onFourthOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, SubscriptionActivity.class);
    }

    public static void onFifthOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, InstagramBulkDownloaderSearch.class);
    }

    public static void onSixthOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, MainActivityLivewallpaper.class);
    }

    public static void onSeventhOptionClick(MainActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        ActivityClickListener.openStorePage(activity);
    }

    public static void onEighthOptionClick(MainActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The share text is start_share_text filled in with the store link built from this app's
        // package name.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.start_share_text,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // createChooser always shows the app picker, titled start_option_share, instead of opening
        // a saved default app.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.start_option_share)));
    }

    public static void onNinthOptionClick(MainActivity activity, Dialog dialog, View view) {
        activity.openFromMenu(dialog, InstagramLoginActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than 2 are handled only by this superclass call.
        super.onActivityResult(requestCode, resultCode, data);
        // GetLinkThroughWebView answers the link options' request 2 with the video link it found.
        if (requestCode == 2) {
            DownloadVideosMain.handleLinkResult(resultCode, data);
        }
    }
}
