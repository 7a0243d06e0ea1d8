package com.xiaomi.ad.mediation.internal.config;

/* Stand-in for the MiMo ad SDK, which no registry serves. */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
