/*
 * On each broadcast, checks whether there is an active, connected network, stores the answer in
 * the owning monitor, and asks AdsManager to reload the banner when connected and the activity has
 * an adView.
 */
package com.valsaren.droidinfy.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valsaren.droidinfy.helpers.AdsManager;

final class ConnectivityReceiver extends BroadcastReceiver {
  ConnectivityReceiver(ConnectivityMonitor owner) {
    this.owner = owner;
  }

  final ConnectivityMonitor owner;
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // A null NetworkInfo means no active network, so connected becomes false and no ad reload
    // happens.
    owner.connected = ((info != null) && (info.isConnected()));
    if ((owner.connected) && (owner.activity.adView != null)) {
      AdsManager.loadAd();
    }
  }
}
