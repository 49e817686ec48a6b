/*
 * Routes the Mobile Ads initialization-complete callback to the screen or task that requested it,
 * chosen by the integer kind fixed at construction. Kinds 0 to 7 each cast target to one specific
 * class, and any other kind treats it as a DownloadMainFragment, so a kind paired with the wrong
 * target fails with ClassCastException only when the callback fires. Depending on the case, the
 * branch loads a banner, native or interstitial ad, starts an AppOpenManager, or forwards the
 * status to the target's own handler.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evtara.allinonevideodownloader.activities.GalleryActivity;
import com.evtara.allinonevideodownloader.activities.InstagramFollowersList;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.newUi.GalleryActivityNewUi;
import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.utils.AppOpenManager;
import com.smarteist.autoimageslider.SliderView;
import com.statusdownloader.reelsdownloader.R;

import ads.AdHelper;
import fragments.FragmentHolder;

public final class AdInitListener implements OnInitializationCompleteListener
{
  public final int kind;
  public final Object target;
  
  /**
   * Argument order is target then kind; AppInitTask, for example, passes itself with kind 0.
   */
  public AdInitListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus)
  {
    int kind = this.kind;
    Object target = this.target;
    // kind selects which screen or task this listener was created for
    switch (kind) {
      case 0:
        {
          AppInitTask task = (AppInitTask) target;
          // Only the task's controller field is used here, and the new AppOpenManager is not kept
          // by this listener.
          new AppOpenManager(task.controller);
          return;
        }
      case 1:
        {
          GalleryActivity activity = (GalleryActivity) target;
          // The slider from the view binding is cast to SliderView before it is used as the banner
          // host.
          AdHelper.loadBannerAd(activity, (SliderView) activity.binding.bannerSlider);
          return;
        }
      case 2:
        {
          InstagramFollowersList list = (InstagramFollowersList) target;
          AdHelper.loadNativeAd(list, (SliderView) list.binding.adSliderView);
          return;
        }
      case 3:
        MainActivity.onAdsInitialized((MainActivity) target, initializationStatus);
        return;
      case 4:
        {
          GalleryActivityNewUi activity = (GalleryActivityNewUi) target;
          // Unlike case 1, the host is found by id, so a missing banner_container yields null
          // here.
          AdHelper.loadBannerAd(activity, (ViewGroup) activity.findViewById(R.id.banner_container));
          return;
        }
      case 5:
        InstaFbStatusFragment.onAdsInitialized((InstaFbStatusFragment) target, initializationStatus);
        return;
      case 6:
        {
          Fragment fragment = (FragmentHolder) target;
          // A fragment that was left before initialization completed has no activity and loads
          // no ad.
          if (fragment.getActivity() != null) {
            AdHelper.loadInterstitialAd(fragment.getActivity());
          }
          return;
        }
      case 7:
        {
          MainActivityLivewallpaper livewallpaper = (MainActivityLivewallpaper) target;
          AdHelper.loadNativeAd(livewallpaper, livewallpaper.binding.adContainer);
          return;
        }
      // Any kind outside 0 to 7, including negative values, lands here.
      default:
        DownloadMainFragment.onAdsInitialized((DownloadMainFragment) target, initializationStatus);
        return;
    }
  }
}
