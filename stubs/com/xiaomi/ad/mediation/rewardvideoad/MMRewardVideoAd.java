package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's reward video ad: a placeholder over the Activity. */
public class MMRewardVideoAd extends StubAd {
    public MMRewardVideoAd(String adId) {
        super(adId, 0xFF2E7D32, null);
    }
}
