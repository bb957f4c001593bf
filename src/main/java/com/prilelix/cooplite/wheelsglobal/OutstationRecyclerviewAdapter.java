/*
 * Lists outstation rides in a RecyclerView, one row per OutstationData in the list given at
 * construction. onCreateViewHolder inflates a row, and its ViewHolder looks up the child views
 * once. onBindViewHolder then fills them from the record at that position, picking visibility and
 * the status badge from the record's strings. Each bind also sets a click handler that copies the
 * record's fields into a Bundle and starts OutstationRideDetails with it. The adapter keeps the
 * caller's list itself, so later changes to that list show only after the caller notifies the
 * adapter.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OutstationRecyclerviewAdapter extends RecyclerView.Adapter<OutstationRecyclerviewAdapter.ViewHolder> {

    /**
     * Used for inflating rows, for Picasso loads and for building and starting the details Intent.
     */
    private Context mCtxout;
    /**
     * Held by reference, not copied. getItemCount reads its size, so it must not be null.
     */
    private List<OutstationData> productList;
    private OutstationRecyclerviewAdapter.OnItemClickListener listenerout;
    private int rowLayoutout;

    OutstationRecyclerviewAdapter(Context mCtxout, List<OutstationData> productList, OutstationRecyclerviewAdapter.OnItemClickListener listenerout, int rowLayoutout) {
        this.mCtxout = mCtxout;
        this.productList = productList;
        this.listenerout = listenerout;
        this.rowLayoutout = rowLayoutout;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public void onBindViewHolder(OutstationRecyclerviewAdapter.ViewHolder holder, int position) {

        final OutstationData product = productList.get(position);
        // This runs on every bind and replaces the row's earlier click handler, so a recycled row
        // opens the ride now at this position rather than its old one.
        holder.bind(product, listenerout);

        holder.textViewTitle.setText(product.getDriver_name());
        holder.booking_id.setText("Booking Id : " + product.getBooking_id());
        // A fractional rating such as "4.5" shows as it is; a missing or empty one shows no stars.
        holder.textViewRating.setRating(TextUtils.isEmpty(product.getRating()) ? 0 : Float.parseFloat(product.getRating()));
        // Disabled so the bar only displays the rating and the user cannot change it by touch.
        holder.textViewRating.setEnabled(false);


        // Only a null name hides these views. An empty name still shows them. A recycled row shows
        // them again.
        if (product.getDriver_name() != null) {
            holder.textViewRating.setVisibility(View.VISIBLE);
            holder.textViewTitle.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRating.setVisibility(View.INVISIBLE);
            holder.textViewTitle.setVisibility(View.INVISIBLE);
        }


        // The test ignores case, so "completed" and "COMPLETED" both get the completed badge,
        // while "Ongoing" or an empty status gets CANCELLED.
        if (product.getBooking_status().equalsIgnoreCase("Completed")) {
            holder.tv_cancelled.setText("COMPLETED");

            holder.tv_cancelled.setBackgroundResource(R.drawable.ride_tv_back);
        } else {
            holder.tv_cancelled.setText("CANCELLED");
            holder.tv_cancelled.setBackgroundResource(R.drawable.cancele_history_bg);
        }
        // The placeholder shows while the image loads, and the error drawable replaces it on
        // failure. This way a recycled row does not keep the previous driver's photo.
        Picasso.with(mCtxout).load(product.getImage()).placeholder(R.drawable.profileiocn)
                .error(R.drawable.profileiocn).into(holder.imageView);
        holder.tv_cash.setText(product.getPayment_mode());

        // Visibility is set in both branches, so a row hidden for one ride shows again when
        // recycled for the next.
        if (product.getCar_model().equalsIgnoreCase("Null")) {
            holder.tv_car_name.setVisibility(View.GONE);
        } else {
            holder.tv_car_name.setVisibility(View.VISIBLE);
            holder.tv_car_name.setText(product.getCar_model() + " (Coop " + product.getCoop_category() + ")");
        }
        holder.tv_date.setText(product.getBooking_time());

        // Only the exact text "0" hides the price. The text is set below in either case, so "120"
        // shows as the rupee sign followed by "120".
        if (product.getTotal().equalsIgnoreCase("0")) {
            holder.textViewPrice.setVisibility(View.GONE);
        } else {
            holder.textViewPrice.setVisibility(View.VISIBLE);
        }

        holder.textViewPrice.setText("\u20b9 " + product.getTotal());
    }

    @Override
    public OutstationRecyclerviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates the outstation row layout. viewType is not used, so all rows share one
        // holder type.
        View view = LayoutInflater.from(mCtxout).inflate(R.layout.outstation_ride_adapter_layout, null);
        return new OutstationRecyclerviewAdapter.ViewHolder(view);
    }


    /**
     * An inner class rather than a static one, so bind can reach the adapter's mCtxout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView booking_id, textViewTitle, tv_cancelled, textViewPrice, tv_cash, tv_date, tv_car_name;
        RatingBar textViewRating;
        CircleImageView imageView;
        ImageView iv_cash_icon, textViewShortDesc;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every rebind. Each id must exist
            // in the row layout, or the matching field stays null.
            booking_id = (TextView) itemView.findViewById(R.id.booking_id);
            textViewTitle = (TextView) itemView.findViewById(R.id.outtextViewTitle);
            tv_cancelled = (TextView) itemView.findViewById(R.id.outtv_cancelled);
            textViewShortDesc = (ImageView) itemView.findViewById(R.id.textViewShortDesc);
            textViewRating = (RatingBar) itemView.findViewById(R.id.outtextViewRating);
            textViewPrice = (TextView) itemView.findViewById(R.id.outtextViewPrice);
            imageView = (CircleImageView) itemView.findViewById(R.id.outimageView);
            iv_cash_icon = (ImageView) itemView.findViewById(R.id.outiv_cash_icon);
            tv_cash = (TextView) itemView.findViewById(R.id.outtv_cash);
            tv_date = (TextView) itemView.findViewById(R.id.outtv_date);
            tv_car_name = (TextView) itemView.findViewById(R.id.outtv_car_name);
        }

        /**
         * The Bundle is built at click time from the product captured at bind time, so it carries
         * the record's values as they are when tapped.
         */
        void bind(final OutstationData product, final OutstationRecyclerviewAdapter.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mCtxout, OutstationRideDetails.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pickup_lat", product.getPickup_lat());
                    bundle.putString("pickup_lng", product.getPickup_lng());
                    bundle.putString("drop_lat", product.getDrop_lat());
                    bundle.putString("drop_lng", product.getDrop_lng());
                    bundle.putString("pickup", product.getPickup());
                    bundle.putString("dropoff", product.getDropoff());
                    bundle.putString("driver_name", product.getDriver_name());
                    bundle.putString("car_model", product.getCar_model());
                    bundle.putString("booking_time", product.getBooking_time());
                    bundle.putString("payment_mode", product.getPayment_mode());
                    bundle.putString("ride_completed", product.getRide_completed());
                    bundle.putString("total", product.getTotal());
                    // Three keys differ from the field names: star_rating goes under
                    // "star_rating_more", notes under "notes_rating_more" and coop_category under
                    // "coop__category". The details screen must read these exact keys.
                    bundle.putString("star_rating_more", product.getStar_rating());
                    bundle.putString("notes_rating_more", product.getNotes());
                    bundle.putString("coop__category", product.getCoop_category());
                    bundle.putString("tax", product.getTax());
                    bundle.putString("base_km", product.getBase_km());
                    bundle.putString("base_km_charges", product.getBase_km_charges());
                    bundle.putString("kms", product.getKms());
                    bundle.putString("trip", product.getTrip());
                    bundle.putString("total", product.getTotal());
                    bundle.putString("rating", product.getRating());
                    bundle.putString("image", product.getImage());

                    bundle.putString("remaining_kms", product.getRemaining_kms());
                    bundle.putString("remaining_kms_charges", product.getRemaining_kms_charges());
                    bundle.putString("duration", product.getDuration());
                    bundle.putString("duration_charges", product.getDuration_charges());
                    bundle.putString("driver_charges", product.getDriver_charges());
                    bundle.putString("night_charges", product.getNight_charges());
                    i.putExtras(bundle);
                    mCtxout.startActivity(i);
                }
            });
        }

    }

    /**
     * Callers supply an instance at construction, and the adapter passes it to each bind call.
     */
    public interface OnItemClickListener {
        void onItemClick(OutstationData item);
    }

}
