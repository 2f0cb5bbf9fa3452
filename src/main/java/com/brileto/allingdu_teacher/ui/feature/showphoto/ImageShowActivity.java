package com.brileto.allingdu_teacher.ui.feature.showphoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.brileto.allingdu_teacher.ui.main.activity.DragPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The same full-screen pictures as DragPhotoActivity, opened from a row of thumbnails. Thumbnails
 * that are not bound (null) are allowed; the bounds come from the tapped one.
 */
public class ImageShowActivity extends DragPhotoActivity {

    public static void startImageActivity(Activity activity, ImageView[] imageViews, List<String> urls, int position) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        ImageView view = imageViews == null || position >= imageViews.length ? null : imageViews[position];
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            intent.putExtra("left", location[0]).putExtra("top", location[1])
                    .putExtra("width", view.getWidth()).putExtra("height", view.getHeight());
        }
        intent.putExtra("urls", (Serializable) new ArrayList<>(urls));
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
