/*
 * Plays a game's startup against AdCtrl with the logs printed: it sets the Activity as the MARSDK
 * context, builds params, initialises the SDK and the ads, runs the main Looper so that pending
 * loads finish, then asks for every ad type once, ending with the splash. It asserts nothing; the
 * printed log is the result.
 */
package com.torlavio.sdk.ad.mimo.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/** The start: a game's part, run by mvn -B test -Dtest=ExampleGame. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() {
        // Robolectric log lines go to standard output, so the whole flow can be read in the test
        // run.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(Activity.class);
        MARSDK.getInstance().setContext(activity);
        HashMap<String, String> params = new HashMap<>();
        for (String key : "MIMO_AD_APP_ID MIMO_AD_APP_NAME MIMO_AD_DEBUG_MODE MIMO_AD_TEST_ENVIRONMENT NOTCH_RENDERING MIMO_AD_SPLASH_POS_ID MIMO_AD_BANNER_POS_ID MIMO_AD_POPUP_POS_ID MIMO_AD_VIDEO_POS_ID MIMO_AD_INTER_VIDEO_POS_ID MIMO_AD_NATIVE_POS_ID MIMO_AD_NATIVE_BIG_POS_ID MIMO_AD_NATIVE_BANNER_POS_ID".split(" "))
            params.put(key, key.contains("_ID") ? key.toLowerCase() : "true");
        AdCtrl ads = AdCtrl.Inst();
        ads.init(new SDKParams(params));
        ads.initAd();
        // Runs only the tasks already due, without moving the clock forward, before any show is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        ads.showInters();
        ads.showBanner(Gravity.BOTTOM);
        ads.showRewardVideo();
        ads.showIntersVideo();
        ads.showNativeBig();
        ads.showNativeBanner();
        ads.showNativeInters();
        ads.showSplashAd(activity);
    }
}
