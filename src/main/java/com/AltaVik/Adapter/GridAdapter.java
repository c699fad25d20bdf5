package com.AltaVik.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.AltaVik.R;

/**
 * The grid that the Home tabs share: a cell per name with its icon. A tap goes to onItemClick,
 * which does nothing unless a tab's adapter gives the item a screen.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Cell> {
    protected final Activity activity;
    protected final String[] names;
    private final Bitmap[] icons;

    public GridAdapter(Activity activity, String[] names, Bitmap[] icons) {
        this.activity = activity;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Cell(LayoutInflater.from(activity).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final Cell cell, int position) {
        cell.icon.setImageBitmap(icons[position]);
        cell.name.setText(names[position]);
        cell.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(cell.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    protected void onItemClick(int position) {
    }

    static class Cell extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Cell(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
