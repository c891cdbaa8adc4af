/*
 * Shows the adapter prepared by BaseInfoFragment.onCreate(Bundle) in a ListView.
 */
package com.valsaren.droidinfy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valsaren.droidinfy.R;
import com.valsaren.droidinfy.ui.InfoListAdapter;

import java.util.ArrayList;

public final class ListInfoFragment extends BaseInfoFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_list, container, false);

        ListView infoList = (ListView) view.findViewById(R.id.listViewInfo);

        // Screens whose branch built no adapter get an empty list, so the ListView renders blank
        // instead of having a null adapter set.
        if (this.adapter == null) {
            this.adapter = new InfoListAdapter(getContext(), new ArrayList());
        }
        infoList.setAdapter(this.adapter);

        return view;
    }

}
