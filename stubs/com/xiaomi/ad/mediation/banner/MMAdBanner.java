package com.xiaomi.ad.mediation.banner;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's banner loader. */
public class MMAdBanner extends StubAd.Loader<MMBannerAd> {
    public MMAdBanner(android.content.Context context, String adId) {
        super(adId, config -> new MMBannerAd(adId, config.container));
    }
}
