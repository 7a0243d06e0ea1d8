package com.xiaomi.ad.mediation;

import android.view.ViewGroup;

/* Stand-in for the MiMo ad SDK, which no registry serves. */
public class MMAdConfig {
    public ViewGroup container;

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }
}
