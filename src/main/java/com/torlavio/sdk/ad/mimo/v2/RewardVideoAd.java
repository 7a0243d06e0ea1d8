/*
 * Loads a reward video for one id and plays it over the game's Activity, with the same flow as
 * IntersAd: a successful load keeps the ad and reports to onLoad, and doShow needs that ad. The
 * show reports onShow and the close reports onHide; no separate reward callback is handled here.
 */
package com.torlavio.sdk.ad.mimo.v2;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * 激励视频广告
 */
public class RewardVideoAd extends AdInst {
    private MMRewardVideoAd ad;

    public RewardVideoAd(String[] idList, String type) {
        super(idList, type);
    }

    @Override
    protected void doLoad(String adId) {
        new MMAdRewardVideo(MARSDK.getInstance().getContext(), adId).load(new MMAdConfig(), new MMAdRewardVideo.LoadListener<MMRewardVideoAd>() {
            public void onLoaded(MMRewardVideoAd loaded) {
                ad = loaded;
                onLoad(true, null);
            }
            public void onError(MMAdError error) {
                onLoad(false, error);
            }
        });
    }

    @Override
    protected void doShow() {
        // Registered first, because showAd takes only the Activity and no listener.
        ad.setInteractionListener(new MMRewardVideoAd.InteractionListener() {
            public void onAdShow() {
                onShow(true);
            }
            public void onAdDismissed() {
                onHide();
            }
        });
        ad.showAd(MARSDK.getInstance().getContext());
    }
}
