/*
 * Hooks that DrawerMenuAdapter calls to build its items, handle a row click and fill each row
 * view. The adapter reads createItems' result with valueAt, so the items come out in ascending key
 * order.
 */
package com.valsaren.droidinfy.ui.drawer;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawerCallbacks {

	public abstract android.util.SparseArray createItems();

	void onItemSelected(int position, DrawerMenuAdapter adapter);

	public abstract void bindItemView(View convertView, DrawerItem drawerItem,
			boolean selected, Drawable defaultHoverBackground);

}
