/*
 * Shows country calling codes in rowlayout rows, with each code's text placed in the heading view.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CountrycodeAdapter extends ArrayAdapter<String> {

    /**
     * This is the same list handed to ArrayAdapter; getView reads from it by position.
     */
    List<String> countrycodelist;

    public CountrycodeAdapter(Context profileupdate, List<String> countrycodelist) {
        super(profileupdate, R.layout.rowlayout, R.id.heading, countrycodelist);
        this.countrycodelist = countrycodelist;

    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row;
        // From KitKat on, a fresh row is inflated on every call and filled from countrycodelist.
        // Older versions let ArrayAdapter build the row from the same layout and text id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.rowlayout, parent, false);

            TextView txt = (TextView) row.findViewById(R.id.heading);

            String val = countrycodelist.get(position);
            txt.setText(val);

        }
        else {
            row = super.getView(position, convertView, parent);

        }




        return row;
    }
}
