/*
 * Fallback DrawerCallbacks that DrawerMenuAdapter holds until setup replaces it. It creates no
 * items. It handles a selection by calling selectItem with back-stack recording requested. It
 * binds a row by writing only the title.
 */
package com.valsaren.droidinfy.ui.drawer;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

final class DefaultDrawerCallbacks implements DrawerCallbacks {
	final DrawerMenuAdapter adapter;

	DefaultDrawerCallbacks(DrawerMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final SparseArray createItems() {
		return new SparseArray();
	}

	@Override
	public final void onItemSelected(int position, DrawerMenuAdapter drawerAdapter) {
		drawerAdapter.selectItem(position, true);
	}

	/**
	 * The selected flag and the hover background are ignored, so rows are never highlighted. The
	 * view must contain android.R.id.text1, as simple_list_item_1 does.
	 */
	@Override
	public final void bindItemView(View view, DrawerItem item, boolean selected,
			Drawable defaultHoverBackground) {
		((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
	}

}
