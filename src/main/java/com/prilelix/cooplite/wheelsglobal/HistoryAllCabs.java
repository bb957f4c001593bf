/*
 * Shows the signed-in customer's cab booking history as a list. onCreateView reads the customer
 * key from a named shared preferences file and sets up the RecyclerView with a vertical linear
 * layout. It then calls getAllCabHistory, which fetches the history asynchronously through
 * Retrofit. The callback either fills the list with a ProductAdapter or shows the tv_please_login
 * text instead. The key and views must be assigned before the request starts, because the request
 * sends the key and the callback reads the views.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

public class HistoryAllCabs extends Fragment {

    /**
     * Starts empty and is replaced, not appended to, by the list from each successful response.
     */
    List<UserCabData> userCabData=new ArrayList<>();
    RecyclerView recyclerView;
    ProductAdapter productAdapter;
    ProductAdapter.OnItemClickListener onItemClickListener;
    TextView tv_please_login;
    String pickup,total,booking_status,drop_lat,image,rating;
    String cidNumber;

    SharedPreferences sharedPreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_history_all_cabs,container,false);
        tv_please_login=view.findViewById(R.id.tv_please_login);

          sharedPreferences=getContext().getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

          // An absent key yields an empty string, which is still sent as the request's customer
          // key.
          cidNumber=sharedPreferences.getString("customerkey","");
        recyclerView=view.findViewById(R.id.recyclerView);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's content
        // changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager=new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(mLayoutManager);

        // Called last so the views and cidNumber used by the request and its callback are already
        // assigned.
        getAllCabHistory();

        return  view;

    }




    /**
     * Shows the progress indicator, builds a fresh OkHttp client and Retrofit instance on every
     * call, and enqueues the history request. Both callback paths dismiss the progress.
     */
    private void getAllCabHistory() {

        ShareData.progressShow(getContext());
        OkHttpClient.Builder okHttpClient=new OkHttpClient.Builder();
        // Connect and read each time out after 20000 ms (20 seconds), after which onFailure runs.
        okHttpClient.connectTimeout(20000, TimeUnit.MILLISECONDS);
        okHttpClient.readTimeout(20000, TimeUnit.MILLISECONDS);

        final OkHttpClient client=okHttpClient.build();

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api=retrofit.create(Api.class);

        Call<UserHistory> call=api.getbookingHistory(cidNumber);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so views can be changed here.
        call.enqueue(new Callback<UserHistory>() {
            @Override
            public void onResponse(Call<UserHistory> call, Response<UserHistory> response) {
                // Dismissed before any check, so an unsuccessful or empty response still clears
                // the progress.
                ShareData.progressDismish();
                // Any exception while reading the body or updating views is printed and swallowed,
                // leaving the current views unchanged.
                try{

                    // A non-2xx response changes neither the list nor the text.
                    if(response.isSuccessful()){

                        Log.d("Output",response.message());

                        if (response.body()!=null)
                        {

                            userCabData=response.body().getUserCabData();
                            // An empty or missing history shows the tv_please_login text and hides
                            // the list.
                            if (userCabData==null || userCabData.size()==0)
                            {
                                tv_please_login.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            else
                            {
                                recyclerView.setVisibility(View.VISIBLE);
                                tv_please_login.setVisibility(View.GONE);
                                // A new adapter is built for each result set rather than updating
                                // an existing one.
                                productAdapter=new ProductAdapter(getContext(),userCabData,R.layout.layout_products,onItemClickListener);
                                recyclerView.setAdapter(productAdapter);
                            }


                        }

                    }
                }
                catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<UserHistory> call, Throwable t) {
                Log.d("Output",""+t.getMessage());
                // The failure message is prefixed with "" so a null message shows as "null"
                // instead of throwing. The list's context stays when the user has left the screen.
                Toast.makeText(tv_please_login.getContext(),""+t.getMessage(),Toast.LENGTH_SHORT).show();
                ShareData.progressDismish();
            }
        });
    }
}
