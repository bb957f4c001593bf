package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds a list of UserCabData ride records to RecyclerView rows. onCreateViewHolder inflates the
 * row and the holder looks up its views once; onBindViewHolder then fills them for the ride at a
 * position, picks a COMPLETED or CANCELLED badge, hides the car model or price in set cases and
 * loads the driver photo through Picasso. Each bind also sets the row's click handler, which
 * copies the ride's fields into a Bundle and opens MoreDetailsActivity.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * Serves layout inflation, Picasso loading and the launch of the detail screen; the inner
     * holder class reaches it through the outer adapter instance.
     */
    private Context mCtx;
    /**
     * Kept by reference, not copied: getItemCount and onBindViewHolder read it directly, so after
     * the caller changes the list it must notify the adapter.
     */
    private List<UserCabData> productList;
    private int rowLayout;
    Typeface typeface,typeface_verdana;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(UserCabData product);
    }


    ProductAdapter(Context mCtx,List<UserCabData> productList,int rowLayout,OnItemClickListener listener) {
        this.mCtx = mCtx;
        this.rowLayout = rowLayout;
        this.productList = productList;
        this.listener = listener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout_products row.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_products,null);
        return new ProductViewHolder(view);
    }

    String pickup_lat,pickup_lng,drop_lat,drop_lng;
    String pickup,dropoff,driver_name,car_model,booking_time,payment_mode,ride_completed,total,wait_charges,trip_fare,sub_total,rating,image;
    String booking_status;


    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        final UserCabData product = productList.get(position);

        // Setting the handler on every bind matters because rows are recycled: it captures this
        // product, so a reused row opens the ride it now shows, not the one it showed before.
        holder.bind(product, listener);

        holder.textViewTitle.setText(product.getDriverName());
        holder.booking_id.setText("Booking Id : "+product.getBooking_id());

        // A fractional rating such as "4.5" shows as it is; a missing or empty one shows no stars.
        // The rating is shown read-only; disabling the bar stops users from changing it in the
        // list.
        holder.textViewRating.setRating(TextUtils.isEmpty(product.getRating()) ? 0 : Float.parseFloat(product.getRating()));
        holder.textViewRating.setEnabled(false);
        // INVISIBLE rather than GONE keeps the row's spacing when there is no driver name. A
        // recycled row with a name shows them again.
        if(product.getDriverName() == null)
        {
            holder.textViewRating.setVisibility(View.INVISIBLE);
            holder.textViewTitle.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.textViewRating.setVisibility(View.VISIBLE);
            holder.textViewTitle.setVisibility(View.VISIBLE);
        }

        // The match ignores case, so "completed" and "COMPLETED" both give the COMPLETED badge,
        // while every other status, including an empty one, falls to CANCELLED. Both branches set
        // text and background, so a recycled row never keeps its earlier badge.
        if(product.getBookingStatus().equalsIgnoreCase("Completed"))
        {
            holder.tv_cancelled.setText("COMPLETED");
            holder.tv_cancelled.setBackgroundResource(R.drawable.ride_tv_back);

        }
        else
        {
            holder.tv_cancelled.setText("CANCELLED");
            holder.tv_cancelled.setBackgroundResource(R.drawable.cancele_history_bg);
        }


        // Picasso shows the profile icon while loading and again if the load fails, and a new
        // request into the same ImageView replaces any pending one from the row's earlier use.
        Picasso.with(mCtx).load(product.getImage()).placeholder(R.drawable.profileiocn)
                .error(R.drawable.profileiocn).into(holder.imageView);

         holder.tv_cash.setText(product.getPaymentMode());




        // Compares with the literal text "Null" in any case, not a Java null; otherwise the row
        // shows model and category, so "Sedan" with category "2" gives "Sedan (Coop 2)".
        if(product.getCarModel().equalsIgnoreCase("Null"))
        {
            holder.tv_car_name.setVisibility(View.GONE);
        }
        else
        {
            holder.tv_car_name.setVisibility(View.VISIBLE);
            holder.tv_car_name.setText(product.getCarModel()+" (Coop "+product.getCoop_category()+")");
        }


        holder.tv_date.setText(product.getBookingTime());


        // Only the exact text "0" hides the price, so "0.00" still shows. The amount is prefixed
        // with the rupee sign: "250" displays as the sign followed by " 250".
        if(product.getTotal().equalsIgnoreCase("0"))
        {
            holder.textViewPrice.setVisibility(View.GONE);
        }
        else
        {
            holder.textViewPrice.setVisibility(View.VISIBLE);
        }
        holder.textViewPrice.setText("\u20B9 "+product.getTotal());


    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * A non-static inner class, so the click handler in bind can use the adapter's mCtx.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder
    {

        private final TextView booking_id;
        TextView textViewTitle,tv_cancelled,tv_cash,tv_date,tv_car_name;
        ImageView textViewShortDesc,iv_cash_icon;
        RatingBar textViewRating;
        TextView textViewPrice;
        CircleImageView imageView;
        RelativeLayout relCash;
        CardView llcard;

        /**
         * Each child view is looked up once per inflated row, and later binds reuse these
         * references.
         */
        ProductViewHolder(View itemView) {
            super(itemView);

            booking_id = (TextView)itemView.findViewById(R.id.booking_id);
            textViewTitle = (TextView)itemView.findViewById(R.id.textViewTitle);
            tv_cancelled = (TextView)itemView.findViewById(R.id.tv_cancelled);
            textViewShortDesc = (ImageView) itemView.findViewById(R.id.textViewShortDesc);
            textViewRating = (RatingBar) itemView.findViewById(R.id.textViewRating);
            textViewPrice = (TextView) itemView.findViewById(R.id.textViewPrice);
            imageView = (CircleImageView)itemView.findViewById(R.id.imageView);
            iv_cash_icon = (ImageView) itemView.findViewById(R.id.iv_cash_icon);
            tv_cash = (TextView) itemView.findViewById(R.id.tv_cash);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
            llcard = (CardView)itemView.findViewById(R.id.llcard);
        }

        void bind(final UserCabData product, final OnItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every value travels as a String extra under a fixed key; the receiving
                    // screen finds a value only under the same key spelling, so renaming a key
                    // here changes what it reads.
                    Intent i = new Intent(mCtx, MoreDetailsActivity.class);
                    Bundle b = new Bundle();
                    b.putString("pickup_lat", product.getPickupLat());
                    b.putString("pickup_lng", product.getPickupLng());
                    b.putString("drop_lat", product.getDropLat());
                    b.putString("drop_lng", product.getDropLng());
                    b.putString("pickup", product.getPickup());
                    b.putString("dropoff", product.getDropoff());
                    b.putString("driver_name", product.getDriverName());
                    b.putString("car_model", product.getCarModel());
                    b.putString("booking_time", product.getBookingTime());
                    b.putString("payment_mode", product.getPaymentMode());
                    b.putString("ride_completed", product.getRideCompleted());
                    b.putString("total", product.getTotal());
                    b.putString("wait_charges", product.getWaitCharges());
                    // The same ride carries two ratings: getStar_rating goes under
                    // star_rating_more and getRating under rating.
                    b.putString("star_rating_more", product.getStar_rating());
                    b.putString("notes_rating_more", product.getNotes());
                    b.putString("mcd_tax", product.getMcdTax());
                    // An empty toll tax is sent as "0": "" becomes "0", while "15" stays "15".
                    b.putString("toll_tax", product.getTollTax().equalsIgnoreCase("")?"0":product.getTollTax());
                    b.putString("parking",product.getParking());
                    b.putString("coop__category",product.getCoop_category());
                    b.putString("gst",product.getGst());
                    b.putString("base_fare",product.getBaseFare());
                    b.putString("minute_charges",product.getMinuteCharges());
                    b.putString("km_charges",product.getKmCharges());
                    b.putString("trip_fare",product.getTripFare());
                    b.putString("sub_total",product.getSubTotal());
                    b.putString("rating",product.getRating());
                    b.putString("image",product.getImage());
                    b.putString("coupon",product.getCoupon());
                    b.putString("cancelationcharge",product.getCancelationcharge());
                    i.putExtras(b);
                    mCtx.startActivity(i);
                }
            });



        }
    }



}
