/*
 * Screen for binding a class. It connects its presenter to its model and, when the view is set up,
 * reads the stored login token from shared preferences under the key TOKEN into mToken. Its
 * loading and error callbacks do nothing.
 */
package com.brileto.allingdu_teacher.ui.feature.bindclass;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.utils.SPUtils;

public class BindClassActivity extends BaseActivity<BindClassPresenter, BindClassModel> implements BindClassContract.View {


    String mToken;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindclass;
    }

    @Override
    public void initPresenter() {

        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");

    }
}
