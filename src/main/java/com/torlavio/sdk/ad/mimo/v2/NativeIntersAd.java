/*
 * NativeBigAd unchanged, so it keeps the centred frame; only its ids and type differ.
 */
package com.torlavio.sdk.ad.mimo.v2;

/**
 * 原生插屏广告，居中展示
 */
public class NativeIntersAd extends NativeBigAd {
    public NativeIntersAd(String[] idList, String type) {
        super(idList, type);
    }
}
