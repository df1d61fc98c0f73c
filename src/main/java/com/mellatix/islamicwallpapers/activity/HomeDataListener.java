/*
 * Volley success callback for HomeActivity's wallpaper fetch. It copies each entry's id and image
 * into the image list shared through AdManager. Once the last entry is added it binds the list to
 * the grid and closes the progress dialog.
 */
package com.mellatix.islamicwallpapers.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;

final class HomeDataListener implements Response.Listener<JSONObject> {
    final HomeActivity activity;

    /**
     * It only appends: entries already in the shared list stay, so a second response would add its
     * items after them.
     */
    @Override
    public final void onResponse(JSONObject jObject) {
        try {
            // A missing "data" array, or a missing id or image, throws JSONException and goes to
            // the catch below.
            JSONArray jArray = jObject.getJSONArray("data");
            int size = jArray.length();
            // With 3 entries, the adapter is set and the dialog dismissed once, when i is 2.
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", jsonObject.getString("id"));
                map.put("image", jsonObject.getString("image"));
                AdManager.INSTANCE.getImageList().add(map);
                // The adapter is set and the dialog dismissed after the last item; an empty array
                // only dismisses the dialog, below.
                if (i == jArray.length() - 1) {
                    RecyclerView recyclerView = activity.getRecyclerView();
                    if (recyclerView != null) {
                        Context context = activity.getContext();
                        if (context != null) {
                            recyclerView.setAdapter(new HomeGridAdapter(context, AdManager.INSTANCE.getImageList()));
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    ProgressDialog progressDialog = activity.getProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
            if (size == 0 && activity.getProgressDialog() != null) {
                activity.getProgressDialog().dismiss();
            }
        } catch (JSONException e) {
            ProgressDialog progressDialog2 = activity.getProgressDialog();
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
        }
    }

    HomeDataListener(HomeActivity $outer) {
        this.activity = $outer;
    }
}
