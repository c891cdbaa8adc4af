/*
 * One drawer entry: the title, the fragment shown when it is selected, and whether selecting it
 * may set the action bar title.
 */
package com.valsaren.droidinfy.ui.drawer;

import android.support.v4.app.Fragment;

public final class DrawerItem {
	public String title;

	public Fragment fragment = null;
	boolean showTitle=true;
}
