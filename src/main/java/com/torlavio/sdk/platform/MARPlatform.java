/*
 * Single shared instance whose custom event call only writes a debug log line under the tag
 * MARSDK.
 */
package com.torlavio.sdk.platform;

import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.log.Log;

/*
* 平台接口：事件写入日志
*/
public class MARPlatform {
    private static final MARPlatform inst = new MARPlatform();

    public static MARPlatform getInstance() {
        return inst;
    }

    public void UmCustomEvent(String eventId, SDKParams params) {
        // params prints through SDKParams.toString, the map's own text, for example "custom event
        // sdk_ad_event {type=nativeBig, event=show}".
        Log.d("MARSDK", "custom event " + eventId + " " + params);
    }
}
