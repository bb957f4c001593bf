/*
 * Feeds a RecyclerView with place predictions for a piece of text and reports which row the user
 * taps. Text passed to the Filter from getFilter reaches performFiltering off the UI thread, which
 * calls getAutocomplete; that method blocks on a GeoDataClient prediction request and turns the
 * buffer into PlaceAutocomplete items. publishResults then swaps mResultList on the UI thread and
 * notifies the view. onCreateViewHolder inflates the layout given to the constructor, and
 * onBindViewHolder fills each row and wires its click to PlaceAutoCompleteInterface. mResultList
 * and suggesstions are shared between the filter thread and the UI thread.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceAutocompleteAdapter extends RecyclerView.Adapter<PlaceAutocompleteAdapter.PlaceViewHolder>
        implements Filterable {
    private static final String TAG = "PlaceAutocompleteAdapter";
    /**
     * Applied to the matched parts of each prediction's primary text, so rows show the typed
     * characters in bold.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    private static final CharacterStyle STYLE_BOLD1 = new StyleSpan(Typeface.NORMAL);
    ArrayList<PlaceAutocomplete> mResultList;
    ArrayList suggesstions;
    Context mContext;
    PlaceAutoCompleteInterface mListener;
    private int layout;
    private GoogleApiClient mGoogleApiClient;
    private LatLngBounds mBounds;
    AutocompleteFilter mPlaceFilter;
    GeoDataClient geoDataClient;

    public PlaceAutocompleteAdapter(Context context, int resource, GoogleApiClient googleApiClient, LatLngBounds bounds, AutocompleteFilter filter, PlaceAutoCompleteInterface mListener,
                                    GeoDataClient mGeoDataClient) {
        mContext = context;
        layout = resource;
        mGoogleApiClient = googleApiClient;
        mBounds = bounds;
        mPlaceFilter = filter;
        this.mListener = mListener;
        this.geoDataClient = mGeoDataClient;
        mPlaceFilter = new AutocompleteFilter.Builder().setCountry("IN").build();
    }

    /**
     * Called from performFiltering, which Filter runs off the UI thread. Returns the shared
     * suggesstions field, which the success callback fills on this thread, before the return.
     */
    private ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        // Each query builds its own filter limiting predictions to country code "IN"; the bounds
        // set through setBounds are passed alongside it.
        AutocompleteFilter mPlaceFilter = new AutocompleteFilter.Builder()
                .setCountry("IN")
                .build();
        Log.d("constraint", "constraint" + constraint.toString() + "mBounds" + mBounds + "autocompleteFilter" + mPlaceFilter);
        Task<AutocompletePredictionBufferResponse> result = geoDataClient.getAutocompletePredictions(constraint.toString(),
                mBounds, mPlaceFilter);

        // A timeout, interruption or execution failure is printed and gives null, not the
        // previous text's predictions; an interruption is kept on the thread.
        try {
            Tasks.await(result, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException)
                Thread.currentThread().interrupt();
            return null;
        }


        // Each success builds a new list rather than clearing the old one, so a list already
        // handed to publishResults is not changed underneath the UI thread.
        result.addOnSuccessListener(Runnable::run, new OnSuccessListener<AutocompletePredictionBufferResponse>() {
            @Override
            public void onSuccess(AutocompletePredictionBufferResponse places) {

                Iterator<AutocompletePrediction> iterator = places.iterator();
                suggesstions = new ArrayList<PlaceAutocomplete>(places.getCount());
                if (iterator.hasNext() == true) {
                    while (iterator.hasNext()) {
                        AutocompletePrediction prediction = iterator.next();


                        // description gets the bold-matched primary text and description1 the
                        // secondary text without styling, since its style argument is null.
                        suggesstions.add(new PlaceAutocomplete(prediction.getPlaceId(),
                                prediction.getPrimaryText(STYLE_BOLD),
                                prediction.getSecondaryText(null)));

                        Log.d("devtag" , "" +  prediction.getPlaceId());
                    }

                }


                // The buffer is released only after the loop, because its entries must be read
                // before release.
                places.release();
            }
        });

        result.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                Log.d("devtag" , e.getMessage());

            }
        });
        return suggesstions;
    }

    /**
     * Empties the shown list in place; no notify call is made here, so the rows on screen refresh
     * only at the next notifyDataSetChanged.
     */
    public void clearList() {
        if (mResultList != null && mResultList.size() > 0)
            mResultList.clear();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; Filter itself runs performFiltering on a worker
        // thread and publishResults on the UI thread. A null constraint yields empty results with
        // count zero, which publishResults ignores.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    ArrayList<PlaceAutocomplete> resultList = getAutocomplete(constraint);
                    if (resultList != null) {
                        // The API successfully returned results.
                        results.values = resultList;
                        results.count = resultList.size();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result replaces the list, here on the UI thread, and triggers a
                // redraw. With zero results, the rows already shown stay on screen.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                    notifyDataSetChanged();
                }

            }
        };
        return filter;
    }

    /**
     * mResultList stays null until the first non-empty result, so call this only with a position
     * below getItemCount().
     */
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public int getItemCount() {
        // Zero before any result has been published.
        if (mResultList != null)
            return mResultList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder mPredictionHolder, final int i) {
        if (mResultList.size() > 0) {
            try {
                mPredictionHolder.mAddress.setText(mResultList.get(i).description);
                mPredictionHolder.mAddress1.setText(mResultList.get(i).description1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // The click uses i as bound but reads mResultList when tapped, so the listener gets
        // whichever list is current at that moment together with the bind-time position.
        mPredictionHolder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPlaceClick(mResultList, i);
            }
        });
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row itself; layout is the resource
        // id from the constructor.
        View mView = mInflater.inflate(layout, viewGroup, false);
        PlaceViewHolder mPlaceViewHolder = new PlaceViewHolder(mView);
        return mPlaceViewHolder;
    }

    /**
     * Only later calls to getAutocomplete see the new bounds; results already shown are not
     * refreshed.
     */
    public void setBounds(LatLngBounds bounds) {
        mBounds = bounds;
    }

    /**
     * One prediction row: placeId identifies the place, description holds the styled primary text
     * and description1 the secondary text.
     */
    public class PlaceAutocomplete {
        public CharSequence placeId;
        public CharSequence description;
        public CharSequence description1;

        PlaceAutocomplete(CharSequence placeId, CharSequence description, CharSequence description1) {
            this.placeId = placeId;
            this.description = description;
            this.description1 = description1;
        }

        /**
         * Returns the primary text as a plain String, so the bold spans are dropped.
         */
        @Override
        public String toString() {
            return description.toString();
        }
    }

    /**
     * Receives the whole current list and the tapped index, so the callee reads the
     * PlaceAutocomplete, including its placeId, itself.
     */
    public interface PlaceAutoCompleteInterface {
        void onPlaceClick(ArrayList<PlaceAutocomplete> mResultList, int position);
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public TextView mAddress, mAddress1;
        public LinearLayout mParentLayout;


        /**
         * Looks the row views up once per holder; the inflated layout must have predictedRow as a
         * LinearLayout, or the cast throws, and address and address1 as TextViews.
         */
        public PlaceViewHolder(View itemView) {
            super(itemView);
            mParentLayout = (LinearLayout) itemView.findViewById(R.id.predictedRow);
            mAddress = (TextView) itemView.findViewById(R.id.address);
            mAddress1 = (TextView) itemView.findViewById(R.id.address1);
        }
    }
}
