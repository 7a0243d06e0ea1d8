package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's full-screen interstitial ad: a placeholder over the Activity. */
public class MMFullScreenInterstitialAd extends StubAd {
    public MMFullScreenInterstitialAd(String adId) {
        super(adId, 0xFF6A1B9A, null);
    }
}
