/*
 * Routes ad requests, given as JSON strings, to the insert ad, the NGA video ad or YumiSDK. The
 * constructor stores the activity and creates all three helpers through initAliAd, and the static
 * methods need that to have run first. LoadAdInfo parses the type and id and starts a load. ShowAd
 * runs that load first, then parses the message again and shows an ad chosen by adType, the
 * platform meta-data and the supplier.
 */
package com.lz.wcdzz;

import com.ad.sdk.YumiSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadAdHelper {


    public static AliGame_ad_activity ad_act = null;
    public static AliGame_ad_VideoActivity ad_video_act = null;
    /**
     * Static, so every helper created by initAliAd uses the last activity passed to the
     * constructor.
     */
    private static wcdzz m_2dAct = null;

    /**
     * Static request fields shared by LoadAdInfo, ShowAd and plantformAD; on a parse failure they
     * keep their previous values.
     */
    static int adType = 1 ;
    static int id = 1 ;
    static int AdPos = 1;//广告位
    static int ADsupplier = 0;//广告供应商
    public static YumiSDK yumi = null;

    public LoadAdHelper(wcdzz act)
    {
        m_2dAct = act;
        initAliAd();
    }

    public static void initAliAd()
    {
        ad_video_act = new AliGame_ad_VideoActivity(m_2dAct);
        ad_act = new AliGame_ad_activity(m_2dAct);

        yumi = new YumiSDK(m_2dAct) ;
    }
    public static void LoadAdInfo(String currentMsg)
    {

        try {
            JSONObject jsonData = new JSONObject(currentMsg);
            adType = jsonData.getInt("adType");

            id = jsonData.getInt("id");
        }
        catch( JSONException e)
        {
            e.printStackTrace();
        }

        // adType 1 loads an insert ad; any other value, such as 2, loads a video ad.
        if(adType == 1)
        {
            ad_act.load_insert_Ad(id );
        }
        else
        {
            ad_video_act.load_video_Ad( id );
        }
    }

    public void ShowAd(String currentMsg)
    {
        try {
            // Every show request first starts a new load for the same type and id.
            LoadAdInfo(currentMsg);

            JSONObject jsonData = new JSONObject(currentMsg);
            adType = jsonData.getInt("adType");
            // If ADsupplier is missing, adType is already updated but ADsupplier keeps its old
            // value.
            ADsupplier = jsonData.getInt("ADsupplier");
        }
        catch( JSONException e)
        {
            e.printStackTrace();
        }

        switch( adType)
        {
            case 1:
                ad_act.showInsertAD();
                break;

            case 2:
                String plantform = PublicUtil.getMetaDataStr("plantform_name");

                // Listed platforms let the supplier decide the order. Others try YumiSDK first and
                // fall back to the NGA video.
                if( plantform.equals("xiaomi") || plantform.equals("baidu") || plantform.equals("qq_sdk")
                        || plantform.equals("ali"))
                {
                    plantformAD( ADsupplier, currentMsg);
                }
                else {
                    if(yumi.isPlayVideo())
                    {
                        yumi.ShowAD(currentMsg);
                    }
                    else {
                        ad_video_act.play_video(currentMsg);
                    }
                }

                break;
            default:
                break;
        }

    }

    /**
     * Switches on the static ADsupplier set by ShowAd. Supplier 1 prefers a ready NGA video,
     * falling back to YumiSDK. Supplier 2 prefers a ready YumiSDK video, falling back to
     * play_video, which loads when nothing is ready.
     */
    public void plantformAD(int supplier, String currentMsg)
    {
        QuickSDKH.debugToastLog(false,"ADsupplier     " + ADsupplier);
        switch(ADsupplier)
        {
            case 1:
                if( ad_video_act.isplayLanmei() )
                {
                    ad_video_act.play_video( currentMsg);
                }
                else {
                    yumi.ShowAD(currentMsg);
                }
                break;

            case 2:
                if(yumi.isPlayVideo())
                {
                    yumi.ShowAD(currentMsg);
                }
                else
                    ad_video_act.play_video(currentMsg);
                break;
            default:
                QuickSDKH.debugToastLog(false,"播放失败 ADsupplier err "+ ADsupplier);
                break;
        }
    }
    /**
     * Declared native, so its body comes from a library loaded through JNI; calling it before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    static native void AdStatusInfo(String str);
}
