/*
 * Loads and shows insert ads through the NGA SDK. load_insert_Ad picks a position id from the ad
 * type and requests an ad with the listener built in the constructor. onReadyAd keeps the
 * controller until showInsertAD consumes it. Unlike the video class, nothing reloads after a show,
 * so the caller must load again. onErrorAd leaves mController alone, so an ad that was ready
 * earlier stays showable.
 */
package com.lz.wcdzz;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

public class AliGame_ad_activity {


	/**
	 * Prefixed to every log message from the listener.
	 */
	private static final String TAG = "InsertActivity       ";
	public static wcdzz main_act = null;

    NGAInsertListener mAdListener ;
	/**
	 * Kept as a field but replaced on every load.
	 */
	private NGAInsertProperties mProperties;
	private NGAInsertController mController;

	public AliGame_ad_activity(wcdzz act)
	{
		main_act = act;
		this.initalisdkCallback();
	}

	public void load_insert_Ad(int AD_type)
	{

		// 类型 2 使用第二个广告位，其余类型使用第一个
		String str_id = "YOUR_INSERT_POS_ID_1";
		switch( AD_type)
		{
			case 1:

				str_id = "YOUR_INSERT_POS_ID_1";
				break ;
			case 2:

				str_id = "YOUR_INSERT_POS_ID_2";
				break;
			case 3:
			default:

				break;
		}

		// main_act must be set by the constructor before the first load.
		mProperties = new NGAInsertProperties(main_act, "YOUR_APP_ID", str_id,null); // 创建广告请求参数，展示推屏广告
		mProperties.setListener(mAdListener); // 给广告设置监听

		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		ngasdk.loadAd(mProperties);
	}

	public void initalisdkCallback()
	{
		// Built once per instance; every later load attaches this same listener.
		mAdListener = new NGAInsertListener(){

			@Override
			public void onShowAd()
			{
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, TAG + "onShowAd");
			}
			
			@Override
			public void onRequestAd()
			{
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, TAG + "onRequestAd");
			}
			
			@Override
			public <T extends NGAdController> void onReadyAd(T controller)
			{
				// Only this callback sets mController; showInsertAD clears it once the ad is shown.
				mController = (NGAInsertController) controller;
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, TAG + "onReadyAd");
			}
			
			@Override
			public void onCloseAd()
			{
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, TAG + "onCloseAd");
			}
			
			@Override
			public void onClickAd() {
				QuickSDKH.debugToastLog(QuickSDKH.closeToast, TAG + "onClickAd");
			}
			
			@Override
			public void onErrorAd(int errorCode, String message) {
				// Both messages pass true as the first argument, unlike the other callbacks, which
				// pass QuickSDKH.closeToast.
				QuickSDKH.debugToastLog(true, TAG + "onErrorAd errorCode:" + errorCode +", message:" + message);
				QuickSDKH.debugToastLog(true, "加载失败,请稍后在试。");

			}
		};
	}
	
	/**
	 * Returns false without showing anything if no ad has been ready since the last show.
	 */
	public boolean showInsertAD()
	{
		// Stays false when no controller is held, e.g. after an error or a second call with no new
		// ready ad.
		boolean bIsPlayAd = false;
		if( mController != null)
		{
			 mController.showAd();
			mController = null; // a shown ad is spent
			bIsPlayAd = true;
		}
		return bIsPlayAd;
	}
}
