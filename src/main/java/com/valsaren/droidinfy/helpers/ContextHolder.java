/*
 * Keeps a Context in a public field for code that needs one passed along.
 */
package com.valsaren.droidinfy.helpers;

import android.content.Context;

public final class ContextHolder {
  public Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
