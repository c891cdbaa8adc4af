/*
 * Closes the rate dialog when the Later button is tapped, without writing any preference.
 */
package com.valsaren.droidinfy.helpers;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  
  final Dialog dialog;

  public DismissClickListener(AppInfo owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
  final AppInfo owner;

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
