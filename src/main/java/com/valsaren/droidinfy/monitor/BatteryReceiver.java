/*
 * Turns each battery broadcast into nine labelled InfoItem rows and tells the adapter, if set, to
 * redraw them. Integer codes from the intent extras are mapped to readable words, with a fixed
 * fallback when a code is missing or not listed. The items list is cleared and refilled in place,
 * so any code holding this same list sees the new rows after notifyDataSetChanged.
 */
package com.valsaren.droidinfy.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.valsaren.droidinfy.model.InfoItem;
import com.valsaren.droidinfy.device.DeviceInfoUtil;
import com.valsaren.droidinfy.ui.InfoListAdapter;

import java.util.ArrayList;

public final class BatteryReceiver extends BroadcastReceiver {
	public  ArrayList<InfoItem> items = new ArrayList<InfoItem>();
	public InfoListAdapter adapter;

	@Override
	public final void onReceive(Context context, Intent intent) {
		items.clear();
		String health = "UNKNOWN";

		// A missing extra gives -1, which matches no case and leaves "UNKNOWN".
		switch(intent.getIntExtra("health", -1)) {
			case BatteryManager.BATTERY_HEALTH_GOOD:
				health = "GOOD";
				break;
			case BatteryManager.BATTERY_HEALTH_OVERHEAT:
				health = "OVERHEAT";
				break;
			case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
				health = "OVER_VOLTAGE";
				break;
			case BatteryManager.BATTERY_HEALTH_DEAD:
				health = "DEAD";
				break;
			case BatteryManager.BATTERY_HEALTH_UNKNOWN:
				health = "UNKNOWN";
				break;
			case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
				health = "UNSPECIFIED_FAILURE";
				break;
		}

		// Unlisted or missing status codes fall back to "DISCHARGING", not "UNKNOWN".
		String status = "DISCHARGING";

		switch(intent.getIntExtra("status", -1)) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				status = "CHARGING";
				break;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
				status = "DISCHARGING";
				break;
			case BatteryManager.BATTERY_STATUS_FULL:
				status = "FULL";
				break;
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				status = "NOTCHARGING";
				break;
			case BatteryManager.BATTERY_STATUS_UNKNOWN:
				status = "UNKNOWN";
				break;
		}

		String plugged = "UNPLUGGED";

		// Only AC and USB are named; any other code, including 0 when on battery or -1 when the
		// extra is absent, stays "UNPLUGGED".
		switch(intent.getIntExtra("plugged", -1)) {
			case BatteryManager.BATTERY_PLUGGED_AC:
				plugged = "AC";
				break;
			case BatteryManager.BATTERY_PLUGGED_USB:
				plugged = "USB";
				break;
		}

		int level = intent.getIntExtra("level", -1);
		int scale = intent.getIntExtra("scale", -1);
		InfoItem healthItem = new InfoItem("Health", health);
		InfoItem statusItem = new InfoItem("Status", status);
		InfoItem pluggedItem = new InfoItem("PluggedInVia", plugged);
		InfoItem technologyItem = new InfoItem("TechnologyUsed", intent.getExtras().getString("technology"));
		// Temperature arrives in tenths of a degree: 285 becomes 28.5F before
		// DeviceInfoUtil.decimalFormat formats it and the degree suffix is appended.
		InfoItem temperatureItem = new InfoItem("Temperature", DeviceInfoUtil.decimalFormat.format(intent.getIntExtra("temperature", 0) / 10.0F) + " \u00B0C");
		InfoItem voltageItem = new InfoItem("Voltage", intent.getIntExtra("voltage", 0) + " mV");
		InfoItem presentItem = new InfoItem("IsPresent", intent.getBooleanExtra("present", false) ? "YES" : "NO");
		InfoItem maxLevelItem = new InfoItem("MaximumBatteryLevel", String.valueOf(scale));
		// The level is shown as reported, not divided by scale; with level 57 and scale 100 the
		// row shows the formatted 57 followed by " %".
		InfoItem levelItem = new InfoItem("Level", DeviceInfoUtil.decimalFormat.format(level) + " %");
		// The order of these adds sets the row order: presence, health, level, scale, status, plug
		// type, technology, temperature, then voltage.
		this.items.add(presentItem);
		this.items.add(healthItem);
		this.items.add(levelItem);
		this.items.add(maxLevelItem);
		this.items.add(statusItem);
		this.items.add(pluggedItem);
		this.items.add(technologyItem);
		this.items.add(temperatureItem);
		this.items.add(voltageItem);
		if(this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
    
  	}

}
