/*
 * Connects the fragment's irecyclerView field to the inflated layout and clears it again on
 * unbind.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ChineseClassFragment_ViewBinding<T extends ChineseClassFragment> implements Unbinder {
    protected T target;

    public ChineseClassFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id.
        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared afterwards, a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irecyclerView = null;

        this.target = null;
    }
}
