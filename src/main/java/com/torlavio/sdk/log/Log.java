/*
 * Static pass-through to android.util.Log at debug and error level, keeping the caller's tag.
 */
package com.torlavio.sdk.log;

/*
* 日志，转发到android.util.Log
*/
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
