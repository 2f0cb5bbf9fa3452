/*
 * An ArrayAdapter that keeps its own list of image sources instead of the superclass storage;
 * getCount and getItem read that list. getView reuses convertView through a tagged holder, loads
 * each string with Glide, and shows a toast with the position when an item is tapped.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brileto.allingdu_teacher.R;

import java.util.List;

public class PhotoAdapter extends ArrayAdapter<String> {

    List<String> data;
    private LayoutInflater inflater;
    private Context context;


    public PhotoAdapter(Context context, List<String> data) {
        // Neither the list nor a layout is handed to ArrayAdapter here; counts and items come from
        // the data field through the overrides below.
        super(context, 0);
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            // The root of item_photo is cast to ImageView, so that layout's root must be an
            // ImageView.
            view = inflater.inflate(R.layout.item_photo, null);
            holder.imageView = (ImageView) view;
            // Storing the holder in the tag lets a recycled view skip the lookup on later calls.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Glide loads the image on every call, so a recycled view gets the image for its new
        // position.
        Glide.with(context).load(data.get(position)).into(holder.imageView);
        // A new listener is set each time, so the toast always shows the position currently bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "position = " + position, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    private class ViewHolder {
        private ImageView imageView;

    }

}
