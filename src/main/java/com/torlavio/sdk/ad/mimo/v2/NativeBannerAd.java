/*
 * NativeBigAd placed at the bottom: gravity is changed here, before doInit reads it to place the
 * frame.
 */
package com.torlavio.sdk.ad.mimo.v2;

import android.view.Gravity;

/**
 * 原生横幅广告，展示在底部
 */
public class NativeBannerAd extends NativeBigAd {
    public NativeBannerAd(String[] idList, String type) {
        super(idList, type);
        gravity = Gravity.BOTTOM;
    }
}
