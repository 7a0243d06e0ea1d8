/*
 * Loads a native template ad into a full-width FrameLayout added over the game's Activity, then
 * shows and destroys it there. doInit must run before doLoad so the loader gets the frame; the
 * loaded ad is kept for doShow, which reports the show and dismissal through onShow and onHide,
 * and for doHide, which destroys it.
 */
package com.torlavio.sdk.ad.mimo.v2;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * 原生大图广告，居中展示
 */
public class NativeBigAd extends AdInst {
    /**
     * Read only once, in doInit, when the frame is added; subclasses set it in their constructor,
     * and a later change does not move a frame already added.
     */
    protected int gravity = Gravity.CENTER;
    private FrameLayout container;
    private MMTemplateAd ad;

    public NativeBigAd(String[] idList, String type) {
        super(idList, type);
    }

    @Override
    protected void doInit() {
        Activity activity = MARSDK.getInstance().getContext();
        container = new FrameLayout(activity);
        // Full width, with height wrapping the ad, pinned by gravity over the existing content.
        activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    @Override
    protected void doLoad(String adId) {
        MMAdConfig config = new MMAdConfig();
        config.setTemplateContainer(container);
        new MMAdTemplate(MARSDK.getInstance().getContext(), adId).load(config, new MMAdTemplate.LoadListener<MMTemplateAd>() {
            public void onLoaded(MMTemplateAd loaded) {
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
        ad.showAd(new MMTemplateAd.InteractionListener() {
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
