/*
 * Handles the Never button: records the "dontshowagain" flag through the given editor, then closes
 * the dialog.
 */
package com.valsaren.droidinfy.helpers;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DontShowClickListener  implements View.OnClickListener {

  public DontShowClickListener(AppInfo owner, SharedPreferences.Editor editor, Dialog dialog) {
    this.owner = owner;
    this.editor = editor;
    this.dialog = dialog;
  }

  final AppInfo owner;
  
  final SharedPreferences.Editor editor;
  final Dialog dialog;

  @Override
  public final void onClick(View view) {
    if (this.editor != null) {
      // commit() writes synchronously and returns once the flag is stored; with a null editor the
      // dialog still closes but nothing is saved.
      this.editor.putBoolean("dontshowagain", true);
      this.editor.commit();
    }
    this.dialog.dismiss();
  }
}
