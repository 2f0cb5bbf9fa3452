package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.todayhomework;

import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.ModifyHomeworkActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.ModifyHomeworkModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.ModifyHomeworkPresenter;

/**
 * Edits a one-day homework: the editor of ModifyHomeworkActivity, showing the task's own day
 * (extras createDate and week).
 */
public class ModifyTodayHomeworkActivity extends ModifyHomeworkActivity {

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
        ((TextView) findViewById(R.id.tv_date)).setText(getIntent().getStringExtra("createDate") + getIntent().getStringExtra("week"));
    }
}
