/*
 * Adapts a list of InfoItem objects to list rows, each showing a name, a value and an optional
 * help icon. Rows are recycled through convertView, so every field sets its visibility in both
 * branches. Clicking the help icon opens an InfoDialog through InfoHelpClickListener, which uses
 * this adapter's context.
 */
package com.valsaren.droidinfy.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsaren.droidinfy.R;
import com.valsaren.droidinfy.model.InfoItem;

import java.util.ArrayList;

public final class InfoListAdapter extends BaseAdapter {
	Context context;

	/**
	 * Raw list, and getItem and getView cast each element to InfoItem, so any other element type
	 * throws ClassCastException.
	 */
	public ArrayList items;

	public InfoListAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
	}

	public InfoListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return (InfoItem) this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View viewToInflate = convertView;
		if (viewToInflate == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent drops the root element's layout_ attributes; the lint
			// warning about this is suppressed above.
			viewToInflate = inflater.inflate(R.layout.layout_info_list_item,
					null);
		}
		final InfoItem info = (InfoItem) items.get(position);
		TextView textView_InfoName = (TextView) viewToInflate
				.findViewById(R.id.infoListItemTextView_Name);
		// A recycled row may carry the previous item's visibility. So a null or empty name must
		// explicitly hide the view, and a present name must re-show it.
		if (info.getName() != null && !info.getName().equals("")) {
			textView_InfoName.setVisibility(View.VISIBLE);
			textView_InfoName.setText(info.getName());
		} else {
			textView_InfoName.setVisibility(View.GONE);
		}

		TextView textView_InfoValue = (TextView) viewToInflate
				.findViewById(R.id.infoListItemTextView_Value);
		if (info.getValue() != null && !info.getValue().equals("")) {
			textView_InfoValue.setVisibility(View.VISIBLE);
			textView_InfoValue.setText(info.getValue());
		} else {
			textView_InfoValue.setVisibility(View.GONE);
		}

		ImageView imageView_InfoHelp = (ImageView) viewToInflate
				.findViewById(R.id.infoListItemImageView_Help);
		if (info.helpText != null && !info.helpText.equals("")) {
			imageView_InfoHelp.setVisibility(View.VISIBLE);
			// A fresh listener is attached on every bind, replacing the one left from the row's
			// previous item.
			imageView_InfoHelp.setOnClickListener(new InfoHelpClickListener(
					this, info));
		} else {
			imageView_InfoHelp.setVisibility(View.GONE);
		}
		return viewToInflate;
	}
}
