/*
 * Help fragment that inflates fragment_help and gives its five issue text views the
 * ROBOTO-LIGHT.TTF typeface loaded from the app's assets.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FragmentHelp extends Fragment {
    TextView tv_cash_issue, tv_ride, tv_accident, tv_unprofessional, tv_differ;
    Typeface typeface, typeface_verdana;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help, container, false);
        tv_accident = view.findViewById(R.id.tv_accident);
        tv_cash_issue = view.findViewById(R.id.tv_cash_issue);
        tv_unprofessional = view.findViewById(R.id.tv_unprofessional);
        tv_ride = view.findViewById(R.id.tv_ride);
        tv_differ = view.findViewById(R.id.tv_differ);
        // The font is loaded again each time the view is created. getContext() is non-null here
        // because onCreateView runs only while the fragment is attached.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "ROBOTO-LIGHT.TTF");

        tv_accident.setTypeface(typeface);
        tv_cash_issue.setTypeface(typeface);
        tv_unprofessional.setTypeface(typeface);
        tv_ride.setTypeface(typeface);

        tv_differ.setTypeface(typeface);

        return view;
    }
}
