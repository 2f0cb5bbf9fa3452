package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.brileto.allingdu_teacher.R;


import java.util.ArrayList;
import java.util.List;

/** Lays out a list or popup as the screen would and finds its rows. */
public class Ui {
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The text of every view with this id in the laid-out tree, in order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : rowsOf(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The rows of a list, each bound afresh from its adapter (a list is never laid out here). */
    public static List<View> rows(RecyclerView rv) {
        RecyclerView.Adapter ad = rv.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** The names shown by a book list's rows. */
    public static List<String> names(View rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows((RecyclerView) rv)) out.addAll(texts(row, R.id.tv_name));
        return out;
    }

    /** The view with this id in the book row named text. */
    public static View rowView(View rv, String text, int id) {
        for (View row : rows((RecyclerView) rv)) if (texts(row, R.id.tv_name).contains(text)) return row.findViewById(id);
        return null;
    }

    static void collect(View v, int id, List<String> out, List<View> views) {
        if (v.getId() == id) {
            if (out != null && v instanceof TextView) out.add(((TextView) v).getText().toString());
            if (views != null) views.add(v);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out, views);
    }

    /** Every view with this id in the laid-out tree. */
    public static List<View> rowsOf(View root, int id) {
        layout(root);
        List<View> out = new ArrayList<>();
        collect(root, id, null, out);
        return out;
    }

    /** Clicks as a user would; the looper then runs, which also re-arms ButterKnife's debounced clicks. */
    public static void click(View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Pulls the view down as a user's finger would, to refresh it. */
    public static void pullDown(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, 800, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown dialog of this type. */
    public static <D extends android.app.Dialog> D dialog(Class<D> type) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    public static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the row of the open class picker that shows className. */
    public static void pickClass(String className) {
        ListView lv = (ListView) popup().getContentView().findViewById(R.id.lv_class);
        layout(lv);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) row.findViewById(R.id.tv_class)).getText().toString().equals(className)) {
                lv.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no class " + className);
    }
}
