/*
 * Loads the customer's offers from the server and lists them in a RecyclerView, with a
 * notification badge and bell in the header. onCreateView opens the preferences, finds the views,
 * sets the badge from the "badgeskey" preference, clears the app's notifications and then calls
 * offerData. offerData sends the stored customer key with Retrofit and, in the async callback,
 * copies each returned offer into offers_adapter and sets a new adapter on the list. An empty
 * list, a missing body or a failed call makes the `linear` view visible instead. offerData uses
 * sharedPreferences, recyclerView and linear, so it must run only after onCreateView has assigned
 * them.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import me.leolin.shortcutbadger.ShortcutBadger;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestPoint_fragments extends Fragment{
    private static final String TAG = "RestPointFarg";
    ImageView image, notification_bell_image;
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    Context context;
    Offers_Recyclerview_Rest offer_recyclerView;
    /**
     * Rows shared by the callback and the adapter; cleared before each refill so repeated loads do
     * not stack duplicates.
     */
    List<Offers_Adapter> offers_adapter = new ArrayList<>();
    TextView test_text, test_text_edit;
    LinearLayout linear, back;
    NotificationBadge badgesss;
    SharedPreferences sharedPreferences;
    RelativeLayout notificationIcon;


    /**
     * Shows the progress dialog, builds a fresh client and Retrofit instance on every call, and
     * enqueues the offer request.
     */
    public void offerData(){
        ShareData.progressShow(getActivity());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30000 ms gives 30-second connect and read timeouts.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();

        // Retrofit rejects a base URL that does not end in "/", so the trailing slash in
        // "cab_services/" is required.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final Api api = retrofit.create(Api.class);
        // With no key stored, an empty string is sent.
        String customerKey = sharedPreferences.getString("customerkey","");
        Call<OfferPojo> call = api.getJSON(customerKey);
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // so the views can be changed directly.
        call.enqueue(new Callback<OfferPojo>() {
            @Override
            public void onResponse(Call<OfferPojo> call, Response<OfferPojo> response) {
                // Dismissed first on every path, so the dialog never stays up once a reply
                // arrives.
                ShareData.progressDismish();
                // body() is null for a non-2xx reply, which falls through to the empty-state
                // branch.
                OfferPojo item = response.body();

                if(item != null){
                    final List<Offers_Adapter> offer_response = item.getResponse();
                    if(offer_response.size() > 0){
                        offers_adapter.clear();
                        // Copies seven fields of each returned offer into a new row, so three
                        // offers in the reply give three rows.
                        for (int j = 0; j < offer_response.size(); j++) {
                            Offers_Adapter offers = new Offers_Adapter();
                            offers.setCode(offer_response.get(j).getCode());
                            offers.setTerms(offer_response.get(j).getTerms());
                            offers.setTitle(offer_response.get(j).getTitle());
                            offers.setCoupon_type(offer_response.get(j).getCoupon_type());
                            offers.setFlat_discount(offer_response.get(j).getFlat_discount());
                            offers.setKmset(offer_response.get(j).getKmset());
                            offers.setPrice(offer_response.get(j).getPrice());
                            offers_adapter.add(offers);
                        }
                        // A new adapter is built on each successful load and replaces the one
                        // already set.
                        offer_recyclerView = new Offers_Recyclerview_Rest(getActivity(),offers_adapter);
                        recyclerView.setAdapter(offer_recyclerView);
                        sharedPreferences.edit().putString("badgeskey1","").apply();


                    }
                    else {
                        // The same view serves as the empty state for an empty list, a null body
                        // and a failed call.
                        linear.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    linear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<OfferPojo> call, Throwable t) {
                // Reached on network errors and timeouts.
                ShareData.progressDismish();

                linear.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sharedPreferences = getActivity().getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        View v = inflater.inflate(R.layout.rest_point_fragment_layout, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_offer);
        back = (LinearLayout) v.findViewById(R.id.back);
        linear = (LinearLayout) v.findViewById(R.id.linear);
        test_text = (TextView) v.findViewById(R.id.test_text);
        test_text_edit = (TextView) v.findViewById(R.id.test_text_edit);
        notificationIcon = v.findViewById(R.id.notify_bell_icon);
        notification_bell_image = v.findViewById(R.id.notify_main);

        sharedPreferences.edit().putString("badgeskey1","").apply();
        sharedPreferences.getString("badgeskey1","");
        badgesss =  v.findViewById(R.id.badge);
        // The badge count is stored as a string. An empty value removes the launcher badge, and a
        // value such as "3" is parsed to 3 for the header badge. A non-numeric value throws
        // NumberFormatException.
        String badgeKey = sharedPreferences.getString("badgeskey", "");
        if(badgeKey.equals(""))
        {
            ShortcutBadger.removeCount(getActivity());

        }
        if(!badgeKey.equalsIgnoreCase(null)  && !badgeKey.equals(""))
        {
            badgesss.setNumber(Integer.parseInt(badgeKey));

        }
        // Loads the bell drawable through Picasso, cropped by CircleTransformation.
        Picasso.with(getContext()).load(R.drawable.notification_main_fragment).transform(new CircleTransformation()).into(notification_bell_image);

        image = (ImageView) v.findViewById(R.id.image);

        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent new_activity = new Intent(getActivity(),AllNotification.class);
                startActivity(new_activity);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Clears all of this app's notifications whenever the screen is opened. getSystemService
        // may return null, hence the check.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        // Called last, once every view and the preferences are assigned, because the callback uses
        // them.
        offerData();
        return v;
    }
}
