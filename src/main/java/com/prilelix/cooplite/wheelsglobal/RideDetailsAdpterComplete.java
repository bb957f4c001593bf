/*
 * Adapts a list to a RecyclerView of completed-ride rows: the count comes from the list and each
 * row is a newly inflated ride_detals_complete_adpter view wrapped in a MyViewHolder.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RideDetailsAdpterComplete extends RecyclerView.Adapter<RideDetailsAdpterComplete.MyViewHolder> {
    List rideList;

    /**
     * Stores the list by reference. The context argument is not kept.
     */
    public RideDetailsAdpterComplete(List rideList, Context applicationContext) {
        this.rideList = rideList;

    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here.
        return rideList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String list = (String) rideList.get(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent supplies
        // the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_detals_complete_adpter, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }
}
