/*
 * Sets ChallengeTestFragment's seven view fields from its inflated layout and clears them on
 * unbind. Each lookup uses a resource id and the field's type; findRequiredViewAsType throws with
 * the quoted field name when a view is absent or of another class. ButterKnife.bind in the
 * fragment's onCreateView creates this binding, so the fields are valid only once the base class
 * has inflated the layout.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ChallengeTestFragment_ViewBinding<T extends ChallengeTestFragment> implements Unbinder {
    protected T target;

    public ChallengeTestFragment_ViewBinding(T target, View source) {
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
        // unbind nulls each field and then the stored target, so any second call ends here with an
        // IllegalStateException.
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
