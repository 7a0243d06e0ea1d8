package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's reward video loader. */
public class MMAdRewardVideo extends StubAd.Loader<MMRewardVideoAd> {
    public MMAdRewardVideo(android.content.Context context, String adId) {
        super(adId, config -> new MMRewardVideoAd(adId));
    }
}
