package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's full-screen interstitial loader. */
public class MMAdFullScreenInterstitial extends StubAd.Loader<MMFullScreenInterstitialAd> {
    public MMAdFullScreenInterstitial(android.content.Context context, String adId) {
        super(adId, config -> new MMFullScreenInterstitialAd(adId));
    }
}
