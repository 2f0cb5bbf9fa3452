package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
        layout(root);
        List<String> out = new ArrayList<>();
        collect(root, id, out, null);
        return out;
    }

    /** The view with this id whose row (sibling subtree) shows text. */
    public static View rowView(View root, String text, int id) {
        layout(root);
        List<View> rows = new ArrayList<>();
        collect(root, R.id.ll_root, null, rows);
        for (View row : rows) if (texts(row, R.id.tv_name).contains(text)) return row.findViewById(id);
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
