/*
 * Shows the signed-in customer's outstation booking history in a list. onCreateView binds the
 * views, reads the customer key from shared preferences and then calls getAllCabHistory. That
 * method sends a Retrofit request and, when the response arrives, shows either the list adapter or
 * the tv_please_login message.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OutstationRides extends Fragment {
    /**
     * Starts as an empty list and is replaced by the list from a successful response, which may be
     * null.
     */
    List<OutstationData> userCabData=new ArrayList<>();
    RecyclerView recyclerView;
    OutstationRecyclerviewAdapter productAdapter;
    TextView tv_please_login;
    SharedPreferences sharedPreferences;
    String cidNumber;
    OutstationRecyclerviewAdapter.OnItemClickListener onItemClickListener;

    public OutstationRides() {

    }
    /**
     * Shows a progress dialog, then sends the history request asynchronously. Both callbacks
     * dismiss the dialog, so it closes whether the call succeeds or fails.
     */
    private void getAllCabHistory() {
        ShareData.progressShow(getContext());
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and read timeouts are 20000 ms each, so a stalled server ends in onFailure after
        // about 20 seconds per phase.
        httpClient.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(20000L, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        // The base URL ends with '/', which Retrofit requires before it resolves the relative
        // paths declared in Api.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/")
                .client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api service = retrofit.create(Api.class);
        // Sends cidNumber as stored. When no key was saved it is the empty string taken from the
        // preferences default.
        Call<OutstationPojo> call = service.getbookingHistoryout(cidNumber);
        call.enqueue(new Callback<OutstationPojo>() {

            @Override
            public void onFailure(Call<OutstationPojo> call, Throwable t) {
                ShareData.progressDismish();
                // Shows the failure message in a Toast, using the context of tv_please_login.
                Toast.makeText(tv_please_login.getContext(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<OutstationPojo> call, Response<OutstationPojo> response) {
                ShareData.progressDismish();
                // A failed response or a null body leaves both views unchanged. A null list from
                // the body shows tv_please_login as an empty one does.
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        userCabData = response.body().getUserCabData();
                        if (userCabData == null || userCabData.size() == 0) {
                            tv_please_login.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_please_login.setVisibility(View.GONE);
                            // Makes a new adapter for each successful response and passes along
                            // onItemClickListener and the row layout the adapter inflates.
                            productAdapter = new OutstationRecyclerviewAdapter(getContext(),userCabData,onItemClickListener, R.layout.outstation_ride_adapter_layout);
                            recyclerView.setAdapter(productAdapter);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View rootView=inflater.inflate(R.layout.fragment_outstation_rides, container, false);
        tv_please_login=(TextView)rootView.findViewById(R.id.tv_please_login);
        sharedPreferences = getContext().getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        // The customer key is read here, before getAllCabHistory runs, because the request uses
        // it.
        cidNumber = sharedPreferences.getString("customerkey", "");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Called after both views are bound, because the response callbacks write to
        // tv_please_login and recyclerView.
        getAllCabHistory();
        return rootView;
    }
}
