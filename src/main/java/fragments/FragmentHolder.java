package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;

import ads.AdHelper;
import app.ads.AdInitListener;

/** A fragment that is only an ad slot: a banner in its frame and, once ads are ready, an interstitial. */
public class FragmentHolder extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdHelper.loadBannerAd(requireActivity(), (ViewGroup) view);
        // AdInitListener kind 6 loads the interstitial for this fragment's activity.
        MobileAds.initialize(requireContext(), new AdInitListener(this, 6));
    }
}
