/*
 * Feeds a list view with one row per string: the row count is the list's size, and each row
 * inflates the customlist layout and shows the string at its position in the gothraji text view.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Title_Adpter extends BaseAdapter {
    Context context;
    List<String> passenger_list;

    public Title_Adpter(Context context, List<String> passenger_list) {
        this.context = context;
        this.passenger_list=passenger_list;
    }
    @Override
    public int getCount() {
        return passenger_list.size();

    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the string, so callers that need the text must
        // read the list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; the parent is passed only for layout parameters,
        // since attach is false.
        View v=inflater.inflate(R.layout.customlist,viewGroup,false);

        TextView gothra=(TextView)v.findViewById(R.id.gothraji);

        gothra.setText(passenger_list.get(i));



        return v;
    }
}
