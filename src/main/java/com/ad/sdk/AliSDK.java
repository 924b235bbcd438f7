/*
 * Wraps one ad SDK that offers an interstitial slot and a video slot. The constructor builds both
 * listeners, and init() starts the SDK, whose success callback calls LoadAD(). LoadAD() requests
 * the interstitial first and the video only once an interstitial controller is held. Ready
 * callbacks store a controller and close and error callbacks clear it, while the isShow methods
 * treat a non-null controller as ready and request a load otherwise. Show and completion callbacks
 * report with AdManager's current position, and video load failures are counted so retries pause
 * for a minute after the third.
 */
package com.ad.sdk;

import android.os.Handler;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.lz.wcdzz.QuickSDKH;
import com.lz.wcdzz.wcdzz;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliSDK {
    private static final String TAG = "AliSDK       ";

    /**
     * Non-null once the SDK has delivered a loaded interstitial and cleared on close or error. Its
     * presence is the readiness test.
     */
    private NGAInsertController m_InsertController;
    private NGAInsertListener m_InsertAdListener;
    private NGAInsertProperties mProperties;
    /**
     * Plays the same role as m_InsertController for the video slot.
     */
    private NGAVideoController m_VideoController;
    private NGAVideoListener m_VideoAdListener;
    private NGAVideoProperties Videoproperties;

    private String appid = "YOUR_ALI_APP_ID";
    private  String Videoposid = "YOUR_VIDEO_POS_ID";  //品牌(视频)
    private  String Insertposid = "YOUR_INSERT_POS_ID";
    public boolean closeLog = false;
	private static AliSDK instance = null;
    /**
     * Counts video load failures since the last reset and is shared by every instance because it
     * is static. LoadAD() stops requesting video once it reaches 3, until the delayed reset in
     * onErrorAd.
     */
    private static int count = 0;

	public static AliSDK getInstance() {
		if (instance == null) {
			instance = new AliSDK();
		}
		return instance;
	}

	/**
	 * LoadAD() hands the listeners to the load properties, so they must exist first, which is why
	 * they are built here rather than in init().
	 */
	public AliSDK() {
		initSDKCallBack();
	}	

	//=========================初始化================================================
	public void init() {
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> args = new HashMap<String, Object>();
        // appId必需
        args.put("appId", appid);
        args.put("debugMode", true);  //  打开log
        // 初始化广告渠道
        ngasdk.init(wcdzz.mActivity, args, new NGASDK.InitCallback() {
            @Override
            public void fail(Throwable throwable) {
                // 初始化失败
				QuickSDKH.debugToastLog(QuickSDKH.closeToast,TAG+"ali  sdk init fail"+throwable.toString());
            }

            @Override
            public void success() {
                // 初始化成功后加载广告
				QuickSDKH.debugToastLog(QuickSDKH.closeToast,TAG+"ali  sdk init success");
                  // Runs on SDK init success, so ads are requested only after the SDK has accepted
                  // the appId.
                  LoadAD();
            }
    	});
    }



	 /**
	  * Sends at most one request per call. With no interstitial the video branch is skipped, so
	  * the video is first requested on a later call, after the interstitial is ready.
	  */
	 public void LoadAD(){
        // 加载广告
    if(m_InsertController == null) {
         mProperties = new NGAInsertProperties(wcdzz.mActivity, appid, Insertposid, null);
         mProperties.setListener(m_InsertAdListener);
         NGASDKFactory.getNGASDK().loadAd(mProperties);
    }
    else if(m_VideoController == null && count < 3){
		 	Videoproperties = new NGAVideoProperties(wcdzz.mActivity,appid,Videoposid);
       Videoproperties.setListener(m_VideoAdListener);
	    NGASDKFactory.getNGASDK().loadAd(Videoproperties);
    }
   }

	// 广告回调函数
	public void initSDKCallBack(){

		m_InsertAdListener = new NGAInsertListener() {
			@Override
			public <T extends NGAdController> void onReadyAd(T controller) {
				m_InsertController = (NGAInsertController) controller;
				QuickSDKH.debugToastLog(closeLog,TAG+"\t\tInsert\t\tonReadyAd");
			}

			@Override
			public void onRequestAd() {
				QuickSDKH.debugToastLog(closeLog,TAG+"\tInsert"+"\tonRequestAd");
			}

			@Override
			public void onShowAd() {  //  广告展示
                 AdTakingdata.getinstance().AdshowVideosuccess(AdManager.getinstance().getAdPos(),"aliInterstitial");
				QuickSDKH.debugToastLog(closeLog,TAG+"  Insert   "+"onShowAd");
			}

			@Override
			public void onClickAd() {
					QuickSDKH.debugToastLog(closeLog,TAG+"Insert"+"\t\tonClickAd");
			}

			// 请注意在接收到onCloseAd回调时需要将m_InsertController置空
			@Override
			public void onCloseAd()  {
					// Clearing this first makes LoadAD() request a fresh interstitial instead of
					// skipping to the video branch.
					m_InsertController = null;
                     LoadAD();
				QuickSDKH.debugToastLog(closeLog,TAG+"Insert\t\t"+"onCloseAd");
			}

			@Override
			public void onErrorAd(int errorCode, String message) {
				// Does not reload here, and the next isShowInsert() or LoadAD() call requests a
				// new interstitial.
				m_InsertController = null;
				QuickSDKH.debugToastLog(closeLog,TAG+"Insert"+"\tonErrorAd"+" errorCode:" + errorCode + ", message:" + message);
			}
		};
		//=============  视频广告回调函数==========================================
		m_VideoAdListener = new NGAVideoListener() {
			@Override
			public void onClickAd() {
					QuickSDKH.debugToastLog(closeLog,TAG+"VideoAd\tonClickAd");
			}

          // 请注意在接收到onCloseAd回调时需要将m_VideoController置空
			@Override
			public void onCloseAd() {
					// Cleared before LoadAD() so the video branch is taken again while an
					// interstitial is still held.
					m_VideoController = null;
			      QuickSDKH.debugToastLog(closeLog,TAG+"VideoAd\tonCloseAd");
                       LoadAD();
			}

			@Override
			public <T extends NGAdController> void onReadyAd(T controller) {
					m_VideoController = (NGAVideoController) controller;
			      QuickSDKH.debugToastLog(closeLog,TAG+"VideoAd\tonReadyAd");
			}

			@Override
			public void onRequestAd() {
				QuickSDKH.debugToastLog(closeLog,TAG+"VideoAd\tonRequestAd");
			}

			@Override
			public void onShowAd() {
				AdTakingdata.getinstance().AdshowVideosuccess(AdManager.getinstance().getAdPos(),"ali_Ads");
				QuickSDKH.debugToastLog(closeLog,TAG+"VideoAd\tonShowAd");
			}

			@Override
			public void onErrorAd(int errorCode, String message) {
				m_VideoController = null;

				// Traced from count 0, failures one to three each call LoadAD() and raise count to
				// 1, 2 and 3. LoadAD() runs before the increment, so the third request is still
				// sent. The fourth failure finds count at 3 and schedules a reset after 60,000 ms,
				// and until then LoadAD() sends no video request.
				if(count == 3){
					QuickSDKH.debugToastLog(true,"加载失败,请稍后在试。");
					// new Handler() posts to the Looper of the thread that runs this callback.
					Handler handler = new Handler();  //  一分钟后重新加载广告
					handler.postDelayed(new Runnable(){
						public void run() {
							count =0;
							LoadAD();
							QuickSDKH.debugToastLog(false,"现在可以再尝试加载广告！");
						}
					},1 * 1000*60);

				}
				else {
					LoadAD();
					count++;
				}
				QuickSDKH.debugToastLog(closeLog,TAG+"ali Video errcode :"+errorCode+"\tmsg : "+ message);
			}

            //	 视频成功
			@Override
			public void onCompletedAd() {
				QuickSDKH.debugToastLog(closeLog,TAG+"VideoAd" +"\tonCompletedAd");
                // This completion report is separate from the one in onShowAd, so one watched
                // video produces both a show report and this success report.
                ShowVideoSuccess();
			}
		};
	}
	
	/*===============   插屏广告接口   ============================*/
	 public boolean isShowInsert()  // 检测广告是否有准备好
	 {
		 boolean state = false;
	 	 if(m_InsertController == null)
		 {
			 QuickSDKH.debugToastLog(closeLog,"阿里插屏么有准备好！！！");
			 LoadAD();
		 }
		 else{ state =true;}
		return state;
	 }  
	 /*===============   视频广告接口   ============================*/
	 public  boolean isShowVideo()  // 检测广告是否有准备好
	 {
		 boolean state = false;
	 	 if(m_VideoController == null)
		 {
			 QuickSDKH.debugToastLog(closeLog,"阿里视频么有准备好！！！");
			 LoadAD();
		 }
		 else{ state =true;}
		return state;
	 }  
	 
	 /**
	  * Any type other than 1 is treated as video here, while ShowAD() accepts only 1 and 2.
	  */
	 public boolean isReady(int type){  // 按广告类型检测是否准备好
		if(type == 1){
			return isShowInsert();
		}
		else{
			return isShowVideo();
		}
	 }

	 /*===============   /插屏广告接口   =========================*/
	 public void ShowInsert(){
		  // Goes through isReady, so an unready slot triggers a load and the null controller is
		  // never used.
		  if(isReady(1)) {
		  	QuickSDKH.debugToastLog(closeLog, "阿里插屏播放接口！！！");
			  m_InsertController.showAd();
		  }
	 }
	 /*===============   /视频广告接口   =========================*/
	 public void ShowVideo(){
		  if(isReady(2)){
		  	QuickSDKH.debugToastLog(closeLog,"阿里视频播放接口！！！");
			  m_VideoController.showAd();
		  }
	 }
	 
	 public void ShowAD(int adType){
		if(adType == 1){
			ShowInsert();
		}
		else if(adType == 2){
			ShowVideo();
		}
		else{
          QuickSDKH.debugToastLog(closeLog,"ShowAD \t类型错误");
		}
	 }

	 public void ShowVideoSuccess() {
         QuickSDKH.debugToastLog(closeLog,"阿里视频播放完成");
         JSONObject json = new JSONObject();
         try {
			json.put("type","Lanmei_video_show_success");
			json.put("position", AdManager.getinstance().getAdPos());
			json.put("supplier","ali_AD_video");
         QuickSDKH.AdStatusInfo(json.toString());
         QuickSDKH.debugToastLog(closeLog,json.toString());
         } catch (JSONException e) {
			e.printStackTrace();
		 }
     }

}
