/*
 * The card payment screen that Wallet_Recharge opens: it asks the key address it is given for the
 * order's key, then hands the payment to the card gateway (CCAvenue) and ends in
 * Transacsuccessfulcab. The gateway is a payment service that cannot be had here: its part below
 * (gateway) is a stand-in that takes no payment and answers every payment as unpaid.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import java.util.HashMap;
import java.util.Map;

public class Webviewpaymentact extends AppCompatActivity {
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewpaymentact);
        webview = findViewById(R.id.webview);
        final Intent mainIntent = getIntent();
        ShareData.progressShow(this);
        StringRequest request = new StringRequest(Request.Method.POST, mainIntent.getStringExtra("rsa_key_url"), response -> {
            ShareData.progressDismish();
            gateway(response.trim());
        }, error -> {
            ShareData.progressDismish();
            Toast.makeText(Webviewpaymentact.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            finish();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("access_code", mainIntent.getStringExtra("access_code"));
                params.put("order_id", mainIntent.getStringExtra("order_id"));
                return params;
            }
        };
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    // Stand-in for the card gateway, which would take the order sealed with this key: it takes no
    // payment and answers unpaid.
    private void gateway(String key) {
        String status = "Transaction Declined!";
        webview.loadData("<html><body>" + status + "</body></html>", "text/html", "UTF-8");
        Intent intent = new Intent(Webviewpaymentact.this, Transacsuccessfulcab.class);
        intent.putExtra("transStatus", status);
        intent.putExtra("ordere", getIntent().getStringExtra("order_id"));
        intent.putExtra("mailide", getIntent().getStringExtra("mail_id"));
        intent.putExtra("modes", getIntent().getStringExtra("modes"));
        intent.putExtra("type", getIntent().getStringExtra("type"));
        startActivity(intent);
        finish();
    }
}
