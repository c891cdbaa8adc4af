/*
 * Rebuilds a list of InfoItem rows, one for each network the system reports, each naming the
 * network type and giving its state, reason, extra info and roaming flag. The adapter, when set,
 * is told to redraw after the list is refilled.
 */
package com.valsaren.droidinfy.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.valsaren.droidinfy.model.InfoItem;
import com.valsaren.droidinfy.ui.InfoListAdapter;

import java.util.ArrayList;

public final class NetworkReceiver extends BroadcastReceiver {
	public InfoListAdapter adapter;
	public ArrayList<InfoItem> items = new ArrayList<InfoItem>();

	@SuppressLint("NewApi")
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Without an adapter the list is replaced by a fresh one; with one, the same list object
		// is cleared and refilled, so a reference already handed out keeps working.
		if(this.adapter == null) {
			this.items = new ArrayList<InfoItem>();
		}
		this.items.clear();

		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] networkInfos;
		// From API 23 on, each Network is looked up one at a time, and getNetworkInfo can return
		// null for a network that is no longer valid, which the loop below skips.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Network[] networks = connectivityManager.getAllNetworks();

			networkInfos = new NetworkInfo[networks.length];
			for(int i = 0; i < networks.length; i++) {
				networkInfos[i] = connectivityManager.getNetworkInfo(networks[i]);
			}
		} else {
			networkInfos = connectivityManager.getAllNetworkInfo();
		}

		InfoItem item;
		for(NetworkInfo info : networkInfos) {
			if(info == null) continue;
			item = new InfoItem();
			item.name = info.getTypeName();
			// The value spans three lines: the state, then reason and extra info, then the roaming
			// flag, for example State :CONNECTED on the first line.
			item.value = "State :" + info.getState() + "\nReason :" + info.getReason() + ", extra :" + info.getExtraInfo() +
			"\nRoaming :" + info.isRoaming();
			this.items.add(item);
		}

		if(this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}
}
