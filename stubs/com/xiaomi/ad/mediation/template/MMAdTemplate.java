package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's native template loader. */
public class MMAdTemplate extends StubAd.Loader<MMTemplateAd> {
    public MMAdTemplate(android.content.Context context, String adId) {
        super(adId, config -> new MMTemplateAd(adId, config.container));
    }
}
