/*
 * Adapts a list to a RecyclerView: the row count is the list's size, and each row is a freshly
 * inflated ride_detail_adpter_layout view held in a MyViewHolde.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RideDetailsAdpter extends RecyclerView.Adapter<RideDetailsAdpter.MyViewHolde> {
    List userList;

    /**
     * Only the list is kept, by reference, so the caller's later changes to it show up once the
     * adapter is notified.
     */
    public RideDetailsAdpter(List eventCenterList, String text, Profile_Fragment eventCentersFragments) {
        this.userList = eventCenterList;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this throws NullPointerException.
        return userList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolde holder, int position) {

    }

    @Override
    public MyViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false takes layout params from the RecyclerView and
        // leaves attaching the row to it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_detail_adpter_layout, parent, false);
        MyViewHolde vh = new MyViewHolde(v);
        return vh;
    }

    public class MyViewHolde extends RecyclerView.ViewHolder {
        public MyViewHolde(View itemView) {
            super(itemView);


        }
    }
}
