/*
 * When an item's help icon is clicked, opens an InfoDialog that shows the item's name and help
 * text.
 */
package com.valsaren.droidinfy.ui;

import android.view.View;

import com.valsaren.droidinfy.model.InfoItem;

final class InfoHelpClickListener implements View.OnClickListener {
	final InfoItem info;
	final InfoListAdapter adapter;
	InfoHelpClickListener(InfoListAdapter adapter,InfoItem infoItem) {
		this.adapter=adapter;
		this.info = infoItem;
	}
	@Override
	public final void onClick(View v) {

		InfoDialog infoDialog = new InfoDialog(this.adapter.context);
		infoDialog.title = info.getName();
		infoDialog.content = info.helpText;
		// Clearing both the cancel text and the cancel listener makes onCreate hide the cancel
		// button, so the dialog offers only OK, plus the back key because setCancelable is true.
		infoDialog.cancelText=null;
		infoDialog.cancelListener = null;
		infoDialog.setCancelable(true);
		infoDialog.show();
	
	}
}
