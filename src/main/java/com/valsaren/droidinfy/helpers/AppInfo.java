package com.valsaren.droidinfy.helpers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfo {
  static String packageName = "com.example.name";
  public static String appName = "App Name";
  public Context context;

  /**
   * Each construction overwrites the static packageName and appName, which are shared by all
   * instances and listeners.
   */
  public AppInfo(Context context) {
    this.context = context;
    packageName = context.getPackageName();

    PackageManager packageManager = context.getPackageManager();
    ApplicationInfo info = null;
    try {
      info = packageManager.getApplicationInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException ex) {
    }
	
    // If the package lookup fails, appName becomes "unknown".
    appName = info != null ? (String)packageManager.getApplicationLabel(info) : "unknown";
  }
}
