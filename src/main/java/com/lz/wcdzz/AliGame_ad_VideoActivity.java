/*
 * Loads and plays rewarded video ads through the NGA SDK, keeping the latest ready controller in
 * mController. load_video_Ad picks a position id from the ad type and requests an ad with the
 * listener that the constructor builds. onReadyAd stores the controller. onErrorAd and onShowAd
 * clear it, and onShowAd also requests the next ad at once using the last id. play_video records
 * the request fields from JSON, then shows the held ad or, when none is ready, starts a load
 * instead.
 */
package com.lz.wcdzz;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import org.json.JSONException;
import org.json.JSONObject;

public class AliGame_ad_VideoActivity {


	private static final String TAG = "VideoActivity    ";
	/**
	 * Static, so constructing a second instance replaces the activity every instance uses.
	 */
	public static wcdzz main_act = null;

    /**
     * Static fields written by play_video; AdPos and supplier are read back by onCompletedAd.
     */
    static int adType = 1 ;
    static int id = 1 ;
    static int AdPos = 1;//广告位
    static String supplier = "-1";//广告供应商

    private NGAVideoController mController; // 用来展示视频广告
	private NGAVideoListener mAdListener = null; // 广告加载监听


	public AliGame_ad_VideoActivity(wcdzz act)
	{
		main_act = act;
		this.initalisdkCallback();
	}

	public void load_video_Ad(int ad_type)
	{
		// 类型 2 使用第二个广告位，其余类型使用第一个
		String str_id = "YOUR_VIDEO_POS_ID_1";
		switch( ad_type)
		{
			case 1:
				str_id = "YOUR_VIDEO_POS_ID_1";
				break ;
			case 2:

				str_id = "YOUR_VIDEO_POS_ID_2";
				break;
			case 3:
			default:

				break;
		}
		// Fresh properties per request; main_act must already be set by the constructor.
		final NGAVideoProperties properties = new NGAVideoProperties(main_act, "YOUR_APP_ID", str_id); // 创建广告请求参数，展示激励广告
		properties.setListener(mAdListener); // 给广告设置监听

		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		ngasdk.loadAd(properties);
	}

	public void initalisdkCallback()
	{
		mAdListener = new NGAVideoListener(){

			@Override
			public void onCompletedAd() {

				// Reports the last play_video values, e.g.
				// {"type":"ali_video_show_success","position":1,"supplier":"aliAd"}; before any
				// play_video the supplier is still "-1".
				JSONObject json = new JSONObject();
				try {
					json.put("type" ,"ali_video_show_success");
					json.put("position", AdPos);
					json.put("supplier", supplier);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				QuickSDKH.AdStatusInfo(json.toString());
				QuickSDKH.debugToastLog(false, "onCompletedAd播放完成");
			}

			@Override
			public void onClickAd() {
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, "onClickAd");
			}

			@Override
			public void onCloseAd() {
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, "onCloseAd");
			}

			@Override
			public void onErrorAd(int errorCode, String message) {
				// Dropping the controller makes isplayLanmei return false, so callers fall back to
				// other sources.
				mController = null;
				QuickSDKH.debugToastLog(true, "加载失败，请稍后再试。" + errorCode);
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, "onErrorAd" + "   code " + errorCode + "   message  " + message);
			}

			@Override
			public <T extends NGAdController> void onReadyAd(T controller)
			{
				mController = (NGAVideoController) controller;
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, "onReadyAd");
			}

			@Override
			public void onRequestAd()
			{
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, "onRequestAd");
			}

			@Override
			public void onShowAd()
			{
				// A shown ad cannot be shown again, so the controller is cleared and the next ad
				// is preloaded with the id from the last play_video.
				mController = null;
				load_video_Ad(id);
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, "onShowAd");
			}
		};
	}
	
	public void play_video(String name)
	{
		try {
		    JSONObject jsonData = new JSONObject(name);
			// If a key is missing, getInt throws and the remaining fields, including supplier,
			// keep their earlier values; e.g. {"adType":2,"id":2} updates adType and id but leaves
			// AdPos and supplier.
			adType = jsonData.getInt("adType");
			id =  jsonData.getInt("id");
			AdPos = jsonData.getInt("AdPos");
			supplier = "aliAd";
		}
		catch( JSONException e)
		{
			e.printStackTrace();
		}

		// With no ready ad, this call only starts a load, so a later call can show it.
		if( mController == null)
		{
			load_video_Ad(id);
			QuickSDKH.debugToastLog(false, "加载失败,请稍后再试");
		}
		else {

			mController.showAd();
		}
	}
	public boolean isplayLanmei()
	{
		return mController != null;
	}
}
