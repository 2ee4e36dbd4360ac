/*
 * Reads connection and location provider state from system services: whether the Wi-Fi network is
 * connected, and whether the GPS or the network location provider is enabled. Each call queries
 * the system again; nothing is cached.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
	public static boolean isWIFI (Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Only Wi-Fi is checked, so a device on mobile data alone gives false.
		return wifiNetInfo.isConnected();
	}
	public static final boolean isOPenGPS(Context context) {
		LocationManager locationManager =  (LocationManager)
				context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		
		
		
		return gps;
	}
	
	/**
	 * 定位网络是否开启
	 */
	public static final boolean isOPenNet(Context context) {
		LocationManager locationManager =  (LocationManager)
				context.getSystemService(Context.LOCATION_SERVICE);
		
		// Reports only the network provider; isOPenGPS reports the GPS provider.
		boolean network = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		
		
		
		return network;
	}
	
}
