package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's native template ad: a placeholder in its container. */
public class MMTemplateAd extends StubAd {
    public MMTemplateAd(String adId, ViewGroup container) {
        super(adId, 0xFFBF360C, container);
    }
}
