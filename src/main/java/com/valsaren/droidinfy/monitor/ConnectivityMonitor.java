/*
 * Pairs the main activity with a connected flag that its ConnectivityReceiver updates on each
 * broadcast; the receiver is created with this monitor as its owner.
 */
package com.valsaren.droidinfy.monitor;

import android.content.BroadcastReceiver;

import com.valsaren.droidinfy.MainActivity;

public final class ConnectivityMonitor {
  public MainActivity activity;
  public boolean connected;
  public BroadcastReceiver receiver = new ConnectivityReceiver(this);

  public ConnectivityMonitor(MainActivity activity) {
    this.activity = activity;
  }
}
