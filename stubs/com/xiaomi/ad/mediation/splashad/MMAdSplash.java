package com.xiaomi.ad.mediation.splashad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAd;

/* Stand-in for the MiMo ad SDK's splash ad: an empty id fails, any other shows until a tap or DURATION ms. */
public class MMAdSplash {
    private static final long DURATION = 3000;
    private final String adId;

    public MMAdSplash(android.content.Context context, String adId) {
        this.adId = adId;
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.onError(new MMAdError(-1, "empty ad id"));
            return;
        }
        StubAd ad = new StubAd(adId, 0xFF37474F, config.container);
        ad.show(listener);
        new Handler(Looper.getMainLooper()).postDelayed(ad::close, DURATION);
    }

    public interface SplashAdInteractionListener extends StubAd.InteractionListener {
        void onError(MMAdError error);
    }
}
