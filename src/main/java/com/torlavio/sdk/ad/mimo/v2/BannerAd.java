/*
 * Runs one banner ad in a full-width FrameLayout laid over the game's Activity. doInit must run
 * first, because doLoad hands that frame to the loader and setShowPos edits its layout params.
 * doLoad keeps the loaded ad and reports to onLoad, doShow needs that ad and routes its show and
 * dismissal to onShow and onHide, and doHide destroys it.
 */
package com.torlavio.sdk.ad.mimo.v2;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.banner.MMBannerAd;

/**
 * 横幅广告，展示在顶部或底部
 */
public class BannerAd extends AdInst {
    private FrameLayout container;
    private MMBannerAd ad;

    public BannerAd(String[] idList, String type) {
        super(idList, type);
    }

    /**
     * pos is a Gravity value such as Gravity.TOP; it edits the params the frame was added with, so
     * doInit must have run.
     */
    public void setShowPos(int pos) {
        ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity = pos;
        // Changing the params in place does not lay the view out again, so the new gravity takes
        // effect only after this call.
        container.requestLayout();
    }

    @Override
    protected void doInit() {
        Activity activity = MARSDK.getInstance().getContext();
        container = new FrameLayout(activity);
        // addContentView puts the frame over the existing content instead of replacing it; it
        // starts at the bottom, with its height wrapping the ad.
        activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void doLoad(String adId) {
        MMAdConfig config = new MMAdConfig();
        config.setBannerContainer(container);
        new MMAdBanner(MARSDK.getInstance().getContext(), adId).load(config, new MMAdBanner.LoadListener<MMBannerAd>() {
            public void onLoaded(MMBannerAd loaded) {
                // Kept for doShow and doHide, which both act on the last loaded ad.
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
        ad.show(new MMBannerAd.InteractionListener() {
            public void onAdShow() {
                onShow(true);
            }
            public void onAdDismissed() {
                onHide();
            }
        });
    }

    @Override
    protected void doHide() {
        ad.destroy();
    }
}
