package com.brileto.allingdu_teacher.ui.feature.mine.myhonor.preview;

import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * Preview of an honour certificate.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
