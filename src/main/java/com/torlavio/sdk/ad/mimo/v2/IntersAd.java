/*
 * Loads a full-screen interstitial for one id and shows it over the game's Activity; no frame is
 * built, so doInit is not overridden. A successful load stores the ad and reports to onLoad, and
 * doShow, which needs that stored ad, routes its show and dismissal to onShow and onHide.
 */
package com.torlavio.sdk.ad.mimo.v2;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * 插屏广告
 */
public class IntersAd extends AdInst {
    private MMFullScreenInterstitialAd ad;

    public IntersAd(String[] idList, String type) {
        super(idList, type);
    }

    @Override
    protected void doLoad(String adId) {
        new MMAdFullScreenInterstitial(MARSDK.getInstance().getContext(), adId).load(new MMAdConfig(), new MMAdFullScreenInterstitial.LoadListener<MMFullScreenInterstitialAd>() {
            public void onLoaded(MMFullScreenInterstitialAd loaded) {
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
        // showAd takes only the Activity, so the callbacks must be registered on the ad before it
        // is shown.
        ad.setInteractionListener(new MMFullScreenInterstitialAd.InteractionListener() {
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
