/*
 * Shows the user's four wallet balances and opens a passbook for each one. onCreate wires the
 * views and one tap listener per wallet; each listener starts CoopCash with that wallet's title in
 * the "text" extra. onResume then asks the cab_services wallet endpoint for the balances, using
 * the stored customer key, and writes each one after a rupee sign. Because the request runs in
 * onResume, the balances are fetched again every time the screen returns to the front.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The wallet overview: the user's four wallets with their balances (userallwalletnew.php); a tap
 * opens that wallet's passbook in CoopCash.
 */
public class CoopWallet extends AppCompatActivity {
    TextView coop_wallet_balance, coop_scheme_balance, coop_referral_balance, cashback_balance;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coop_wallet);
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        coop_wallet_balance = findViewById(R.id.coop_wallet_balance);
        coop_scheme_balance = findViewById(R.id.coop_scheme_balance);
        coop_referral_balance = findViewById(R.id.coop_referral_balance);
        cashback_balance = findViewById(R.id.cashback_balance);
        findViewById(R.id.back_wallet).setOnClickListener(v -> finish());
        passbook(R.id.wallet_coop, "Coop wallet");
        passbook(R.id.wallet_scheme, "Coop Cash Scheme");
        passbook(R.id.wallet_referral, "Coop Cash Referral");
        passbook(R.id.wallet_cashback, "CashBack");
    }

    private void passbook(int id, final String text) {
        // The wallet's title is the only extra put on the intent.
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(CoopWallet.this, CoopCash.class).putExtra("text", text)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        // A missing customer key is sent as an empty string. Retrofit delivers this callback on
        // the main thread, so the views can be set directly.
        api.getJSONcoopwallet(sharedPreferences.getString("customerkey", "")).enqueue(new Callback<CoopWalletPojo>() {
            @Override
            public void onResponse(Call<CoopWalletPojo> call, Response<CoopWalletPojo> response) {
                // An unsuccessful status, an empty body or any Response other than "True" (in any
                // case) leaves the previous balances with no message. Example: Response "true"
                // with coopwallet "250" shows "₹ 250".
                if (response.isSuccessful() && response.body() != null && "True".equalsIgnoreCase(response.body().getResponse())) {
                    coop_wallet_balance.setText("\u20B9 " + response.body().getCoopwallet());
                    coop_scheme_balance.setText("\u20B9 " + response.body().getCoopscheme());
                    coop_referral_balance.setText("\u20B9 " + response.body().getCoopreferral());
                    cashback_balance.setText("\u20B9 " + response.body().getCashback());
                }
            }

            @Override
            public void onFailure(Call<CoopWalletPojo> call, Throwable t) {
                // Only a failed connection reaches here; the balances stay as they were.
                Toast.makeText(CoopWallet.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
