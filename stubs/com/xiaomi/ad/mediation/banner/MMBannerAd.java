package com.xiaomi.ad.mediation.banner;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's banner ad: a placeholder in its container. */
public class MMBannerAd extends StubAd {
    public MMBannerAd(String adId, ViewGroup container) {
        super(adId, 0xFF1565C0, container);
    }
}
