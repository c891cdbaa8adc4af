package com.valsaren.droidinfy.ui;

import android.content.Context;

public final class AlertHelper {

    /**
     * Returns an InfoDialog carrying the message; the caller shows it.
     */
    public static InfoDialog make(Context context, String message) {
        InfoDialog dialog = new InfoDialog(context);
        dialog.content = message;
        return dialog;
    }
}
