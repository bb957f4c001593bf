/*
 * Lists saved destinations in rows of view_placesearch, each showing a name and an address.
 * Tapping a row sends that destination's coordinates, name and address to
 * UpdateAddress.serchDstinationdetailClick. The list is held as passed rather than copied, so the
 * rows follow whatever the caller's list holds.
 */
package com.prilelix.cooplite.wheelsglobal.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.bookcab.UpdateAddress;
import com.prilelix.cooplite.wheelsglobal.database.SearchDestination;

import java.util.List;

/**
 * The recent destinations in UpdateAddress; a tap on one hands it to serchDstinationdetailClick.
 */
public class SearchDestinationAdpter extends RecyclerView.Adapter<SearchDestinationAdpter.MyViewHolder> {
    /**
     * Read by position on every bind; its size is the row count.
     */
    List<SearchDestination> searchDestinations;
    UpdateAddress updateAddress;

    public SearchDestinationAdpter(List<SearchDestination> searchDestinations, UpdateAddress updateAddress) {
        this.searchDestinations = searchDestinations;
        this.updateAddress = updateAddress;
    }

    @Override
    public int getItemCount() {
        return searchDestinations.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is captured for each bind, and the new listener replaces the old one, so a
        // recycled row always reports the destination it now shows.
        final SearchDestination destination = searchDestinations.get(position);
        holder.name.setText(destination.getName());
        holder.address.setText(destination.getAddress());
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored latitude and longitude are rebuilt into a LatLng for the callback.
                updateAddress.serchDstinationdetailClick(new LatLng(destination.getLatitude(), destination.getLongitude()), destination.getName(), destination.getAddress());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_placesearch, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout row;
        TextView name, address;

        public MyViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.predictedRow);
            // The name goes into the view with id address, and the address into address1.
            name = itemView.findViewById(R.id.address);
            address = itemView.findViewById(R.id.address1);
        }
    }
}
