/*
 * Holds the TextViews of a location readout. Each setter stores its view and immediately resets it
 * to a zero placeholder with its unit, so the view passed in must not be null. The label has no
 * setter: setLabelText does nothing until labelView is assigned directly.
 */
package com.valsaren.droidinfy.ui;

import android.widget.TextView;

public final class InfoValueViews {
	
	public TextView latitudeView,longitudeView,speedView,altitudeView,accuracyView,labelView,timeView,bearingView;
	
	public final void setLatitudeView(TextView latitudeView) {
		this.latitudeView = latitudeView;
		this.latitudeView.setText("0.0");
	}
	
	public final void setLabelText(String label) {
		if(labelView!=null) labelView.setText(label);
	}
	
	public final void setLongitudeView(TextView longitudeView) {
		this.longitudeView = longitudeView;
		this.longitudeView.setText("0.0");
	}
	
	public final void setSpeedView(TextView speedView) {
		this.speedView = speedView;
		this.speedView.setText("0.0 m/s");
	}
	
	public final void setAltitudeView(TextView altitudeView) {
		this.altitudeView = altitudeView;
		this.altitudeView.setText("0.0 m");
	}
	
	public final void setAccuracyView(TextView accuracyView) {
		this.accuracyView = accuracyView;
		this.accuracyView.setText("0.0 m");
	}
	
	public final void setBearingView(TextView bearingView) {
		this.bearingView = bearingView;
		// The escape is the degree sign, so the view reads "0.0 °".
		this.bearingView.setText("0.0 \u00b0");
	}
	
	public final void setTimeView(TextView timeView) {
		this.timeView = timeView;
		this.timeView.setText("0.0");
	}
	
}
