/*
 * Holds the single controller for the Xiaomi mediation ads. It reads the ad position ids from
 * SDKParams and initializes the ad SDK. Once the SDK reports success, it builds one AdInst
 * subclass for each ad type that has ids. A call to initAd made before that success is remembered
 * and run on the main thread afterwards. A repeating CountDownTimer then ticks every instance
 * every five seconds so each can load itself, and the public show and hide methods forward to the
 * matching instance when it exists.
 */
package com.torlavio.sdk.ad.mimo.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.ad.mimo.SplashAdActivity;
import com.torlavio.sdk.log.Log;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.List;

/*
* 广告模块控制器
*/
public class AdCtrl {
    private static final String TAG = "MARSDK-mimoad";

    //单例
    private static final AdCtrl inst = new AdCtrl();
    public static AdCtrl Inst() {
        return inst;
    }

    //自定义tick
    class AdTickCounter extends CountDownTimer {
        public AdTickCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick is passed to every instance built by initAd. adList is assigned before the
            // timer is first started, so it is always set here.
            for (AdInst ad : adList) {
                ad.tick();
            }
        }
        @Override
        public void onFinish() {
            // A CountDownTimer stops after its total time, so at the end of each 999999999 ms run
            // (about 11.6 days) a fresh 5000 ms timer is started to keep the ticks going.
            tickCounter = new AdTickCounter(999999999, 5000);
            tickCounter.start();
        }
    }

    //运行参数
    private String appID, appName;
    private boolean debugMode = false;
    private boolean testEnvironment = false;
    private boolean notch_rendering;

    //广告位ID
    private String splashId;
    private String[] bannerIds;
    private String[] intersIds;
    private String[] videoIds;
    private String[] intersVideoIds;
    private String[] nativeIds;
    private String[] nativeBannerIds;
    private String[] nativeBigIds;

    //广告位实例
    private BannerAd bannerAd;
    private IntersAd intersAd;
    private RewardVideoAd rewardVideoAd;
    private IntersVideoAd intersVideoAd;
    private NativeBigAd nativeBigAd;
    private NativeBannerAd nativeBannerAd;
    private NativeIntersAd nativeIntersAd;
    private List<AdInst> adList;

    //其它
    private boolean sdkInited = false;
    /**
     * Set when initAd is called before the SDK has finished initializing; the success callback
     * then runs initAd itself.
     */
    private boolean afterInitAd = false;
    private AdTickCounter tickCounter;

    //初始化参数
    public void parseParams(SDKParams params) {
        appID = params.getString("MIMO_AD_APP_ID");
        appName = params.getString("MIMO_AD_APP_NAME");
        debugMode = params.getBoolean("MIMO_AD_DEBUG_MODE");
        // Optional keys are checked with contains first. When absent, the test environment
        // defaults to false and notch rendering to true.
        testEnvironment = params.contains("MIMO_AD_TEST_ENVIRONMENT") ? params.getBoolean("MIMO_AD_TEST_ENVIRONMENT") : false;
        notch_rendering = params.contains("NOTCH_RENDERING") ? params.getBoolean("NOTCH_RENDERING") : true;
        splashId = params.getString("MIMO_AD_SPLASH_POS_ID");
        // The splash position is also copied into a static field of SplashAdActivity, so the
        // splash screen gets it without going through this controller.
        SplashAdActivity.splashPosId = splashId;
        // String.split drops trailing empty parts: "" gives one empty id, "a;b;" gives two ids and
        // ";" none. These three keys are read without a contains check.
        bannerIds = params.getString("MIMO_AD_BANNER_POS_ID").split(";");
        intersIds = params.getString("MIMO_AD_POPUP_POS_ID").split(";");
        videoIds = params.getString("MIMO_AD_VIDEO_POS_ID").split(";");
        // An absent key becomes ";", which splits into no ids.
        intersVideoIds = (params.contains("MIMO_AD_INTER_VIDEO_POS_ID") ? params.getString("MIMO_AD_INTER_VIDEO_POS_ID") : ";").split(";");
        // The raw native string is kept because native banner ids fall back to it. With no native
        // key, both nativeIds and nativeBannerIds end up empty.
        String nativeId = params.contains("MIMO_AD_NATIVE_POS_ID") ? params.getString("MIMO_AD_NATIVE_POS_ID") : ";";
        nativeIds = nativeId.split(";");
        nativeBigIds = (params.contains("MIMO_AD_NATIVE_BIG_POS_ID") ? params.getString("MIMO_AD_NATIVE_BIG_POS_ID") : ";").split(";");
        //未配置原生横幅时沿用原生广告位
        nativeBannerIds = (params.contains("MIMO_AD_NATIVE_BANNER_POS_ID") ? params.getString("MIMO_AD_NATIVE_BANNER_POS_ID") : nativeId).split(";");
    }

    //初始化SDK，成功后按需初始化广告
    public void init(SDKParams params) {
        // Parameters must be parsed first, since appID, appName and the debug and staging flags
        // are passed to the SDK.
        parseParams(params);
        MiMoNewSdk.init(MARSDK.getInstance().getApplication(), appID, appName, new MIMOAdSdkConfig.Builder()
                .setDebug(debugMode)
                .setStaging(testEnvironment).build(), new IMediationConfigInitListener() {
            public void onSuccess() {
                Log.d(TAG, "ad config init success");
                // The state change is posted to the main thread, so sdkInited and the deferred
                // initAd are handled there rather than on the callback's thread.
                MARSDK.getInstance().runOnMainThread(new Runnable() {
                    public void run() {
                        sdkInited = true;
                        if (afterInitAd) {
                            initAd();
                        }
                    }
                });
            }
            // Only a log is written here. sdkInited stays false, so every initAd call, earlier or
            // later, just sets afterInitAd and no ad instance is ever created.
            public void onFailed(int code) {
                Log.e(TAG, "ad config init failed:" + code);
            }
        });
    }
    public void initAd() {
        //如果在init之前被调用，则放在init之后
        if(!sdkInited){
            afterInitAd = true;
            return;
        }

        // A type whose optional key is absent has no ids and gets no instance.
        adList = new ArrayList<>();

        //插屏
        if(intersIds.length > 0){
            intersAd = new IntersAd(intersIds, "inters");
            adList.add(intersAd);
        }

        //横幅
        if(bannerIds.length > 0){
            bannerAd = new BannerAd(bannerIds, "banner");
            adList.add(bannerAd);
        }

        //激励
        if(videoIds.length > 0){
            rewardVideoAd = new RewardVideoAd(videoIds, "rewardVideo");
            adList.add(rewardVideoAd);
        }

        //插屏视频
        if(intersVideoIds.length > 0){
            intersVideoAd = new IntersVideoAd(intersVideoIds, "intersVideo");
            adList.add(intersVideoAd);
        }

        //原生大图
        if(nativeBigIds.length > 0){
            nativeBigAd = new NativeBigAd(nativeBigIds, "nativeBig");
            adList.add(nativeBigAd);
        }

        //原生横幅
        if(nativeBannerIds.length > 0){
            nativeBannerAd = new NativeBannerAd(nativeBannerIds, "nativeBanner");
            adList.add(nativeBannerAd);
        }

        //原生插屏
        if(nativeIds.length > 0){
            nativeIntersAd = new NativeIntersAd(nativeIds, "nativeInter");
            adList.add(nativeIntersAd);
        }

        // The timer starts only after every instance has run init, so no tick reaches an instance
        // that has not been initialized.
        for(AdInst adInst : adList){
            adInst.init();
        }


        tickCounter = new AdTickCounter(999999999, 5000);
        tickCounter.start();
    }

    /*  插屏接口  */
    public boolean getIntersFlag() {
        // Checks the parsed ids, not the instance. It can therefore be true before initAd has
        // built intersAd, in which case showInters does nothing.
        return intersIds != null && intersIds.length > 0;
    }
    public void showInters() {
        if(getIntersFlag() && intersAd != null)
            intersAd.show();
    }

    /*  横幅接口  */
    public void showBanner(int pos) {
        if(bannerAd != null){
            bannerAd.setShowPos(pos);
            bannerAd.show();
        }
    }
    public void hideBanner() {
        if(bannerAd != null)
            bannerAd.hide();
    }

    /*  激励接口  */
    public boolean getRewardVideoFlag() {
        // These flag methods only tell whether an instance exists, meaning ids were configured and
        // initAd ran. They do not tell whether an ad is loaded.
        return rewardVideoAd != null;
    }
    public void showRewardVideo(){
        if(rewardVideoAd != null)
            rewardVideoAd.show();
    }

    /*  插屏视频接口  */
    public boolean getIntersVideoFlag() {
        return intersVideoAd != null;
    }
    public void showIntersVideo(){
        if(intersVideoAd != null)
            intersVideoAd.show();
    }

    /*  原生大图接口  */
    public boolean getNativeBigFlag() {
        return nativeBigAd != null;
    }
    public void hideNativeBig() {
        if(nativeBigAd != null)
            nativeBigAd.hide();
    }
    public void showNativeBig() {
        if(nativeBigAd != null)
            nativeBigAd.show();
    }

    /*  原生横幅接口  */
    public void showNativeBanner() {
        if(nativeBannerAd != null)
            nativeBannerAd.show();
    }
    public void hideNativeBanner() {
        if(nativeBannerAd != null)
            nativeBannerAd.hide();
    }

    /*  原生插屏接口  */
    public boolean getNativeIntersFlag() {
        return nativeIntersAd != null;
    }
    public void showNativeInters() {
        if(nativeIntersAd != null)
            nativeIntersAd.show();
    }
    public void hideNativeInters() {
        if(nativeIntersAd != null)
            nativeIntersAd.hide();
    }

    //开屏广告
    public void showSplashAd(Activity context){
        // Without a splash position id nothing is launched.
        if (TextUtils.isEmpty(splashId)) {
            Log.d("MARSDK", "showPlashAd failed. splashCodeID is empty");
            return;
        }
        Bundle extras = new Bundle();
        extras.putBoolean("gamestart", true);
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtras(extras);
        // The splash runs as its own activity, started for a result with request code 1001 and a
        // gamestart flag set to true.
        context.startActivityForResult(intent, 1001);
    }
}
