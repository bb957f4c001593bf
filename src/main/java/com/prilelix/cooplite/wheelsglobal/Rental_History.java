/*
 * Loads the signed-in customer's rental booking history and shows it as a list. When the view is
 * created it reads the stored customer key, then starts an asynchronous Retrofit call with that
 * key. The callback fills a RecyclerView from the returned list. If the list is empty or missing,
 * it shows the placeholder layout instead. The views must be looked up before the call starts,
 * because both callback paths use them.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class Rental_History extends Fragment {
    String booking_time, driver_name, booking_status, image, drop_lat, drop_lng, pickup, dropoff, car_model, payment_mode, ride_completed, rating, total, wait_charges, sub_total, trip_fare, pickup_lat, pickup_lng;
    SharedPreferences sharedPreferences;
    /**
     * Customer key read in onCreateView. It falls back to an empty string when none is stored, and
     * the request is still sent with that empty value.
     */
    String cidNumber;
    RentalHistoryAdapter productAdapter;
    RentalHistoryAdapter.OnItemClickListener onItemClickListener;
    RecyclerView recyclerView_rental;
    int RecyclerViewItemPosition;
    /**
     * Starts empty and is replaced by the list from each successful response, which may be null.
     */
    List<UserRentalData> userCabData = new ArrayList<>();
  LinearLayout linear;
    TextView tv_please_login;
    public Rental_History() {
        // Required empty public constructor
    }
    /**
     * Builds a fresh OkHttp client and Retrofit instance on every call, with 30-second connect and
     * read timeouts. Retrofit on Android runs enqueue callbacks on the main thread, so the
     * callbacks can change views directly.
     */
    private void getAllCabHistory(){
        // Both onResponse and onFailure dismiss this progress indicator first, so every finished
        // call closes it.
        ShareData.progressShow(getContext());
        Log.d("loggg","yes");
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();
        // Retrofit requires the base URL to end in "/". The trailing slash after "rental" keeps
        // the endpoint's relative path appended beneath it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/rental/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        Api api = retrofit.create(Api.class);
        Call<UserHistoryRental> call = api.getbookingHistoryRental(cidNumber);
        call.enqueue(new Callback<UserHistoryRental>() {
            @Override
            public void onResponse(Call<UserHistoryRental> call, Response<UserHistoryRental> response) {
                ShareData.progressDismish();
                // An exception thrown while reading the body or updating views is logged and
                // swallowed, which leaves the views as they were.
                try {
                    // A non-2xx response or a null body changes no view.
                    if (response.isSuccessful()) {
                        if(response.body()!=null) {
                            userCabData = response.body().getUserCabData();
                                    // An empty or missing list shows the linear placeholder and
                                    // hides the recycler; a non-empty list does the reverse.
                                    if(userCabData == null || userCabData.size() == 0){
                                        linear.setVisibility(View.VISIBLE);
                                        recyclerView_rental.setVisibility(View.GONE);
                                    }
                                    else{
                                        recyclerView_rental.setVisibility(View.VISIBLE);
                                        linear.setVisibility(View.GONE);
                                        // A new adapter is built for each non-empty result, using
                                        // the rental row layout and the shared click listener.
                                        productAdapter = new RentalHistoryAdapter(getContext(), userCabData, onItemClickListener,R.layout.layout_products_rental);
                                        recyclerView_rental.setAdapter(productAdapter);
                                        // The list is non-empty on this branch, so get(0) has an
                                        // element.
                                        Log.d("logg",""+userCabData.get(0).getBase_fare());
                                    }
                               }


                        }

                    } catch(Exception e){
                        e.printStackTrace();
                        Log.d("loggg", "yes"+e.toString());

                    }
                }


            @Override
            public void onFailure(Call<UserHistoryRental> call, Throwable t) {
                ShareData.progressDismish();
                Log.d("loggg", "yes"+t.toString());
                // Shows the throwable's message, such as a timeout after 30 seconds, as a short
                // toast.
                Toast.makeText(linear.getContext(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rental__history, container, false);
        // Must be assigned before getAllCabHistory runs, because both callback paths touch it.
        linear = view.findViewById(R.id.linear_rental);
        sharedPreferences = getContext().getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

        cidNumber = sharedPreferences.getString("customerkey", "");
        recyclerView_rental=(RecyclerView)view.findViewById(R.id.recyclerView_rental);
        // Tells RecyclerView that adapter content changes do not alter its own size, which saves
        // layout passes.
        recyclerView_rental.setHasFixedSize(true);
        recyclerView_rental.setLayoutManager(new LinearLayoutManager(getContext()));
                Log.d("loggg","yes");
                // Runs on every view creation, so coming back to this fragment fetches the history
                // again.
                getAllCabHistory();

        return view;
    }
}
