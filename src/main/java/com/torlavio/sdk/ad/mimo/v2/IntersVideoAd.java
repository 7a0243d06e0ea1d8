/*
 * Loads and shows exactly as IntersAd; only the ids and type passed in differ.
 */
package com.torlavio.sdk.ad.mimo.v2;

/**
 * 插屏视频广告，使用全屏插屏接口
 */
public class IntersVideoAd extends IntersAd {
    public IntersVideoAd(String[] idList, String type) {
        super(idList, type);
    }
}
