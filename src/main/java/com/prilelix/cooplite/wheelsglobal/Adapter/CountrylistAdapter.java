package com.prilelix.cooplite.wheelsglobal.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.prilelix.cooplite.wheelsglobal.R;

import java.util.List;

/**
 * The country names of the address popup's spinner, one rowlayout row each, as CountrycodeAdapter
 * shows the calling codes.
 */
public class CountrylistAdapter extends ArrayAdapter<String> {

    public CountrylistAdapter(Context context, List<String> countrylist) {
        super(context, R.layout.rowlayout, R.id.heading, countrylist);
    }
}
