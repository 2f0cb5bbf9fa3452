/*
 * Wraps a full-width popup sized to its content, whose inflated layout exposes two views as public
 * fields. Callers reach these fields directly to fill the grid, show or hide the panel, and anchor
 * the popup themselves.
 */
package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

/**
 * Drop-down under the book filter bar: a grid (irc_book_type) or a two-option panel (ll_choose
 * with tv_all_cate / tv_ability_cate). Callers fill and toggle them.
 */
public class BookTypeWindow extends PopupWindow {
    public View contentView;
    public IRecyclerView irc_book_type;
    public LinearLayout ll_choose;

    public BookTypeWindow(Context context) {
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_book_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView = getContentView();
        irc_book_type = (IRecyclerView) contentView.findViewById(R.id.irc_book_type);
        ll_choose = (LinearLayout) contentView.findViewById(R.id.ll_choose);
        // The background drawable is colour 0, fully transparent, so outside touches can close the
        // popup without any backdrop being drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
