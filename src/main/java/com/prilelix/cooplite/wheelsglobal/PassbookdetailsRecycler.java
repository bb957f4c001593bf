/*
 * Binds a list of passbook transactions to rows: amount, order type, time and date, and order id.
 * Debit rows get a minus sign and the layout's default colour; every other type gets a plus sign
 * in green1. Each view holder caches its default amount colours so that a recycled row can be
 * restored.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PassbookdetailsRecycler extends RecyclerView.Adapter<PassbookdetailsRecycler.MyViewHolder> {
    List<Passbookmodel> passList;
    Context context;

    public PassbookdetailsRecycler(List<Passbookmodel> passList, Context context1) {
        this.passList = passList;
        this.context = context1;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes the caller makes to it show only after the
        // adapter is notified.
        return passList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Passbookmodel passbookmodel = passList.get(i);

        // Matching ignores case, and any type other than "Debit" is shown as a credit. A null
        // transaction type throws here.
        if (passbookmodel.getTransaction_type().equalsIgnoreCase("Debit")) {
            // restore the layout colour in case this view was recycled from a credit row
            myViewHolder.amount.setTextColor(myViewHolder.defaultAmountColors);
            // For example, an amount of "150" shows as "- ₹ 150".
            myViewHolder.amount.setText("- ₹" + " " + passbookmodel.getAmount());
        } else {
            myViewHolder.amount.setTextColor(context.getResources().getColor(R.color.green1));
            myViewHolder.amount.setText("+ ₹" + " " + passbookmodel.getAmount());
        }
        myViewHolder.order_type.setText(passbookmodel.getOrder_type());
        // Time first, then date, joined by one space.
        myViewHolder.date_time.setText(passbookmodel.getTransaction_time() + " " + passbookmodel.getTransaction_date());
        myViewHolder.order_id.setText(passbookmodel.getOrder_id());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passbook_recent_adpter_view, parent,false);
        return new MyViewHolder(view);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView order_type, amount, date_time, order_id;
        ColorStateList defaultAmountColors;
        public MyViewHolder(View itemView) {
            super(itemView);
            order_type=(TextView)itemView.findViewById(R.id.order_type);
            amount=(TextView)itemView.findViewById(R.id.amount);
            date_time=(TextView)itemView.findViewById(R.id.date_time);
            order_id=(TextView)itemView.findViewById(R.id.order_id);
            // Captured once, before any binding changes the colour, so it holds the colours from
            // the inflated layout.
            defaultAmountColors = amount.getTextColors();

        }
    }
}
