/*
 * Registers itself for updates from each location provider and writes every new fix into the set
 * of text views for that fix's provider. The provider list is read once in the constructor, and
 * requestUpdates must be called to start delivery. gpsView, networkView and passiveView must be
 * assigned before fixes arrive, because the chosen set's fields are read directly; text views
 * inside a set may be null and are then skipped. Provider enable and disable events only show an
 * alert.
 */
package com.valsaren.droidinfy.monitor;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.valsaren.droidinfy.device.DeviceInfoUtil;
import com.valsaren.droidinfy.ui.AlertHelper;
import com.valsaren.droidinfy.ui.InfoValueViews;

import java.sql.Date;
import java.util.List;

public final class LocationUpdater  implements LocationListener {

	private Context context;
	public LocationManager locationManager;
	private List providers;
	/**
	 * Minimum distance in meters and minimum time in milliseconds between updates, 60000 ms being
	 * one minute; both are read when requestUpdates runs, so later changes do not alter requests
	 * already made.
	 */
	public float minDistance = 10.0F;
	public long minTime = 60000L;
	public InfoValueViews gpsView;
	public InfoValueViews networkView;
	public InfoValueViews passiveView;

	public LocationUpdater(Context context) {
		this.context = context;
		this.locationManager = ((LocationManager)context.getSystemService(Context.LOCATION_SERVICE));
		// getAllProviders lists disabled providers too, so requestUpdates registers for those as
		// well.
		this.providers = this.locationManager.getAllProviders();
	}

	/**
	 * Asks for updates from every provider, with minTime and minDistance, this as the listener.
	 */
	public final void requestUpdates() {
		for (Object provider : this.providers) {
			this.locationManager.requestLocationUpdates((String) provider, this.minTime, this.minDistance, this);
		}
	}

	@Override
	public final void onLocationChanged(Location location) {
		InfoValueViews valueViews = null;
		String currentProvider = location.getProvider();
		// Provider names are matched without regard to case; a provider other than these three
		// reuses gpsView, so its fix overwrites the GPS views.
		if(currentProvider.equalsIgnoreCase("gps")) {
			valueViews = this.gpsView;
		} else if(currentProvider.equalsIgnoreCase("network")) {
			valueViews = this.networkView;
		} else if(currentProvider.equalsIgnoreCase("passive")) {
			valueViews = this.passiveView;
		} else {
			valueViews = this.gpsView;
		}

		TextView latitudeView = valueViews.latitudeView;
		TextView longitudeView = valueViews.longitudeView;
		TextView speedView = valueViews.speedView;
		TextView altitudeView = valueViews.altitudeView;
		TextView accuracyView = valueViews.accuracyView;
		TextView bearingView = valueViews.bearingView;
		TextView timeView = valueViews.timeView;

		String latitude = String.valueOf(location.getLatitude());
		if(latitudeView != null) {
			latitudeView.setText(latitude);
		}
		String longitude = String.valueOf(location.getLongitude());
		if(longitudeView != null) {
			longitudeView.setText(longitude);
		}
		// Speed, altitude, accuracy and bearing are shown as raw number text with a unit; a fix
		// without a speed reads 0.0 m/s.
		String speed = String.valueOf(location.getSpeed());
		if(speedView != null) {
			speedView.setText(speed + " m/s");
		}
		String altitude = String.valueOf(location.getAltitude());
		if(altitudeView != null) {
			altitudeView.setText(altitude + " m");
		}
		String accuracy = String.valueOf(location.getAccuracy());
		if(accuracyView != null) {
			accuracyView.setText(accuracy + " m");
		}
		String bearing = String.valueOf(location.getBearing());
		if(bearingView != null) {
			bearingView.setText(bearing + " \u00B0");
		}
		// location.getTime() is in milliseconds since the epoch. It is formatted with
		// DeviceInfoUtil.dateFormat.
		String time = DeviceInfoUtil.dateFormat.format(new Date(location.getTime()));
		if(timeView != null) {
			timeView.setText(time);
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		AlertHelper.make(this.context, "Disabled new provider " + provider).show();
	}

	@Override
	public final void onProviderEnabled(String provider) {
		AlertHelper.make(this.context, "Enabled new provider " + provider).show();
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

}
