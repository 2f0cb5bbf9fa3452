/*
 * Fills BasisTestFragment's seven view fields from the inflated layout and clears them again. The
 * constructor looks up each view by resource id and casts it to the field's type;
 * findRequiredViewAsType throws with the quoted field name if a view is missing or has another
 * type. The fragment's onCreateView creates this binding through ButterKnife.bind, so the fields
 * are set only after the base class inflates the layout.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class BasisTestFragment_ViewBinding<T extends BasisTestFragment> implements Unbinder {
    protected T target;

    public BasisTestFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_testCount, "field 'tvTestCount'", TextView.class);
        target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
        target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind drops the stored target after nulling its fields, so calling it a second time
        // hits this IllegalStateException instead of writing to a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBookName = null;
        target.llTitle = null;
        target.tvTestCount = null;
        target.llReadOkNo = null;
        target.tvDate = null;
        target.irecyclerView = null;
        target.tvWrong = null;

        this.target = null;
    }
}
