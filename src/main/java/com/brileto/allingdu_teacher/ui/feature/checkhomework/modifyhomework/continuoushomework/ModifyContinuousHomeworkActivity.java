package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.continuoushomework;

import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.ModifyHomeworkActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.ModifyHomeworkModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.ModifyHomeworkPresenter;

/**
 * Edits a homework that runs over several days: the editor of ModifyHomeworkActivity, showing
 * the task's days (extras startDate and endDate).
 */
public class ModifyContinuousHomeworkActivity extends ModifyHomeworkActivity {

    @Override
    public void initPresenter() {
        // BaseActivity makes the presenter and model from its direct subclass's type arguments,
        // which this class, one level further down, does not have.
        mPresenter = new ModifyHomeworkPresenter();
        mModel = new ModifyHomeworkModel();
        mPresenter.mContext = this;
        super.initPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_date)).setText(getIntent().getStringExtra("startDate") + " 至 " + getIntent().getStringExtra("endDate"));
    }
}
