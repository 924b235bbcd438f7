/*
 * Puts several ad networks behind one entry point. init() asks for permissions and, after a delay
 * of dt milliseconds, starts each network and sets is_init, which showAD() needs before it will
 * run. showAD() parses a JSON request and records its position for later reporting. It then walks
 * a list of platform groups and asks isShow() for each candidate until one is ready and shown.
 * isShow() combines isReady() and showVideo(), which dispatch on a numeric platform id to the
 * per-network singletons, and the static yumi, is_init and adPos are shared with the lifecycle
 * methods and, through getAdPos(), with the reporting classes.
 */
package com.ad.sdk;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.lz.wcdzz.QuickSDKH;
import com.lz.wcdzz.wcdzz;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    public static YumiSDK yumi = null;
    /**
     * Milliseconds both init methods wait before starting the networks, so 6000 means six seconds
     * after the call.
     */
    public static int dt = 6000; // 广告SDK 初始化延时
    /**
     * Set only at the end of the delayed block in init(), and showAD() refuses to run until then.
     */
    public static boolean is_init = false;
    private static AdManager instance;
    /**
     * Written by each showAD() call before any ad is shown, so show and completion callbacks that
     * call getAdPos() report the position of the most recent request.
     */
    private static int adPos = 0;  //  广告位置

    /**
     * Creates the single instance lazily, with no locking, so it expects calls from one thread.
     */
    public static AdManager getinstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Starts only the wugan network after the delay and leaves is_init untouched, so showAD()
     * stays disabled if this is the only init that runs.
     */
    public void init(final Application app) {
        try {
            Handler handler = new Handler();  //  延迟加载广告SDK
            handler.postDelayed(new Runnable() {
                public void run() {
                    wuganAds.getinstance().init(app);
                }
            }, dt);
        } catch (Exception e) {
            is_init = false;
            Log.e("AdManager", "AdManager  init(app) catch !!!");
            e.printStackTrace();
        }
    }

    public void init() {
        try {
            // The permission request is sent first, and the networks start after the delay whether
            // or not the user has answered it.
            AppPermission.getinstance().checkPermission(wcdzz.mActivity, 10090);
            Handler handler = new Handler();  //  延迟加载广告SDK
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Aliyun
                    AliSDK.getInstance().init();
                    //   MDSDK
                    wuganAds.getinstance().init();
                    //   渠道广告初始化
                    yumi = new YumiSDK(wcdzz.mActivity);  //  乐娱
                    VungleSDK.getInstance().initsdk();    //  Vungle
                    UnitySDK.getInstance().initSDK();

                    // Set last, after every network has been created, so showAD() can rely on yumi
                    // being non-null.
                    is_init = true;
                }
            }, dt);

        } catch (Exception e) {
            is_init = false;
            Log.e("AdManager", "AdManager  init() catch !!!");
            e.printStackTrace();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Returns the readiness result, not whether showing worked, and showVideo() is called only
     * when the platform reported ready.
     */
    public boolean isShow(int Ptype, int type) {
        boolean ret = isReady(Ptype, type);
        if (ret) {
            showVideo(Ptype, type);
        }

        return ret;
    }

    public boolean isReady(int Ptype, int type) {
        boolean ret = false;

        // Vungle (1) and Ali (12) start a load when they are not ready, so a later call may
        // succeed, while Unity (2) and Yumi (3) are only queried. Any other id logs and returns
        // false.
        switch (Ptype) {
            case 1:
                ret = VungleSDK.getInstance().isReady(type);
                if (!ret) {
                    VungleSDK.getInstance().loadAD();
                }
                break;
            case 2:
                ret = UnitySDK.getInstance().isReady(type);
                break;
            case 3:
                ret = yumi.isReady(type);
                break;
            case 12:
                ret = AliSDK.getInstance().isReady(type);
                if (!ret) {
                    AliSDK.getInstance().LoadAD();
                }
                break;
            default:
                QuickSDKH.debugToastLog(false, " 广告平台 ID 不对 " + Ptype + "\t广告类型： " + type);
        }

        QuickSDKH.debugToastLog(false, "AdManager  ads type :" + type + "plantform: " + Ptype + "ret: " + ret);
        return ret;
    }


    public void showVideo(int Ptype, int type) {
        // Ptype   for  广告平台类型   ( 1 Vungle / 2 unity  / 3 yumi /  12 阿里云)

        // type  1 插屏 ，2 视频
        switch (Ptype) {
            case 1:
                VungleSDK.getInstance().showAd(type);
                break;
            case 2:
                UnitySDK.getInstance().showAd(type);
                break;
            case 3:
                yumi.showAd(type);
                break;
            case 12:
                AliSDK.getInstance().ShowAD(type);
                break;
            default:
                QuickSDKH.debugToastLog(false, "AdManager\t播放出错 广告平台 ID 不对 " + Ptype + "\t广告类型： " + type);
        }

        QuickSDKH.debugToastLog(false, "AdManager\t播放视频 广告ID： " + Ptype + "\t广告类型： " + type);
    }


    /**
     * Expects JSON with int adType, int AdPos and string AD_ID_data, where groups are split by '#'
     * and the platform ids inside a group by '/'. For "12/1#2", the first group tries a random
     * pick between 12 and 1, then 12 and 1 in order, and if none shows it moves on to group "2".
     * It returns after the first successful show. Only JSONException is caught, so a non-numeric
     * id throws NumberFormatException to the caller.
     */
    public void showAD(String jstr) {

        if (!is_init) {
            QuickSDKH.debugToastLog(false, "稍后再试 ！！！");
            return;
        }

        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(jstr);
            int adType = jsonData.getInt("adType");
            adPos = jsonData.getInt("AdPos");
            String data = jsonData.getString("AD_ID_data");
            String[] group = data.split("#");
            int rand = 0;
            for (int i = 0; i < group.length; i++) {
                String[] group1 = group[i].split("/");
                for (int j = 0; j < group.length; j++) {
                    // getRandom(1, n) yields a 1-based index in 1..n, hence rand - 1 below.
                    rand = getRandom(1, group1.length);
                }
                if (group1.length > 1) {  //  多个平台时先随机选一个，失败再依次尝试
                    // When the random pick fails, this loop retries every id in the group,
                    // including the one just tried.
                    if (!isShow(Integer.valueOf(group1[rand - 1]), adType)) {
                        for (int k = 0; k < group1.length; k++) {
                            if (isShow(Integer.valueOf(group1[k]), adType))
                                return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (isShow(Integer.valueOf(group1[0]), adType))
                        return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Position from the last showAD() call, or 0 if none has run.
     */
    public int getAdPos() {
        return adPos;
    }

    // 获取随机数
    public static int getRandom(int min, int max) {

        Random random = new Random();
        // With min 1 and max 4, nextInt(4) gives 0..3, 3 % 4 stays 3, and adding 1 gives 4, so
        // results span 1..4.
        return random.nextInt(max) % (max - min + 1) + min;
    }

    public boolean onBackPressed() {
        boolean ret;

        try {
            // yumi is null until the delayed init block runs, and the resulting exception is
            // caught and reported as not handled.
            ret = yumi.onBackPressed();
        } catch (Exception e) {
            ret = false;
            Log.e("AdManager", "onBackPressed  catch");
        }

        return ret;
    }

    public void onDestroy() {
        try {
            yumi.onDestroy();
        } catch (Exception e) {
            Log.e("AdManager", "onDestroy  catch");
        }
    }
}
