/*
 * Turns the shared wallpaper list into fixed-height image cells, loading each entry's "image" URL
 * through Glide. A tap stores the cell's position as AdManager's page index before starting
 * DetailActivity, which opens its pager at that index; the adapter holds no selection of its own.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home grid adapter: one cell per wallpaper entry showing its "image"; a tap keeps the position as
 * the page index and opens that wallpaper in DetailActivity.
 */
public final class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.CellHolder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> items;

    public HomeGridAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Cells are 200dp tall, the image cropped to fill the column.
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        // Density turns dp into pixels: 200 dp at density 2.0 is 400 px, and the int cast drops
        // fractions, so 200 at 1.33 gives 266 px.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new CellHolder(imageView);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, final int position) {
        // Glide loads into the recycled ImageView, replacing whatever an earlier binding put
        // there.
        Glide.with(context).load(items.get(position).get("image")).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index must be written before startActivity, because DetailActivity reads it
                // in onCreate; position is the one captured when this cell was bound.
                AdManager.INSTANCE.setPageIndex(position);
                context.startActivity(new Intent(context, DetailActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(View itemView) {
            super(itemView);
        }
    }
}
