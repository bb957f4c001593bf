/*
 * Receipt panel for a ride, filled from the host activity's intent extras "total", "wait_charges",
 * "trip_fare" and "sub_total", each shown after a rupee sign. When all four are the string "0",
 * the cancel image is shown and the receipt layout is hidden; otherwise the receipt is shown and
 * the image hidden. The wait-charge row appears only when that charge is something other than "No"
 * or "0".
 */
package com.prilelix.cooplite.wheelsglobal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FragmentReceipt extends Fragment {
    ImageView iv_cancel_ride;
    LinearLayout lay_receipt;
    TextView trip_fare_r, sub_total_r, tv_wait_timee, tv_totala, tv_wait_time;
    String total, wait_charges, trip_fare, sub_total;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_receipt, container, false);

        trip_fare_r = view.findViewById(R.id.trip_fare_r);
        sub_total_r = view.findViewById(R.id.sub_total_r);
        tv_wait_timee = view.findViewById(R.id.tv_wait_timee);
        tv_wait_time = view.findViewById(R.id.tv_wait_time);
        tv_totala = view.findViewById(R.id.tv_totala);
        iv_cancel_ride = view.findViewById(R.id.iv_cancel_ride);
        lay_receipt = view.findViewById(R.id.lay_receipt);

        // Precondition: the launching intent must carry all four extras. getExtras returns null
        // when there are none, and a null value fails at the equalsIgnoreCase calls below.
        Bundle bundle = getActivity().getIntent().getExtras();

        total = bundle.getString("total");
        wait_charges = bundle.getString("wait_charges");
        trip_fare = bundle.getString("trip_fare");
        sub_total = bundle.getString("sub_total");

        trip_fare_r.setText("₹ " + trip_fare);
        sub_total_r.setText("₹ " + sub_total);
        if (total.equalsIgnoreCase("0") &&
                trip_fare.equalsIgnoreCase("0") &&
                sub_total.equalsIgnoreCase("0") &&
                wait_charges.equalsIgnoreCase("0")) {
            iv_cancel_ride.setVisibility(View.VISIBLE);
            lay_receipt.setVisibility(View.GONE);
        } else {
            iv_cancel_ride.setVisibility(View.GONE);
            lay_receipt.setVisibility(View.VISIBLE);
        }

        // Matching ignores letter case. For example, wait_charges "40" shows "₹ 40" and both wait
        // views, while "no" hides both.
        if (wait_charges.equalsIgnoreCase("No") || wait_charges.equalsIgnoreCase("0")) {
            tv_wait_timee.setVisibility(View.GONE);
            tv_wait_time.setVisibility(View.GONE);
        } else {
            tv_wait_timee.setText("₹ " + wait_charges);
            tv_wait_timee.setVisibility(View.VISIBLE);
            tv_wait_time.setVisibility(View.VISIBLE);
        }

        tv_totala.setText("₹ " + total);

        return view;
    }
}
