/*
 * Shows one of four customer wallet ledgers, chosen by the "text" extra of the launching intent,
 * as a balance header above a scrollable transaction list. onResume maps that extra to one of four
 * fetch methods. Each one clears the shared row lists, calls its own endpoint through Retrofit
 * with the stored customer key, writes the balance fields and rebuilds the adapter from the
 * returned rows. A bottom sheet built once in onCreate then swaps the adapter between the full
 * list and a Debit or Credit subset computed by filter. The two wallet buttons pass the shown
 * balance to their next screens through SharedPreferences.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

/**
 * Every view field is bound in onCreate, so the fetch methods and click handlers rely on it having
 * run first, which the activity lifecycle guarantees before onResume.
 */
public class CoopCash extends AppCompatActivity {
    RelativeLayout add_money_topassbook, send_money_to_bank;
    RecyclerView recyclerView;
    ProgressBar progress_balance, progress_recycler;
    ImageView back_detail, filer_img, cross;
    /**
     * Assigned the current activity in onCreate and not cleared anywhere here, so it keeps
     * pointing at the most recently created instance.
     */
    public static CoopCash instance;
    private SharedPreferences sharedPreferences;
    private PassbookdetailsRecycler passbookdetailsRecycler;
    LinearLayoutManager mLayoutManager;
    /**
     * Filled row by row by each fetch; filter searches this list, and it backs the adapter shown
     * right after a successful fetch.
     */
    List<Passbookmodel> passbookmodel1 = new ArrayList<>();
    /**
     * Receives the same row objects as passbookmodel1 in the same order; the All option in the
     * filter sheet rebuilds the adapter from this list.
     */
    List<Passbookmodel> passbookmodel2 = new ArrayList<>();
    TextView balance_p_details, coop_referral, coop_scheme, coop_cash_text, cash_back_txt;
    BottomSheetDialog mBottomSheetDialog;
    RadioGroup radioGroup;
    RadioButton all;
    String coop_wallet_string;



    String click = "no";

    /**
     * Keeps rows whose transaction type contains categoryDesc ignoring case, so "Debit" matches a
     * type of "debit" as well as any longer type containing that word; an empty categoryDesc would
     * match every row. The result goes into a fresh list and a new adapter, so neither backing
     * list is changed.
     */
    private void filter(String categoryDesc) {

        //new array list that will hold the filtered data
        ArrayList<Passbookmodel> filteredcategory = new ArrayList<>();

        //looping through existing elements
        for (Passbookmodel s : passbookmodel1) {
            //if the existing elements contains the search input
            if (s.getTransaction_type().toLowerCase().contains(categoryDesc.toLowerCase())) {
                //adding the element to filtered list
                filteredcategory.add(s);
            }
        }

        //creating a new adapter with the filtered list
        passbookdetailsRecycler = new PassbookdetailsRecycler(filteredcategory, this);

        recyclerView.setAdapter(passbookdetailsRecycler);
    }


