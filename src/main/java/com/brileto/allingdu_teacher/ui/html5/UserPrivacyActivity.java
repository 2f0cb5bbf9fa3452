/*
 * Loads the privacy-policy page bundled in the app's assets into an AgentWeb view placed in
 * llContainer, with mToolbar titled 隐私政策.
 */
package com.brileto.allingdu_teacher.ui.html5;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.just.library.AgentWeb;

/**
 * 隐私政策: a page that ships with the app.
 */
public class UserPrivacyActivity extends BaseActivity {
    /**
     * initView uses both views directly, so they must reference the layout's views before it runs.
     */
    Toolbar mToolbar;
    LinearLayout llContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mToolbar.setTitle("隐私政策");
        AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/user_privacy.html");
    }

    /**
     * Finishes the activity; it takes no view argument.
     */
    public void onViewClicked() {
        finish();
    }
}
