/*
 * Backs a navigation drawer's ListView and swaps the selected entry's fragment into
 * R.id.screenContainer. setup must run before any click or selection, because it sets drawerLayout
 * and loads the items; listView must be set before rows are drawn. A row click runs onItemClick,
 * then callbacks.onItemSelected, then selectItem. selectItem closes the drawer, may record the
 * previous position, updates the title and highlight, and commits the fragment replacement.
 * onClick toggles the drawer open or shut.
 */
package com.valsaren.droidinfy.ui.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valsaren.droidinfy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@SuppressLint("RtlHardcoded")
public final class DrawerMenuAdapter extends BaseAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	public DrawerCallbacks callbacks = new DefaultDrawerCallbacks(this);

	public boolean useBackStack = false;

	/**
	 * Not created here; assign it before turning on useBackStack, or the push in selectItem throws
	 * NullPointerException.
	 */
	public Stack backStack;
	/**
	 * Changes only when a back-stack push happens, so without useBackStack it stays 0.
	 */
	private int currentPosition = 0;
	public Activity activity;

	private int itemLayoutRes = android.R.layout.simple_list_item_1;
	private int drawerGravity = Gravity.LEFT;
	public DrawerLayout drawerLayout;
	private List items = new ArrayList();
	private FragmentManager fragmentManager = null;
	public ListView listView = null;
	/**
	 * -1 means no row is highlighted; this changes only when an entry that has a fragment is
	 * selected.
	 */
	private int selectedPosition = -1;
	public boolean updateActionBarTitle = false;
	public android.support.v7.app.ActionBar actionBar = null;

	public DrawerMenuAdapter(Activity activity, FragmentManager fragmentManager) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * addToBackStack is varargs so callers may omit it, and only its first value is read.
	 */
	public final void selectItem(int position, boolean... addToBackStack) {
		// Close the drawer if it is open
		if (drawerLayout.isDrawerOpen(drawerGravity))
			drawerLayout.closeDrawer(drawerGravity);
		// The drawer has already closed for an out-of-range position; after that nothing else
		// happens.
		if (position < 0 || position >= items.size())
			return;

		// Example: with useBackStack on and current position 0, selecting 3 with true pushes 0 and
		// makes 3 current.
		if (useBackStack && addToBackStack.length > 0 && addToBackStack[0]) {
			backStack.push(currentPosition);
			currentPosition = position;
		}
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// Transactions stay off the FragmentManager back stack, so earlier positions are kept only
		// in this adapter's backStack.
		fragmentTransaction.disallowAddToBackStack();
		DrawerItem drawerItem = (DrawerItem) items.get(position);
		if (actionBar != null && updateActionBarTitle)
			if (drawerItem.showTitle)
				actionBar.setTitle(drawerItem.title);
		// The highlight moves and the list redraws only for an entry with a fragment. Otherwise a
		// toast is shown, and the empty transaction is still committed below.
		if (drawerItem.fragment != null) {
			selectedPosition = position;
			notifyDataSetChanged();
			fragmentTransaction.replace(R.id.screenContainer, drawerItem.fragment);
		} else
			Toast.makeText(activity, "Drawer Item Not Added",
					Toast.LENGTH_SHORT).show();
		fragmentTransaction.commit();
	}

	public final void setup(DrawerLayout layout, DrawerCallbacks callbacks) {
		drawerLayout = layout;
		this.callbacks = callbacks;
		// Rows switch from the platform's simple layout to the app layout, so bindItemView must
		// match that layout's view ids.
		itemLayoutRes = R.layout.layout_drawer_list_item;
		android.util.SparseArray drawerItems = callbacks.createItems();
		if (items == null)
			items = new ArrayList();
		else
			for (int i = 0; i < drawerItems.size(); i++) {
			
					items.add(drawerItems.valueAt(i));
				
			
			}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return (DrawerItem) items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids are stable only while the item order is unchanged.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(itemLayoutRes, null);
		// The highlight flag and the list's selector drawable go to the callbacks, which decide
		// how the row looks.
		final boolean shouldHighlight = position == selectedPosition;
		final Drawable selector = listView.getSelector();
		callbacks.bindItemView(convertView, (DrawerItem) items.get(position),
				shouldHighlight, selector);
		return convertView;
	}

	@Override
	public final void onClick(View view) {
		// Toggle the drawer
		if (!drawerLayout.isDrawerOpen(drawerGravity))
			drawerLayout.openDrawer(drawerGravity);
		else
			drawerLayout.closeDrawer(drawerGravity);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		callbacks.onItemSelected(position, this);
	}
}
