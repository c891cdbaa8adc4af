/*
 * Click handler that closes the InfoDialog it was built with by dismissing it, whatever view was
 * clicked.
 */
package com.valsaren.droidinfy.ui;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener{
	final InfoDialog dialog;
	DialogCancelListener(InfoDialog dialog){
		this.dialog=dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
