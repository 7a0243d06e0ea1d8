/*
 * Robolectric tests that drive AdCtrl through the calls a game makes and check the results through
 * log lines and the views placed in the Activity window. Each test builds params with start, moves
 * the main Looper's clock with tick so that posted loads and timers run, counts log lines with
 * logs, and finds an ad's placeholder by its text "ad " plus the id with shown.
 */
package com.torlavio.sdk.ad.mimo.v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.ad.mimo.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdCtrlTest {
    /**
     * One Activity per test instance, set as the MARSDK context by every start, so successive
     * starts in one test add their frames to the same window.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Kept across start calls within a test, so an override given earlier stays unless a later
     * call replaces it.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private AdCtrl ctrl;

    /** A new AdCtrl, each id its key in lower case (null: absent), after init, initAd and the first tick. */
    private void start(String... keyValues) {
        // Fills each key not yet present with its own name in lower case, for example
        // MIMO_AD_BANNER_POS_ID gets "banner_pos_id"; putIfAbsent keeps earlier overrides.
        for (String key : "APP_ID SPLASH_POS_ID BANNER_POS_ID POPUP_POS_ID VIDEO_POS_ID INTER_VIDEO_POS_ID NATIVE_POS_ID NATIVE_BIG_POS_ID".split(" "))
            params.putIfAbsent("MIMO_AD_" + key, key.toLowerCase());
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        // Removes one entry whose value is null, so passing null for a key drops that id entirely.
        params.values().remove(null);
        MARSDK.getInstance().setContext(activity);
        ctrl = new AdCtrl();
        ctrl.init(new SDKParams(params));
        ctrl.initAd();
        // Zero seconds still runs the tasks already due on the main Looper, such as work posted
        // during init.
        tick(0);
    }

    private void tick(int seconds) {
        // idleFor moves the paused main Looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private long logs(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    /** Runs show, then finds the placeholder of the id in the window, or null. */
    private View shown(Runnable show, Activity activity, String id) {
        show.run();
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose text contains "ad " plus the id, ignoring letter case; the first match
        // is used.
        activity.getWindow().getDecorView().findViewsWithText(found, "ad " + id, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private void showAndHide(Runnable show, int gravity, Runnable hide, String id) {
        // Checks the gravity of the frame that holds the placeholder, then checks that hide
        // removes the placeholder from the window.
        assertEquals(gravity, ((FrameLayout.LayoutParams) ((View) shown(show, activity, id).getParent()).getLayoutParams()).gravity);
        assertNull(shown(hide, activity, id));
    }

    @Test
    public void initStartsSdkAndRunsAnEarlierInitAdOrBuildsNothingWithoutAppId() {
        start();
        // Seven load reports are expected, one for each ad type other than the splash.
        assertEquals(7, logs("ad onLoad ["));
        // APP_ID is now empty, so SDK init is expected to fail exactly once and leave no ad ready.
        start("MIMO_AD_APP_ID", "");
        assertEquals(1, logs("ad config init failed"));
        assertFalse(ctrl.getRewardVideoFlag() || ctrl.getNativeBigFlag());
    }

    @Test
    public void loadGoesRoundRobinShowsWhenLoadedAndStopsAfterTwiceTheIdCountUntilShow() {
        // The interstitial value ";p2" names an empty id before p2, and the video interstitial
        // gets only an empty id, so loads of the empty ids fail.
        start("MIMO_AD_POPUP_POS_ID", ";p2", "MIMO_AD_INTER_VIDEO_POS_ID", "");
        // Right after start nothing is loaded yet, so show puts up no p2 placeholder at once.
        assertNull(shown(ctrl::showInters, activity, "p2"));
        // Within five seconds the pending show appears with p2; the click then closes it.
        shown(() -> tick(5), activity, "p2").performClick();
        tick(10);
        // Index 0, the empty id, is expected to be tried exactly twice in that time.
        assertEquals(2, logs("ad load [inters] :0:"));
        // With one empty id, two attempts are expected, after which loading stops.
        assertEquals(2, logs("ad load [intersVideo]"));
        ctrl.showIntersVideo();
        // A show call restarts loading, giving a third attempt within five seconds.
        tick(5);
        assertEquals(3, logs("ad load [intersVideo]"));
    }

    @Test
    public void interstitialRewardVideoAndInterstitialVideoShowOverActivityAndReloadAfterClose() {
        start();
        assertTrue(ctrl.getIntersFlag() && ctrl.getRewardVideoFlag() && ctrl.getIntersVideoFlag());
        Runnable[] shows = {ctrl::showInters, ctrl::showRewardVideo, ctrl::showIntersVideo};
        String[] ids = {"popup_pos_id", "video_pos_id", "inter_video_pos_id"};
        for (int i = 0; i < 3; i++) {
            View ad = shown(shows[i], activity, ids[i]);
            // These three are placed directly in the Activity's content frame, not in a frame of
            // their own.
            assertEquals(activity.findViewById(android.R.id.content), ad.getParent());
            ad.performClick();
            // A tap on the placeholder removes it, which counts as closing the ad.
            assertNull(ad.getParent());
        }
        tick(5);
        // Three loads at start plus three after the closes; the prefix "[inters" also matches
        // intersVideo.
        assertEquals(6, logs("ad load [inters") + logs("ad load [rewardVideo"));
    }

    @Test
    public void bannerShowsAtTopOrBottomAndHides() {
        start();
        showAndHide(() -> ctrl.showBanner(Gravity.TOP), Gravity.TOP, ctrl::hideBanner, "banner_pos_id");
        tick(5);
        // After five seconds the same banner is shown again, this time at the bottom.
        showAndHide(() -> ctrl.showBanner(Gravity.BOTTOM), Gravity.BOTTOM, ctrl::hideBanner, "banner_pos_id");
    }

    @Test
    public void nativeBigBannerAndInterstitialShowInPlaceAndHideOnce() {
        start();
        assertTrue(ctrl.getNativeBigFlag() && ctrl.getNativeIntersFlag());
        showAndHide(ctrl::showNativeBig, Gravity.CENTER, ctrl::hideNativeBig, "native_big_pos_id");
        // A second hide must be ignored, so only one onHide is logged.
        ctrl.hideNativeBig();
        assertEquals(1, logs("ad onHide [nativeBig]"));
        showAndHide(ctrl::showNativeBanner, Gravity.BOTTOM, ctrl::hideNativeBanner, "native_pos_id");
        // Native banner and native interstitial share native_pos_id here, shown at the bottom and
        // in the centre.
        showAndHide(ctrl::showNativeInters, Gravity.CENTER, ctrl::hideNativeInters, "native_pos_id");
        // A dedicated native banner id, once given, replaces the shared one for the native banner.
        start("MIMO_AD_NATIVE_BANNER_POS_ID", "nb");
        assertNotNull(shown(ctrl::showNativeBanner, activity, "nb"));
        // null drops the key, so the big native ad is expected never to be ready; "nb" from the
        // previous start is still set.
        start("MIMO_AD_NATIVE_BIG_POS_ID", null);
        assertFalse(ctrl.getNativeBigFlag());
    }

    @Test
    public void splashStartsForResultWithAnIdAndFinishesOkAfterTheAdOrCanceledOnError() {
        start();
        ctrl.showSplashAd(activity);
        // Robolectric only records the started Activity, so the splash is created by hand below.
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        SplashAdActivity splash = Robolectric.setupActivity(SplashAdActivity.class);
        // At two seconds the splash placeholder, which stays up for three, is still present.
        assertNotNull(shown(() -> tick(2), splash, "splash_pos_id"));
        // One more second reaches three, which closes the ad and finishes with RESULT_OK.
        tick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        start("MIMO_AD_SPLASH_POS_ID", "");
        // With an empty splash id, no Activity is expected to be started.
        ctrl.showSplashAd(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        splash = Robolectric.setupActivity(SplashAdActivity.class);
        // Created anyway, the splash is expected to finish at once with RESULT_CANCELED, the
        // result it leaves when the load reports an error.
        assertTrue(splash.isFinishing() && shadowOf(splash).getResultCode() == Activity.RESULT_CANCELED);
    }

    @Test
    public void showAndOnShowReportSdkAdEvent() {
        start();
        ctrl.showNativeBig();
        // The text is the event id followed by the params map; the key order is HashMap's
        // iteration order, so these strings depend on it.
        assertEquals(1, logs("sdk_ad_event {type=nativeBig, event=show}"));
        assertEquals(1, logs("sdk_ad_event {sucess=true, type=nativeBig, event=onShow}"));
    }
}
