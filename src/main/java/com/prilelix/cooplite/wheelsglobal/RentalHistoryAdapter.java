/*
 * Shows a list of past rentals in a RecyclerView and opens a detail screen for the one tapped.
 * onCreateViewHolder inflates a row, and ProductViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the UserRentalData at that position, choosing
 * visibility and badge style from the item's values, and calls bind to attach the click handler. A
 * tap copies the item's fields as string extras into an Intent for RentalMoreDetails, which reads
 * them back under the same keys.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

public class RentalHistoryAdapter extends RecyclerView.Adapter<RentalHistoryAdapter.ProductViewHolder> {
    private Context mCtx;
    /**
     * The adapter keeps the caller's list reference rather than a copy, so edits the caller makes
     * to that list appear once RecyclerView is notified of them.
     */
    List<UserRentalData> productList;
    /**
     * Overwritten by every onBindViewHolder call, so it holds whichever item was bound last;
     * per-row code takes the item as a parameter instead.
     */
    UserRentalData product;
    private OnItemClickListener listener;
    private int rowLayout;


    public RentalHistoryAdapter(Context mCtx, List<UserRentalData> productList, OnItemClickListener listener, int rowLayout) {
        this.mCtx = mCtx;
        this.productList = productList;
        this.listener = listener;
        this.rowLayout = rowLayout;

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return productList.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        product = productList.get(position);
        // bind receives the item as a final parameter, so each row's click handler keeps its own
        // rental even after the product field moves on to the next bound row.
        holder.bind(product, listener);

        holder.textViewTitle.setText(product.getDriver_name());
        holder.booking_id.setText("Booking Id : " + product.getBooking_id());
        // A fractional rating such as "4.5" shows as it is; a missing or empty one shows no stars.
        holder.textViewRating.setRating(TextUtils.isEmpty(product.getRating()) ? 0 : Float.parseFloat(product.getRating()));
        // A disabled RatingBar ignores touches, so the stars are display-only and a tap on them
        // cannot change the rating.
        holder.textViewRating.setEnabled(false);


        // With no driver name, the name and rating are hidden. INVISIBLE keeps their space, so the
        // row height does not change. A recycled row with a name shows them again.
        if (product.getDriver_name() == null) {
            holder.textViewRating.setVisibility(View.INVISIBLE);
            holder.textViewTitle.setVisibility(View.INVISIBLE);
        } else {
            holder.textViewRating.setVisibility(View.VISIBLE);
            holder.textViewTitle.setVisibility(View.VISIBLE);
        }
        // The status is matched case-insensitively, so "COMPLETED" also shows the Completed badge.
        // Every other status, including an empty one, shows Cancelled with the other background. A
        // null status throws here.
        if (product.getBooking_status().equalsIgnoreCase("Completed")) {
            holder.tv_cancelled.setText("Completed");
            holder.tv_cancelled.setBackgroundResource(R.drawable.ride_tv_back);
        } else {
            holder.tv_cancelled.setText("Cancelled");
            holder.tv_cancelled.setBackgroundResource(R.drawable.cancele_history_bg);
        }
        // Picasso shows the profile drawable while the photo loads and again if the load fails, so
        // a recycled row does not keep the previous driver's photo during loading.
        Picasso.with(mCtx).load(product.getImage()).placeholder(R.drawable.profileiocn).error(R.drawable.profileiocn).into(holder.imageView);
        holder.tv_cash.setText(product.getPayment_mode());
        // Hides the car line only when the model is the text "null" in any letter case; otherwise,
        // e.g. model "Sedan" with category "2", it reads "Sedan (Coop 2)". The model must not be a
        // null reference.
        if (product.getCar_model().equalsIgnoreCase("Null")) {
            holder.tv_car_name.setVisibility(View.GONE);
        } else {
            holder.tv_car_name.setVisibility(View.VISIBLE);
            holder.tv_car_name.setText(product.getCar_model() + " (Coop " + product.getCoop_category()+")");
        }
        holder.tv_date.setText( product.getBooking_time());

        // Only the exact text "0" hides the price, so "0.00" still shows as "₹ 0.00". The text is
        // set in both cases, so it is current if the view is shown again.
        if (product.getTotal().equalsIgnoreCase("0")) {
            holder.textViewPrice.setVisibility(View.GONE);
        } else {
            holder.textViewPrice.setVisibility(View.VISIBLE);
        }
        holder.textViewPrice.setText("₹ " + product.getTotal());


    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root takes default layout parameters from
        // the RecyclerView's layout manager instead of the layout_ attributes on that root.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_products_rental, null);
        return new ProductViewHolder(view);
    }

    /**
     * Inner, non-static class so the click handler can reach the adapter's mCtx to start the
     * activity.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle,tv_cash,tv_car_name,tv_date,booking_id ,tv_cancelled;
        ImageView textViewShortDesc,iv_cash_icon;
        RatingBar textViewRating;
        TextView textViewPrice;
        CircleImageView imageView;

        /**
         * Each lookup runs once per holder, not on every bind; an id absent from the row layout
         * leaves its field null.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            booking_id=itemView.findViewById(R.id.booking_id);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            tv_cancelled=itemView.findViewById(R.id.tv_cancelled);
            textViewShortDesc = itemView.findViewById(R.id.textViewShortDesc);
            textViewRating = itemView.findViewById(R.id.textViewRating);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            imageView = itemView.findViewById(R.id.imageView);
            iv_cash_icon = itemView.findViewById(R.id.iv_cash_icon);
            tv_cash = itemView.findViewById(R.id.tv_cash);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_car_name = itemView.findViewById(R.id.tv_car_name);
        }

        /**
         * Replaces any earlier click listener on the row, so after recycling, a tap opens the
         * rental bound most recently.
         */
        public void bind(final UserRentalData product, final OnItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each value goes in as a String extra. RentalMoreDetails reads these keys
                    // back, for example "star_rating_more" and "notes_rating_more" for the rating
                    // texts and "coupon" for the coupon amount.
                    Intent intent=new Intent(mCtx,RentalMoreDetails.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("pickup_lat",product.getPickup_lat());
                    bundle.putString("pickup_lng",product.getPickup_lng());
                    bundle.putString("drop_lat",product.getDrop_lat());
                    bundle.putString("drop_lng",product.getDrop_lng());
                    bundle.putString("pickup",product.getPickup());
                    bundle.putString("dropoff",product.getDropoff());
                    bundle.putString("driver_name",product.getDriver_name());
                    bundle.putString("car_model",product.getCar_model());
                    bundle.putString("booking_time",product.getBooking_time());
                    bundle.putString("payment_mode",product.getPayment_mode());
                    bundle.putString("ride_completed",product.getRide_completed());
                    bundle.putString("total",product.getTotal());
                    bundle.putString("star_rating_more",product.getStar_rating());
                    bundle.putString("notes_rating_more",product.getNotes());
                    bundle.putString("trip_fare",product.getTrip_fare());
                    bundle.putString("coop__category",product.getCoop_category());
                    bundle.putString("gst",product.getGst());
                    bundle.putString("base_fare",product.getBase_fare());
                    bundle.putString("coop__category",product.getCoop_category());
                    bundle.putString("sub_total",product.getSub_total());
                    bundle.putString("package",product.getPackages());
                    bundle.putString("extra_km_charges",product.getExtra_km_charges());
                    bundle.putString("extra_min_charges",product.getExtra_min_charges());
                    bundle.putString("extra_min",product.getExtra_min());
                    bundle.putString("extra_km",product.getExtra_km());

                    bundle.putString("rating",product.getRating());
                    bundle.putString("image",product.getImage());
                    bundle.putString("coupon",product.getCoupon());

                    Log.d("coupon",""+product.getPickup_lat());
                    intent.putExtras(bundle);
                    // mCtx is expected to be an Activity, because starting an activity from a
                    // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
                    mCtx.startActivity(intent);
                }
            });
        }
    }
    /**
     * Callback type taken by the constructor and passed to bind together with each item.
     */
    public interface OnItemClickListener {
        void onItemClick(UserRentalData rental);
    }
}
