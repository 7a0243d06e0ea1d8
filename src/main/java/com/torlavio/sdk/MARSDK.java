/*
 * Keeps one shared instance holding the game's Activity, which the ad classes read to build views
 * and loaders, and posts work to the main thread; setContext must run before anything reads the
 * context.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/*
* 框架入口，持有游戏的Activity
*/
public class MARSDK {
    private static final MARSDK inst = new MARSDK();
    private Activity context;

    public static MARSDK getInstance() {
        return inst;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Needs setContext first: with no Activity set, context is null and this call throws
     * NullPointerException.
     */
    public Application getApplication() {
        return context.getApplication();
    }

    public void runOnMainThread(Runnable runnable) {
        // A new Handler on the main Looper queues the runnable, so a caller already on the main
        // thread still has it run later, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
