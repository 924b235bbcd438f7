package com.lz.wcdzz;

import android.app.Activity;
import android.os.Bundle;

import com.ad.sdk.AdManager;

/**
 * The game's activity. It starts the ad layer and forwards its lifecycle and the back key to
 * AdManager; the game reaches LoadAdHelper through loadAdHelper.
 */
public class wcdzz extends Activity {

    public static wcdzz mActivity = null;
    public static LoadAdHelper loadAdHelper = null;

    static {
        System.loadLibrary("game");  //  游戏引擎
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        loadAdHelper = new LoadAdHelper(this);
        AdManager.getinstance().init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getinstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getinstance().onPause();
    }

    @Override
    protected void onDestroy() {
        AdManager.getinstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open ad takes the back key first.
        if (!AdManager.getinstance().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
