/*
 * A presenter-free screen that inflates activity_pay_success and has one action: the bt_back
 * button closes it.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.paysuccess;

import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * Shown after the server has confirmed the order's payment; the button goes back.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes only this activity, so the user lands on whichever screen
                // started it.
                finish();
            }
        });
    }
}
