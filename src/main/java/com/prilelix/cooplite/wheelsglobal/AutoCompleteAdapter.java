/*
 * Supplies bank-account suggestions to an auto-complete text field, with each row showing the
 * account number, the account name and the bank name. The constructor passes the list to
 * ArrayAdapter and also keeps its own full copy. accountFilter searches that copy on a worker
 * thread in performFiltering, and publishResults then replaces the adapter's visible items on the
 * UI thread. When the user picks a suggestion, the field is filled with its account number through
 * convertResultToString.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<BankDetailsModel> {

    /**
     * ArrayAdapter works on the list passed to it, so the clear() in publishResults empties that
     * list. This copy keeps the full set, so a later, shorter query can bring entries back.
     */
    private List<BankDetailsModel> accountListFull;
    Context context;

    public AutoCompleteAdapter(Context context, List<BankDetailsModel> accountList) {
        super(context, 0, accountList);
        accountListFull = new ArrayList<>(accountList);
    }

    @Override
    public Filter getFilter() {
        return accountFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when there is no recycled row to reuse. A recycled row
            // already has the three TextViews, and they are simply overwritten.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_layout, parent, false);
        }

        TextView accountNumber = (TextView) convertView.findViewById(R.id.account_number);
        TextView accountName = (TextView) convertView.findViewById(R.id.account_name);
        TextView bankName = (TextView) convertView.findViewById(R.id.bank_name_new);
        BankDetailsModel bankAccount = getItem(position);
        if (bankAccount != null) {
            accountNumber.setText(bankAccount.getAcc_number());
            accountName.setText(bankAccount.getAcc_name());
            bankName.setText(bankAccount.getBank_name());
        }
        return convertView;
    }

    private Filter accountFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This string is what the text field shows after a suggestion is chosen, so a picked
            // row shows its account number rather than the object's toString.
            return ((BankDetailsModel) resultValue).getAcc_number();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<BankDetailsModel> accountSuggestions = new ArrayList<>();
            // An empty or null query returns every account, so clearing the field shows the whole
            // list again.
            if (constraint == null || constraint.length() == 0) {
                accountSuggestions.addAll(accountListFull);
            } else {
                // The match is case-insensitive, and the query is trimmed before use. It finds the
                // text anywhere in the account number: typing " 45" keeps an account numbered
                // 1234567.
                String value = constraint.toString().toLowerCase().trim();
                for (BankDetailsModel bank : accountListFull) {
                    // getAcc_number is called on each entry, so every BankDetailsModel given to
                    // this adapter needs a non-null account number.
                    if (bank.getAcc_number().toLowerCase().contains(value)) {
                        accountSuggestions.add(bank);
                    }

                }
            }
            results.values = accountSuggestions;
            results.count = accountSuggestions.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // clear and addAll each run on the adapter's own list, so the displayed rows become
            // exactly the filtered results. notifyDataSetChanged then redraws the dropdown.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


}
