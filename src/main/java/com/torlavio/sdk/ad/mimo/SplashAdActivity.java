/*
 * Full-screen Activity that loads a splash ad for the id in splashPosId into its own FrameLayout
 * as soon as it is created, and ends itself when the ad closes or fails, reporting the outcome
 * through its result code.
 */
package com.torlavio.sdk.ad.mimo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.torlavio.sdk.log.Log;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

/*
* 开屏广告页：广告关闭后返回RESULT_OK，失败时直接结束（RESULT_CANCELED）
*/
public class SplashAdActivity extends Activity {
    private static final String TAG = "MARSDK-mimoad";
    /**
     * Static and read in onCreate, so it must be set before this Activity is started.
     */
    public static String splashPosId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        MMAdConfig config = new MMAdConfig();
        // The ad draws into this frame, which fills the window as the content view.
        config.setSplashContainer(container);
        new MMAdSplash(this, splashPosId).load(config, new MMAdSplash.SplashAdInteractionListener() {
            public void onAdShow() {
            }
            public void onAdDismissed() {
                // Set before finish so the caller's onActivityResult receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
            public void onError(MMAdError error) {
                Log.e(TAG, "splash ad error:" + error.errorMessage);
                finish();
            }
        });
    }
}
