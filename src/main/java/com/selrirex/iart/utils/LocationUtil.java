/*
 * Wraps an AMap location client that reports repeatedly to the listener given at construction. The
 * constructor builds and configures the client at once. stateLocation starts updates, building a
 * new client if clearLocation had destroyed the old one, and clearLocation stops updates,
 * unregisters the listener and destroys the client, so the pair can run more than once on one
 * instance.
 */
package com.selrirex.iart.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil {

	private Context context;

	private AMapLocationClient aMapLocationClient = null;
	// 定位配置
	private AMapLocationClientOption aMapLocationClientOption = null;
	// 定位回调
	private AMapLocationListener mLocationListener;


	public LocationUtil(Context context,AMapLocationListener listener){
		this.context = context;
		this.mLocationListener = listener;
		initLocation();

	}

	private void initLocation(){
		aMapLocationClient = new AMapLocationClient(context);
		aMapLocationClient.setLocationListener(mLocationListener);
		aMapLocationClientOption = new AMapLocationClientOption();
		// High accuracy mode with address lookup, continuous rather than one-shot updates every
		// 1000 ms, active Wi-Fi scans, and mock locations turned off.
		aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		aMapLocationClientOption.setNeedAddress(true);
		aMapLocationClientOption.setOnceLocation(false);
		aMapLocationClientOption.setWifiActiveScan(true);
		aMapLocationClientOption.setMockEnable(false);
		aMapLocationClientOption.setInterval(1000);
		aMapLocationClient.setLocationOption(aMapLocationClientOption);
	}

	public void stateLocation(){
		if (null == aMapLocationClient) {
			initLocation();
		}
		aMapLocationClient.startLocation();
	}

	public void clearLocation(){
		if (null != aMapLocationClient) {
			aMapLocationClient.stopLocation();
			aMapLocationClient.unRegisterLocationListener(mLocationListener);
			aMapLocationClient.onDestroy();
			// Nulling the field is what makes stateLocation build a new client; a second
			// clearLocation call then does nothing.
			aMapLocationClient = null;
		}
	}




}
