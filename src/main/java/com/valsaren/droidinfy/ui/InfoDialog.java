/*
 * Shows a title-less dialog with a title, body text and two buttons. Callers set the package
 * fields before show(), because onCreate reads them when it builds the content. A null title shows
 * as empty, and a null body shows as "NIL". The cancel button is hidden only when both its text
 * and its listener are null. Both default listeners just dismiss the dialog.
 */
package com.valsaren.droidinfy.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valsaren.droidinfy.R;

public final class InfoDialog extends Dialog {
	String title, content;

	public InfoDialog(Context context) {
		super(context);
	}

	/**
	 * Created during construction, so every dialog starts with both buttons wired to dismiss.
	 */
	private View.OnClickListener okListener = new DialogOkListener(this);

	View.OnClickListener cancelListener = new DialogCancelListener(
			this);
	private String okText = "Ok";
	String cancelText = "Cancel";

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_infy_dialog);
		TextView textView_Title = (TextView) findViewById(R.id.textViewInfyDialogTitle);
		TextView textView_Content = (TextView) findViewById(R.id.textViewInfyDialogContent);
		Button button_Ok = (Button) findViewById(R.id.buttonInfyDialogOk);
		Button button_Cancel = (Button) findViewById(R.id.buttonInfyDialogCancel);
		if (title != null)
			textView_Title.setText(title);
		else
			textView_Title.setText("");
		if (content != null)
			textView_Content.setText(content);
		else
			textView_Content.setText("NIL");
		if (okText == null)
			button_Ok.setText("Ok");
		// With a null cancelText the button keeps whatever text the layout gives it.
		if(cancelText!=null) button_Cancel.setText(cancelText);
		// okText and okListener are private and non-null as initialised, so the OK button is wired
		// rather than hidden here.
		if (okText == null && okListener == null)
			button_Ok.setVisibility(View.GONE);
		else
			button_Ok.setOnClickListener(okListener);
		// With neither text nor listener the cancel button is hidden
		if (cancelText == null && cancelListener == null)
			button_Cancel.setVisibility(View.GONE);
		else
			button_Cancel.setOnClickListener(cancelListener);
	}
}
