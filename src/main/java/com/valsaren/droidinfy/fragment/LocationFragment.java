/*
 * Displays live location readings from three providers. onCreate(Bundle) builds a LocationUpdater
 * after the base setup, and onCreateView wires each provider's field views into it and starts
 * updates. onDestroyView stops updates by unregistering it from the location manager. The calls
 * must come in that order, because both later methods dereference tracker.
 */
package com.valsaren.droidinfy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsaren.droidinfy.R;
import com.valsaren.droidinfy.monitor.LocationUpdater;
import com.valsaren.droidinfy.ui.InfoValueViews;

/**
 * Shows GPS, NETWORK and PASSIVE readings in three copies of one layout, handed to a
 * LocationUpdater that stays null until onCreate(Bundle) runs.
 */
public final class LocationFragment extends BaseInfoFragment {

    private LocationUpdater tracker;

    /**
     * One holder per provider. They are created with the fragment and filled in onCreateView, then
     * handed to tracker.
     */
    private InfoValueViews gpsViews = new InfoValueViews();
    private InfoValueViews networkViews = new InfoValueViews();
    private InfoValueViews passiveViews = new InfoValueViews();

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);

        // Each provider block reuses the same child ids, so each lookup searches inside that
        // block's own root to reach its copy rather than the first match in the whole tree.
        View gpsLayoutView = view.findViewById(R.id.layoutGPS);
        gpsViews.labelView = (TextView) gpsLayoutView.findViewById(R.id.textViewProvider);
        gpsViews.setLabelText("GPS");
        gpsViews.setLatitudeView((TextView) gpsLayoutView.findViewById(R.id.textViewLatitude));
        gpsViews.setLongitudeView((TextView) gpsLayoutView.findViewById(R.id.textViewLongitude));
        gpsViews.setSpeedView((TextView) gpsLayoutView.findViewById(R.id.textViewSpeed));
        gpsViews.setAltitudeView((TextView) gpsLayoutView.findViewById(R.id.textViewAltitude));
        gpsViews.setAccuracyView((TextView) gpsLayoutView.findViewById(R.id.textViewAccuracy));
        gpsViews.setBearingView((TextView) gpsLayoutView.findViewById(R.id.textViewBearing));
        gpsViews.setTimeView((TextView) gpsLayoutView.findViewById(R.id.textViewTime));

        View networkLayoutView = view.findViewById(R.id.layoutNetwork);
        networkViews.labelView = (TextView) networkLayoutView.findViewById(R.id.textViewProvider);
        networkViews.setLabelText("NETWORK");
        networkViews.setLatitudeView((TextView) networkLayoutView.findViewById(R.id.textViewLatitude));
        networkViews.setLongitudeView((TextView) networkLayoutView.findViewById(R.id.textViewLongitude));
        networkViews.setSpeedView((TextView) networkLayoutView.findViewById(R.id.textViewSpeed));
        networkViews.setAltitudeView((TextView) networkLayoutView.findViewById(R.id.textViewAltitude));
        networkViews.setAccuracyView((TextView) networkLayoutView.findViewById(R.id.textViewAccuracy));
        networkViews.setBearingView((TextView) networkLayoutView.findViewById(R.id.textViewBearing));
        networkViews.setTimeView((TextView) networkLayoutView.findViewById(R.id.textViewTime));

        View passiveLayoutView = view.findViewById(R.id.layoutPassive);
        passiveViews.labelView = (TextView) passiveLayoutView.findViewById(R.id.textViewProvider);
        passiveViews.setLabelText("PASSIVE");
        passiveViews.setLatitudeView((TextView) passiveLayoutView.findViewById(R.id.textViewLatitude));
        passiveViews.setLongitudeView((TextView) passiveLayoutView.findViewById(R.id.textViewLongitude));
        passiveViews.setSpeedView((TextView) passiveLayoutView.findViewById(R.id.textViewSpeed));
        passiveViews.setAltitudeView((TextView) passiveLayoutView.findViewById(R.id.textViewAltitude));
        passiveViews.setAccuracyView((TextView) passiveLayoutView.findViewById(R.id.textViewAccuracy));
        passiveViews.setBearingView((TextView) passiveLayoutView.findViewById(R.id.textViewBearing));
        passiveViews.setTimeView((TextView) passiveLayoutView.findViewById(R.id.textViewTime));

        // This needs tracker from onCreate(Bundle). If onCreate(Bundle) has not run, it throws
        // NullPointerException.
        tracker.gpsView = gpsViews;
        tracker.networkView = networkViews;
        tracker.passiveView = passiveViews;
        // Both limits are set to 1, together with the three views, before requestUpdates() is
        // called.
        tracker.minDistance = 1;
        tracker.minTime = 1;
        tracker.requestUpdates();

        // onCreateView runs before onResume(), so this hides the indicator from
        // BaseInfoFragment.onCreate(Bundle) as soon as the views are built.
        activity.setProgressVisible(false);
        return view;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // super.onCreate(state) runs first so that activity is set; the updater is then built from
        // the host activity.
        tracker = new LocationUpdater(getActivity());
    }

    @Override
    public final void onDestroyView() {
        // tracker itself is the registered listener, so removing it stops readings from reaching
        // views that are being destroyed; the next onCreateView requests updates again.
        tracker.locationManager.removeUpdates(tracker);
        super.onDestroyView();
    }
}
