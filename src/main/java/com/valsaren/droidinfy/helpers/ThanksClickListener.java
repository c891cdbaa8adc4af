/*
 * Shows a short thanks toast when the rate dialog's message line is tapped, using the owning
 * AppInfo's context.
 */
package com.valsaren.droidinfy.helpers;

import android.view.View;
import android.widget.Toast;

public final class ThanksClickListener implements View.OnClickListener {

  public ThanksClickListener(AppInfo owner) {
    this.owner = owner;
  }
  final AppInfo owner;

  @Override
  public final void onClick(View view) {
	
    Toast.makeText(this.owner.context, "Thanks, Keep in touch", Toast.LENGTH_SHORT).show();
  }
}
