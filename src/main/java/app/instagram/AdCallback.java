/*
 * Routes Google Mobile Ads full-screen callbacks to one of several owners, chosen by the integer
 * passed with the owner at construction. Values 0 to 3 hand dismissal to ads.AdHelper with an
 * activity taken from the owner. Every other value treats the owner as the AppOpenManager and
 * keeps its static isShowingAd flag in step with the ad's show and dismiss events.
 */
package app.instagram;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.utils.AppOpenManager;

public final class AdCallback extends FullScreenContentCallback {
  /**
   * Must match the owner's type: 0 is MainActivityNewUi, 1 is fragments.FragmentHolder, 2 is
   * MainActivityLivewallpaper, 3 is DownloadMainFragment, and anything else is AppOpenManager. A
   * mismatch makes the casts below throw ClassCastException.
   */
  public final int switchingField;
  
  public final Object owner;
  
  public AdCallback(Object paramObject, int paramInt) {
    switchingField = paramInt;
    owner = paramObject;
  }
  
  @Override
  public final void onAdDismissedFullScreenContent() {
    switch(switchingField) {
      case 3:
        super.onAdDismissedFullScreenContent();
        ads.AdHelper.onAdDismissed(((DownloadMainFragment)owner).getActivity());
        return;
      case 2:
        super.onAdDismissedFullScreenContent();
        ads.AdHelper.onAdDismissed((MainActivityLivewallpaper)owner);
        return;
      case 1:
        super.onAdDismissedFullScreenContent();
        ads.AdHelper.onAdDismissed(((fragments.FragmentHolder)owner).requireActivity());
        return;
      case 0:
        super.onAdDismissedFullScreenContent();
        ads.AdHelper.onAdDismissed((MainActivityNewUi)owner);
        return;
      default:
        break;
    }
    // An app-open ad object can be shown only once, so the reference is dropped and the flag
    // cleared before fetchAd() requests a replacement.
    AppOpenManager manager = (AppOpenManager)owner;
    manager.appOpenAd = null;
    AppOpenManager.isShowingAd = false;
    manager.fetchAd();
    return;
  }
  
  @Override
  public final void onAdFailedToShowFullScreenContent(AdError paramAdError) {
    switch(switchingField) {
      default:
        super.onAdFailedToShowFullScreenContent(paramAdError);
        return;
      case 4:
        break;
    } 
  }
  
  @Override
  public final void onAdShowedFullScreenContent() {
    switch(switchingField) {
      default:
        super.onAdShowedFullScreenContent();
        return;
      case 4:
        break;
    } 
    AppOpenManager.isShowingAd = true;
  }
}
