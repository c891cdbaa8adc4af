package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment: a platform Fragment that hands its lifecycle on
 * under the names the app overrides.
 */
public class j extends Fragment {

    /** onCreate. */
    public void a(Bundle state) {
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume. */
    public void i() {
    }

    /** onDestroyView. */
    public void j() {
    }

    /** The Context this fragment is attached to. */
    public final Context a() {
        return getActivity();
    }

    /** The Activity this fragment is attached to. */
    public final Activity b() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        i();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        j();
    }
}