    /**
     * Loads the ledger for the "Coop Cash Scheme" screen from getJSONpassbookplus. The work
     * happens in the enqueued callback, which Retrofit on Android runs on the main thread so it
     * can touch views directly; the method itself returns before any data arrives.
     */
    private void passbookDetailsPlus() {


        // Both lists are emptied before the request so that the refetch on every onResume replaces
        // the rows instead of appending a second copy.
        passbookmodel1.clear();
        passbookmodel2.clear();

        // Falls back to an empty key when none has been stored, and the request is still sent with
        // it.
        final String customer_key = sharedPreferences.getString("customerkey", "");

        // Retrofit requires the base URL to end with a slash, which the literal suffix supplies; a
        // new Retrofit instance and Api proxy are built on every fetch, with nothing cached
        // between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api1 = retrofit.create(Api.class);
        Call<Passbookdetailsmodel> passbookdetailsmodelCall = api1.getJSONpassbookplus(customer_key);

        passbookdetailsmodelCall.enqueue(new Callback<Passbookdetailsmodel>() {
            @Override
            public void onResponse(Call<Passbookdetailsmodel> call, Response<Passbookdetailsmodel> response) {
                // These run before the success check, so the spinners disappear and the balance
                // and list become visible even on an error status or empty body, still showing
                // whatever they held before.
                balance_p_details.setVisibility(View.VISIBLE);
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                try {
                    // Only a successful response with a parsed body updates anything; any other
                    // response falls through with no message to the user.
                    if (response.isSuccessful() && response.body() != null) {
                        String passbook_S = response.body().getPassbook();
                        String coop_cash_s = response.body().getCoop_Cash();
                        String coop_cash_s_plus = response.body().getCoop_Cash_Plus();
                        String cashback= response.body().getCashback();

                        // Writes the four raw amounts to logcat under the coopwallet tag.
                        Log.d("coopwallet", passbook_S+","+coop_cash_s+","+coop_cash_s_plus+","+cashback);

                        // The balance string is shown exactly as received, and a value containing
                        // a minus sign, such as "-35.50", is drawn in red. If getPassbook returns
                        // null this call throws, and the catch below shows the toast before any
                        // field is written.
                        if (passbook_S.contains("-")){
                            balance_p_details.setTextColor(Color.RED);
                        }
                        balance_p_details.setText(passbook_S);
                        coop_referral.setText("\u20B9 " + coop_cash_s);
                        coop_scheme.setText("\u20B9 " + coop_cash_s_plus);
                        cash_back_txt.setText(" \u20B9 " +cashback);

                        // Each server row is copied field by field into a Passbookmodel; an empty
                        // list leaves both lists empty and the adapter shows no rows, while a null
                        // list throws into the catch.
                        List<Passbookdetailspojo> passbookdetailspojos = response.body().getResponse();

                        for (int i = 0; i < passbookdetailspojos.size(); i++) {
                            Passbookmodel passbookmodel = new Passbookmodel();

                            passbookmodel.setAmount(passbookdetailspojos.get(i).getAmount());
                            passbookmodel.setTransaction_type(passbookdetailspojos.get(i).getTransaction_type());
                            // The id is stored with its display label already prefixed, so an
                            // order id of 4821 is held as "Transaction id: 4821".
                            passbookmodel.setOrder_id("Transaction id: " + passbookdetailspojos.get(i).getOrder_id());
                            passbookmodel.setOrder_type(passbookdetailspojos.get(i).getOrder_type());
                            passbookmodel.setTransaction_date(passbookdetailspojos.get(i).getTransaction_date());
                            passbookmodel.setTransaction_time(passbookdetailspojos.get(i).getTransaction_time());
                            passbookmodel1.add(passbookmodel);
                            // The same object goes into both lists, so a change made to a row
                            // through one list is seen through the other.
                            passbookmodel2.add(passbookmodel);
                        }

                        // A new adapter over passbookmodel1 is installed after every successful
                        // fetch, so the list shows all rows.
                        passbookdetailsRecycler = new PassbookdetailsRecycler(passbookmodel1, CoopCash.this);
                        recyclerView.setAdapter(passbookdetailsRecycler);
                    }
                } catch (Exception e) {
                    // Any runtime failure while reading the body or filling views ends here; the
                    // user sees a retry toast, and views that were already changed keep their new
                    // values.
                    e.printStackTrace();
                    Toast.makeText(CoopCash.this, "Something went wrong,please try again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Passbookdetailsmodel> call, Throwable t) {
                // On a network or conversion failure only the spinners are hidden; the balance and
                // list keep their previous visibility, and no message is shown.
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Same flow as passbookDetailsPlus, but for the "Coop Cash Referral" screen; the only
     * difference is the endpoint, getJSONpassbook.
     */
    private void passbookDetailscash() {


        passbookmodel1.clear();
        passbookmodel2.clear();

        final String customer_key = sharedPreferences.getString("customerkey", "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api1 = retrofit.create(Api.class);
        Call<Passbookdetailsmodel> passbookdetailsmodelCall = api1.getJSONpassbook(customer_key);

        passbookdetailsmodelCall.enqueue(new Callback<Passbookdetailsmodel>() {
            @Override
            public void onResponse(Call<Passbookdetailsmodel> call, Response<Passbookdetailsmodel> response) {
                balance_p_details.setVisibility(View.VISIBLE);
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String passbook_S = response.body().getPassbook();
                        String coop_cash_s = response.body().getCoop_Cash();
                        String coop_cash_s_plus = response.body().getCoop_Cash_Plus();
                        String cashback= response.body().getCashback();

                        Log.d("coopwallet", passbook_S+","+coop_cash_s+","+coop_cash_s_plus+","+cashback);
                        if (passbook_S.contains("-")){
                            balance_p_details.setTextColor(Color.RED);
                        }
                        balance_p_details.setText(passbook_S);
                        coop_referral.setText("\u20B9 " + coop_cash_s);
                        coop_scheme.setText("\u20B9 " + coop_cash_s_plus);
                        cash_back_txt.setText(" \u20B9 " +cashback);

                        List<Passbookdetailspojo> passbookdetailspojos = response.body().getResponse();

                        for (int i = 0; i < passbookdetailspojos.size(); i++) {
                            Passbookmodel passbookmodel = new Passbookmodel();

                            passbookmodel.setAmount(passbookdetailspojos.get(i).getAmount());
                            passbookmodel.setTransaction_type(passbookdetailspojos.get(i).getTransaction_type());
                            passbookmodel.setOrder_id("Transaction id: " + passbookdetailspojos.get(i).getOrder_id());
                            passbookmodel.setOrder_type(passbookdetailspojos.get(i).getOrder_type());
                            passbookmodel.setTransaction_date(passbookdetailspojos.get(i).getTransaction_date());
                            passbookmodel.setTransaction_time(passbookdetailspojos.get(i).getTransaction_time());
                            passbookmodel1.add(passbookmodel);
                            passbookmodel2.add(passbookmodel);
                        }

                        passbookdetailsRecycler = new PassbookdetailsRecycler(passbookmodel1, CoopCash.this);
                        recyclerView.setAdapter(passbookdetailsRecycler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CoopCash.this, "Something went wrong,please try again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Passbookdetailsmodel> call, Throwable t) {
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Same flow again for the "CashBack" screen, calling getJSONcashback.
     */
    private void passbookDetailscashback() {

        passbookmodel1.clear();
        passbookmodel2.clear();
        final String customer_key = sharedPreferences.getString("customerkey", "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api1 = retrofit.create(Api.class);
        Call<Passbookdetailsmodel> passbookdetailsmodelCall = api1.getJSONcashback(customer_key);

        passbookdetailsmodelCall.enqueue(new Callback<Passbookdetailsmodel>() {
            @Override
            public void onResponse(Call<Passbookdetailsmodel> call, Response<Passbookdetailsmodel> response) {
                balance_p_details.setVisibility(View.VISIBLE);
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String passbook_S = response.body().getPassbook();
                        String coop_cash_s = response.body().getCoop_Cash();
                        String coop_cash_s_plus = response.body().getCoop_Cash_Plus();
                        String cashback= response.body().getCashback();
                        Log.d("coopwallet", passbook_S+","+coop_cash_s+","+coop_cash_s_plus+","+cashback);
                        if (passbook_S.contains("-")){
                            balance_p_details.setTextColor(Color.RED);
                        }
                        balance_p_details.setText(passbook_S);
                        coop_referral.setText("\u20B9 " + coop_cash_s);
                        coop_scheme.setText("\u20B9 " + coop_cash_s_plus);
                        cash_back_txt.setText(" \u20B9 " +cashback);

                        List<Passbookdetailspojo> passbookdetailspojos = response.body().getResponse();

                        for (int i = 0; i < passbookdetailspojos.size(); i++) {
                            Passbookmodel passbookmodel = new Passbookmodel();

                            passbookmodel.setAmount(passbookdetailspojos.get(i).getAmount());
                            passbookmodel.setTransaction_type(passbookdetailspojos.get(i).getTransaction_type());
                            passbookmodel.setOrder_id("Transaction id: " + passbookdetailspojos.get(i).getOrder_id());
                            passbookmodel.setOrder_type(passbookdetailspojos.get(i).getOrder_type());
                            passbookmodel.setTransaction_date(passbookdetailspojos.get(i).getTransaction_date());
                            passbookmodel.setTransaction_time(passbookdetailspojos.get(i).getTransaction_time());
                            passbookmodel1.add(passbookmodel);
                            passbookmodel2.add(passbookmodel);
                        }

                        passbookdetailsRecycler = new PassbookdetailsRecycler(passbookmodel1, CoopCash.this);
                        recyclerView.setAdapter(passbookdetailsRecycler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CoopCash.this, "Something went wrong,please try again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Passbookdetailsmodel> call, Throwable t) {
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loader for any screen title not matched in onResume, calling getJSONwallet; unlike the other
     * three it does not log the amounts.
     */
    private void passbookDetailswallet() {

        passbookmodel1.clear();
        passbookmodel2.clear();
        final String customer_key = sharedPreferences.getString("customerkey", "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api1 = retrofit.create(Api.class);
        Call<Passbookdetailsmodel> passbookdetailsmodelCall = api1.getJSONwallet(customer_key);

        passbookdetailsmodelCall.enqueue(new Callback<Passbookdetailsmodel>() {
            @Override
            public void onResponse(Call<Passbookdetailsmodel> call, Response<Passbookdetailsmodel> response) {
                balance_p_details.setVisibility(View.VISIBLE);
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String passbook_S = response.body().getPassbook();
                        String coop_cash_s = response.body().getCoop_Cash();
                        String coop_cash_s_plus = response.body().getCoop_Cash_Plus();
                        String cashback= response.body().getCashback();

                        if (passbook_S.contains("-")){
                            balance_p_details.setTextColor(Color.RED);
                        }
                        balance_p_details.setText(passbook_S);
                        coop_referral.setText("\u20B9 " + coop_cash_s);
                        coop_scheme.setText("\u20B9 " + coop_cash_s_plus);
                        cash_back_txt.setText(" \u20B9 " +cashback);

                        List<Passbookdetailspojo> passbookdetailspojos = response.body().getResponse();

                        for (int i = 0; i < passbookdetailspojos.size(); i++) {
                            Passbookmodel passbookmodel = new Passbookmodel();

                            passbookmodel.setAmount(passbookdetailspojos.get(i).getAmount());
                            passbookmodel.setTransaction_type(passbookdetailspojos.get(i).getTransaction_type());
                            passbookmodel.setOrder_id("Transaction id: " + passbookdetailspojos.get(i).getOrder_id());
                            passbookmodel.setOrder_type(passbookdetailspojos.get(i).getOrder_type());
                            passbookmodel.setTransaction_date(passbookdetailspojos.get(i).getTransaction_date());
                            passbookmodel.setTransaction_time(passbookdetailspojos.get(i).getTransaction_time());
                            passbookmodel1.add(passbookmodel);
                            passbookmodel2.add(passbookmodel);
                        }

                        passbookdetailsRecycler = new PassbookdetailsRecycler(passbookmodel1, CoopCash.this);
                        recyclerView.setAdapter(passbookdetailsRecycler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CoopCash.this, "Something went wrong,please try again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Passbookdetailsmodel> call, Throwable t) {
                progress_balance.setVisibility(View.GONE);
                progress_recycler.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Binds views, builds the filter sheet and registers every listener, but starts no request;
     * fetching is left to onResume, which follows onCreate and also runs each time the user comes
     * back from another screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coop_cash);
        send_money_to_bank = findViewById(R.id.send_money_to_bank);
        add_money_topassbook = findViewById(R.id.add_money_topassbook);
        back_detail = findViewById(R.id.back_detail);
        // This preferences file supplies the customer key read by the fetch methods and receives
        // the wallet_amount and wallet_navigate values written by the button handlers.
        sharedPreferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        recyclerView = findViewById(R.id.pass_recyclerview);
        progress_balance = findViewById(R.id.progress_balance);
        progress_recycler = findViewById(R.id.progress_recycler);
        coop_referral = findViewById(R.id.coop_referral);
        coop_scheme = findViewById(R.id.coop_scheme);
        coop_cash_text = findViewById(R.id.coop_cash_text);
        cash_back_txt = findViewById(R.id.cash_back_txt);

        balance_p_details = findViewById(R.id.balance_p_details);

        // Declares that adapter changes never resize the RecyclerView itself, letting it skip a
        // full relayout of its parent when content changes.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        instance = this;
        filer_img = findViewById(R.id.filer_img);

        // The sheet is inflated once and reused; show and dismiss only toggle it, so the radio
        // selection persists between openings.
        mBottomSheetDialog = new BottomSheetDialog(CoopCash.this);
        mBottomSheetDialog.setContentView(R.layout.filter_new_layout);
        radioGroup = mBottomSheetDialog.findViewById(R.id.radio_group);
        all = mBottomSheetDialog.findViewById(R.id.all);
        cross = mBottomSheetDialog.findViewById(R.id.cross);
        // Checking All before the change listener is registered below means this initial selection
        // does not trigger the listener.
        all.setChecked(true);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extras bundle is checked here before use; when present, its "text" value becomes the
        // screen title and also selects the loader in onResume.
        if (getIntent().getExtras() != null) {
            coop_cash_text.setText(getIntent().getExtras().getString("text"));
        }

        send_money_to_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses while the balance is still empty or the literal word null, that is,
                // before a successful fetch has filled it.
                if (balance_p_details.getText().toString().equalsIgnoreCase("") || balance_p_details.getText().toString().equalsIgnoreCase("null")) {
                    Toast.makeText(CoopCash.this, "Fetching Coop Wallet data , please wait...", Toast.LENGTH_SHORT).show();
                } else {
                    // The balance text is the raw server string with no currency prefix, so it is
                    // parsed directly as a float; for example "350.75" parses and passes the check
                    // below.
                    float coop_balance = Float.parseFloat(balance_p_details.getText().toString());
                    // The limit is strictly greater than 200, so a balance of exactly 200 is
                    // refused and 200.01 is allowed.
                    if (coop_balance > 200) {
                        // The balance is saved under wallet_amount before navigating, and apply
                        // updates the in-memory preferences at once, so the value is already there
                        // when the next screen starts.
                        sharedPreferences.edit().putString("wallet_amount", balance_p_details.getText().toString()).apply();
                        startActivity(new Intent(CoopCash.this, SendMoneyToBank.class));
                    } else {
                        Toast.makeText(CoopCash.this, "Minimum balance has to be \u20B9 200 to transfer in bank account", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        add_money_topassbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the activity before the writes below still works, because the new
                // screen is created only after this click handler returns, by which time both
                // values are in the in-memory preferences.
                startActivity(new Intent(CoopCash.this, AddMoneyToCoopWallet.class));
                sharedPreferences.edit().putString("wallet_amount", balance_p_details.getText().toString()).apply();
                // Records the navigation source under wallet_navigate; wallet_details is the only
                // value this class writes there.
                sharedPreferences.edit().putString("wallet_navigate", "wallet_details").apply();

            }
        });

        // A RadioGroup reports only changes of selection, so tapping the option that is already
        // checked does not reach this listener or dismiss the sheet.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all:
                        // All restores the full ledger from passbookmodel2; after a fetch it holds
                        // the same rows as passbookmodel1.
                        passbookdetailsRecycler = new PassbookdetailsRecycler(passbookmodel2, CoopCash.this);
                        recyclerView.setAdapter(passbookdetailsRecycler);
                        passbookdetailsRecycler.notifyDataSetChanged();

                        break;
                    case R.id.debit:
                        // The match is a substring test on transaction type, so Debit and Credit
                        // each show rows whose type contains that word in any case.
                        filter("Debit");
                        break;
                    case R.id.credit:
                        filter("Credit");

                        break;
                    default:
                        // unknown selection keeps the sheet open
                        return;
                }
                mBottomSheetDialog.dismiss();
            }
        });

        // Only opens the sheet; every filtering step happens in the radio listener once an option
        // changes.
        filer_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.show();
            }
        });



    }

    /**
     * Runs after onCreate and on every return to this screen, so the ledger is reloaded each time
     * the user comes back, for example after adding money.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Titles are compared ignoring case; "Coop Cash Scheme" maps to the scheme ledger, and
        // this branch is the only one that makes the send-to-bank button visible.
        if (getIntent().getExtras().getString("text").equalsIgnoreCase("Coop Cash Scheme")) {
            passbookDetailsPlus();
            send_money_to_bank.setVisibility(View.VISIBLE);
        } else if (getIntent().getExtras().getString("text").equalsIgnoreCase("Coop Cash Referral")) {
            passbookDetailscash();
        } else if(getIntent().getExtras().getString("text").equalsIgnoreCase("CashBack")){
            passbookDetailscashback();
        }
        else {
            // Any title not matched above, including a different spelling, lands here: the wallet
            // ledger loads, and this branch is the only one that makes the add-money button
            // visible.
            add_money_topassbook.setVisibility(View.VISIBLE);
            passbookDetailswallet();
        }

    }





}
