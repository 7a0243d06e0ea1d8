/*
 * Provides the shared load-and-show state machine that each ad type extends by overriding the do*
 * hooks. A timer calls tick, which starts a load while the ad is unloaded. Subclasses report
 * results through onLoad, onShow and onHide, which move loadState between UNLOAD, LOADING and
 * LOADED. A show request made before the ad is loaded is kept in isShow and carried out by onLoad
 * once loading succeeds.
 */
package com.torlavio.sdk.ad.mimo.v2;

import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.log.Log;
import com.torlavio.sdk.platform.MARPlatform;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.HashMap;

/**
 * 广告类基类，处理通用逻辑
 */
public class AdInst {
    private static final String TAG = "MARSDK-mimoad";
    /**
     * 广告加载状态机
     */
    enum LoadState {
        UNLOAD,//未加载
        LOADING,//加载中
        LOADED//已加载
    }
    /**
     * 类型
     */
    protected String type;
    /**
     * 广告位id列表
     */
    protected String[] idList;
    /**
     * 自增长索引，配合idList用于轮询广告位id
     */
    protected int idx = 0;
    /**
     * 加载状态
     */
    protected LoadState loadState = LoadState.UNLOAD;
    /**
     * 是否展示标识，显示流程为：
     * 加载中（无论请求对象是否为当前类定义） -> 加载完毕 -> 展示广告 -> 广告展示成功/失败 -> 复位
     */
    protected boolean isShow = false;

    /**
     * 连续加载失败的次数
     */
    protected int errorLoadTimes = 0;

    /**
     * 构造函数
     * @param idList 广告位ID列表
     * @param type 类型
     */
    public AdInst(String[] idList, String type) {
        this.idList = idList;
        this.type = type;
    }

    //**********************   流程接口  *******************

    /**
     * 初始化
     */
    public void init() {
        doInit();
    }
    protected void doInit(){}

    /**
     * 定时器，每5秒钟调用一次
     */
    protected void tick(){
        // While unloaded, loading is retried until consecutive failures reach twice the id count.
        // With 3 ids that is 6 failures; after that only doTick runs until show or a successful
        // load resets errorLoadTimes.
        if(loadState == LoadState.UNLOAD){
            if(errorLoadTimes < idList.length * 2)
                load();
            else
                doTick();
        }
        else{
            doTick();
        }
    }
    protected void doTick(){}

    /**
     * 加载
     */
    public void load(){
        // Ignored unless UNLOAD, so a load already in flight, or an ad already loaded, is never
        // requested again.
        if(loadState != LoadState.UNLOAD)
            return;
        loadState = LoadState.LOADING;
        // Ids rotate round robin: with ids [a, b], loads use a, then b, then idx 2 is reset to 0
        // and a is used again. The wrap happens before the lookup, so idx may equal idList.length
        // between loads.
        if(idx >= idList.length) idx = 0;
        Log.d(TAG, "ad load [" + type + "] :" + idx +":" + idList[idx]);
        doLoad(idList[idx]);
        ++idx;
    }
    protected void doLoad(String adId){}
    /**
     * 加载回调
     * @param isSucess true:加载成功 false:加载失败
     * @param error 错误
     */
    protected void onLoad(boolean isSucess, MMAdError error){
        if(isSucess){
            Log.d(TAG, "ad onLoad [" + type + "] " + isSucess);
            loadState = LoadState.LOADED;
            errorLoadTimes = 0;

            // A show requested while loading was still in progress is carried out now.
            if(isShow){
                doShow();
            }
        }
        else{
            // Returning to UNLOAD lets the next tick retry with the following id in the rotation.
            loadState = LoadState.UNLOAD;
            ++errorLoadTimes;
            Log.d(TAG, "ad onLoad [" + type + "] " + isSucess + ": " + (error != null ? error.errorMessage : "null" ));
        }

    }
    /**
     * 展示
     */
    public void show() {
        // The analytics event is sent on every call, even when a show is already in progress and
        // the call returns early.
        HashMap<String, String> um = new HashMap<>();
        um.put("type", type);
        um.put("event", "show");
        MARPlatform.getInstance().UmCustomEvent("sdk_ad_event", new SDKParams(um));

        if(isShow)
            return;
        isShow = true;
        // Resetting the failure count lets tick resume loading an ad that had reached its retry
        // limit.
        errorLoadTimes = 0;
        Log.d(TAG, "ad show [" + type + "] " + loadState.toString());
        if(loadState != LoadState.LOADED) {
            ready2show = true;
        }
        else{
            doShow();
        }
    }
    protected void doShow(){}
    protected boolean ready2show = false;
    /**
     * 展示成功回调
     * @param isSucess true:展示成功 false:展示失败
     */
    protected void onShow(boolean isSucess){
        Log.d(TAG, "ad onShow [" + type + "] " + isSucess);
        // On success the ad stays LOADED with isShow true. On failure both are reset, so the next
        // tick loads a new ad.
        isShow = isSucess;

        HashMap<String, String> um = new HashMap<>();
        um.put("type", type);
        um.put("event", "onShow");
        um.put("sucess", "" + isSucess);
        MARPlatform.getInstance().UmCustomEvent("sdk_ad_event", new SDKParams(um));

        if(!isSucess) {
            loadState = LoadState.UNLOAD;
        }
    }
    /**
     * 隐藏已展示的广告（横幅和原生）
     */
    public void hide() {
        // Only an ad that is both shown and loaded is hidden. doHide removes it, and onHide
        // returns to UNLOAD so the next tick loads a replacement.
        if (isShow && loadState == LoadState.LOADED) {
            doHide();
            onHide();
        }
    }
    protected void doHide(){}
    /**
     * 隐藏回调，广告消失时调用
     */
    protected void onHide(){
        isShow = false;
        loadState = LoadState.UNLOAD;
        Log.d(TAG, "ad onHide [" + type + "] ");
    }


}
