/*
 * Menu screen with three click targets: back finishes it, and the other two open MyHonorActivity
 * and AwardRecordActivity through BaseActivity's startActivity(Class). It makes no requests, so it
 * extends BaseActivity without type arguments and initPresenter does nothing.
 */
package com.brileto.allingdu_teacher.ui.feature.mine;

import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.mine.awardrecord.AwardRecordActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myhonor.MyHonorActivity;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 福利中心: leads to my honours and the award records.
 */
public class WelfareActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A missing id in activity_welfare would make findViewById return null and throw here.
        for (int id : new int[]{R.id.iv_back, R.id.tv_honor, R.id.tv_award_record}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_honor:
                startActivity(MyHonorActivity.class);
                break;
            case R.id.tv_award_record:
                startActivity(AwardRecordActivity.class);
                break;
        }
    }
}
