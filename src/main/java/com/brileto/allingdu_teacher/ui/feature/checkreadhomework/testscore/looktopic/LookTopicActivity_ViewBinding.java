/*
 * Finds the six views the activity uses in the given root view and stores them in its
 * package-visible fields. findRequiredViewAsType fails on a missing id or a wrong view type, and
 * the quoted field name identifies which lookup failed. unbind sets every field back to null and
 * drops the held activity.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.allingdu_teacher.R;

public class LookTopicActivity_ViewBinding<T extends LookTopicActivity> implements Unbinder {
    protected T target;

    public LookTopicActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.roll_checkwrong = Utils.findRequiredViewAsType(source, R.id.roll_checkwrong, "field 'roll_checkwrong'", RollPagerView.class);
        target.bt_latest = Utils.findRequiredViewAsType(source, R.id.bt_latest, "field 'bt_latest'", Button.class);
        target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
        target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", Button.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.roll_checkwrong = null;
        target.bt_latest = null;
        target.bt_next = null;
        target.bt_back = null;
        target.tv_index = null;

        this.target = null;
    }
}
