/*
 * Handles the Rate button by opening the store page for this app, then closing the dialog and
 * showing a thanks toast.
 */
package com.valsaren.droidinfy.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class RateClickListener implements View.OnClickListener {
  
  final Dialog dialog;

  public RateClickListener(AppInfo owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
  final AppInfo owner;

  @Override
  public final void onClick(View view) {
    this.owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppInfo.packageName)));
    this.dialog.dismiss();
    Toast.makeText(this.owner.context, "Thanks for your support!", Toast.LENGTH_SHORT).show();
  }
}
