/*
 * Relays system connectivity-change broadcasts to one listener kept in a static field, so every
 * registered instance calls whichever listener was set last.
 */
package com.selrirex.iart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private static String NET_CHANGE_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    public static netEventHandler handler = null;
    public interface netEventHandler{
        public void onNetChange();
    }

    /**
     * Each construction overwrites the shared static handler for all instances.
     */
    public NetBroadcastReceiver(netEventHandler listener){
        handler = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(NET_CHANGE_ACTION)) {
            handler.onNetChange();
        }
    }
}
