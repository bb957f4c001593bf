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

    /** Keeps a destination the rider took, first in the list; the same address is not kept twice. */
    public void addFavorite(Context context, SearchDestination destination) {
        List<SearchDestination> favorites = getFavorites(context);
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getName().equals(destination.getName()) && favorites.get(i).getAddress().equals(destination.getAddress())) {
                favorites.remove(i);
            }
        }
        favorites.add(0, destination);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
