// Stand-in for the IRecyclerView universal adapter (not served here), written from the app's calls: a row holder that finds views by id and sets their text, images (Glide) and listeners.
package com.aspsine.irecyclerview.universaladapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolderHelper(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setTypeface(Typeface typeface, int... viewIds) {
        for (int id : viewIds) {
            ((TextView) getView(id)).setTypeface(typeface);
        }
    }

    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClickable(int viewId, boolean clickable) {
        getView(viewId).setClickable(clickable);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    public void setImageSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
    }

    public void setImageUrl(int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) getView(viewId));
    }

    public void setImageUrl1(int viewId, String url) {
        setImageUrl(viewId, url);
    }

    /** Loads the image cut to a circle. */
    public void setImageRoundUrl(int viewId, String url) {
        final ImageView view = getView(viewId);
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                round.setCircular(true);
                view.setImageDrawable(round);
            }
        });
    }
}
