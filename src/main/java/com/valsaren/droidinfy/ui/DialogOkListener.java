/*
 * Click handler for the dialog's OK button. Its only action is to dismiss the dialog it was built
 * with.
 */
package com.valsaren.droidinfy.ui;

import android.view.View;

final class DialogOkListener implements View.OnClickListener{
	final InfoDialog dialog;
	DialogOkListener(InfoDialog dialog){
		this.dialog=dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
