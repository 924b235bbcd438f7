/*
 * Checks and requests a fixed list of runtime permissions for an activity. isPermission() and
 * checkPermission() both rely on checkPermissionAllGranted(), which fails as soon as one listed
 * permission is not granted. On Android 6.0 and later, checkPermission() then asks for the whole
 * list at once. The request is asynchronous, so a false result means only that something was
 * missing when checked.
 */
package com.ad.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class AppPermission extends ActivityCompat {
	
	/**
	 * All entries are checked and requested together, and one missing entry is enough to trigger a
	 * request for the whole array.
	 */
	public String[] Permission = {
		Manifest.permission.ACCESS_NETWORK_STATE,
		Manifest.permission.ACCESS_WIFI_STATE,
		Manifest.permission.WAKE_LOCK,
		Manifest.permission.KILL_BACKGROUND_PROCESSES,	
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION,
		Manifest.permission.CHANGE_WIFI_STATE,
		Manifest.permission.RECEIVE_BOOT_COMPLETED,
		Manifest.permission.BROADCAST_STICKY,
		Manifest.permission.READ_PHONE_STATE,
		Manifest.permission.INTERNET,
		Manifest.permission.CAMERA,
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	
	private static AppPermission instance = null;
	
	public static AppPermission getinstance(){
		if(instance == null)
		{
			instance = new AppPermission();
		}
		return instance;
	}
	
	
	public boolean isPermission(Activity act) {

		// Returns the state from before the request, so it stays false even if the user grants
		// everything in the dialog that follows.
		boolean ret = checkPermissionAllGranted(act,Permission);
		if(!ret) {
			checkPermission(act, 10090);
		}

		return ret;
	}
	
	 public void checkPermission(final Activity mActivity, final int permissionCode) {
		try {
			// Android6.0以下，不用动态申请权限
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				boolean isAllGranted = checkPermissionAllGranted(mActivity,Permission);
				// Results arrive in the activity's onRequestPermissionsResult with request code
				// 10011.
				if (!isAllGranted) {
					// 请求权限
					ActivityCompat.requestPermissions(mActivity,Permission,10011);

					return;
				}else{
					return;
				}
			}
		}
		catch (Exception e){
			// A Toast has to be shown on the UI thread, so it is posted there.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity, "checkPermission error", Toast.LENGTH_LONG).show();
				}
			});
			return ;
		}
	}

	public boolean checkPermissionAllGranted(Activity mActivity,String[] permission) {
		for (String per : permission) {
			if (ContextCompat.checkSelfPermission(mActivity, per) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}

		return true;
	}


}
