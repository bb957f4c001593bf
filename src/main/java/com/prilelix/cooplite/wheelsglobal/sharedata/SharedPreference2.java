package com.prilelix.cooplite.wheelsglobal.sharedata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prilelix.cooplite.wheelsglobal.database.SearchDestination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recent destinations, kept as a JSON list in their own preferences file.
 */
public class SharedPreference2 {

    public static final String PREFS_NAME = "SEARCH_DESTINATION";
    public static final String FAVORITES = "Search_Destination";

    public List<SearchDestination> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = settings.getString(FAVORITES, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, SearchDestination[].class)));
    }
}
