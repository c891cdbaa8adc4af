/*
 * Reads this app's package name and display label from the PackageManager and builds the rate
 * dialog whose controls are wired to the listener classes in this package. packageName and appName
 * are static, so each new AppInfo overwrites them for every reader, including RateClickListener,
 * which builds its store link from packageName.
 */
package com.valsaren.droidinfy.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.valsaren.droidinfy.R;

public final class AppInfo {
  static String packageName = "com.example.name";
  public static String appName = "App Name";
  public Context context;

  public AppInfo(Context context) {
    this.context = context;
    // Stored before the lookup, so packageName holds the real name even if the label lookup fails.
    packageName = context.getPackageName();

    PackageManager packageManager = context.getPackageManager();
    ApplicationInfo info = null;
    try {
      info = packageManager.getApplicationInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException ex) {
    }
	
    // If the lookup threw NameNotFoundException, info is still null and appName becomes "unknown".
    appName = info != null ? (String)packageManager.getApplicationLabel(info) : "unknown";
  }

  /**
   * Shows the rate dialog: a line asking to rate appName, which thanks the user when tapped, and
   * the Rate, Later and Never buttons. Never stores its flag through the editor.
   */
  public void showRateDialog(SharedPreferences.Editor editor) {
    // The editor goes only to DontShowClickListener, which skips the write when it is null.
    Dialog dialog = new Dialog(context);
    dialog.setTitle("Rate " + appName);
    dialog.setContentView(R.layout.layout_rate_dialog);
    TextView message = (TextView) dialog.findViewById(R.id.textViewRateMessage);
    message.setText("If you enjoy using " + appName + ", please take a moment to rate it.");
    message.setOnClickListener(new ThanksClickListener(this));
    dialog.findViewById(R.id.buttonRate).setOnClickListener(new RateClickListener(this, dialog));
    dialog.findViewById(R.id.buttonLater).setOnClickListener(new DismissClickListener(this, dialog));
    dialog.findViewById(R.id.buttonNever).setOnClickListener(new DontShowClickListener(this, editor, dialog));
    dialog.show();
  }
}
