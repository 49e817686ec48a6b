// Stand-in for the Mobile Ads SDK's initialisation status (no adapters to report).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
