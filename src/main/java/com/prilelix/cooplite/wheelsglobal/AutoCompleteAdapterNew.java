/*
 * Supplies string suggestions to an auto-complete field and filters them by case-insensitive
 * substring. getCount, getItem and getView all read the fullList field. The filter builds a new
 * list from the mOriginalValues snapshot and then assigns it to fullList, so the count and the
 * rows follow the latest query. The list given to the constructor must really be an ArrayList,
 * because it is cast to one.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapterNew extends ArrayAdapter<String> implements Filterable {

    /**
     * The list currently on show. publishResults replaces this reference with each new result list
     * instead of editing the list in place.
     */
    private ArrayList<String> fullList;
    /**
     * The snapshot that every query searches. It is taken at construction, so a narrowed result
     * can widen again when the query gets shorter.
     */
    private ArrayList<String> mOriginalValues;
    private AutoCompleteAdapterNew.ArrayFilter mFilter;

    public AutoCompleteAdapterNew(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        fullList = (ArrayList<String>) objects;
        mOriginalValues = new ArrayList<String>(fullList);
    }

    @Override

    public int getCount() {
        return fullList.size();
    }

    @Override

    public Filter getFilter() {
        // The filter is created on first use and then reused, so every query goes through the same
        // ArrayFilter and its lock.
        if (mFilter == null)
            mFilter = new AutoCompleteAdapterNew.ArrayFilter();

        return mFilter;
    }

    @Override

    public String getItem(int position) {

        return fullList.get(position);

    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        // ArrayAdapter builds the row from getItem, which is overridden here, so the text comes
        // from fullList and not from the adapter's own storage.
        return super.getView(position, convertView, parent);

    }

    private class ArrayFilter extends Filter{

        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {

                synchronized (lock) {

                    mOriginalValues = new ArrayList<String>(fullList);

                }

            }

            // An empty or null query returns a fresh copy of the snapshot. Because it is a copy, a
            // later assignment to fullList never aliases mOriginalValues.
            if (charSequence == null || charSequence.length() == 0) {

                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<String>(mOriginalValues);

                    results.values = list;

                    results.count = list.size();

                }

            } else {

                // The query is lowercased but not trimmed. Items are kept when they contain it
                // anywhere, not just at the start: "lore" keeps "Bangalore".
                String prefixString = charSequence.toString().toLowerCase();

                ArrayList<String> values = mOriginalValues;

                int count = values.size();

                // The list starts with room for every item, because the filtered result can never
                // hold more than the snapshot.
                ArrayList<String> newValues = new ArrayList<String>(count);

                for (int i = 0; i < count; i++) {

                    String item = values.get(i);

                    if (item.toLowerCase().contains(prefixString)) {


                        newValues.add(item);

                    }

                }

                results.values = newValues;

                results.count = newValues.size();

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A null result becomes an empty list, so getCount still works and returns 0.
            if (filterResults.values != null) {

                fullList = (ArrayList<String>) filterResults.values;

            } else {

                fullList = new ArrayList<String>();

            }

            // When there are matches, observers are told the data changed. When there are none,
            // the data set is reported as invalidated instead.
            if (filterResults.count > 0) {

                notifyDataSetChanged();

            } else {

                notifyDataSetInvalidated();

            }
        }
    }
}
