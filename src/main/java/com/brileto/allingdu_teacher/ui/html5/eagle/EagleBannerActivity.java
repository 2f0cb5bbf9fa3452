/*
 * Loads the address from the "linkUrl" extra into an AgentWeb view inside rlContainer and forwards
 * resume, pause, destroy and key events to it. onCreate binds the views with ButterKnife after the
 * base class has run. onViewClicked closes the screen for the back icon.
 */
package com.brileto.allingdu_teacher.ui.html5.eagle;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.just.library.AgentWeb;

/**
 * The page behind an eagle banner: the "linkUrl" extra in an embedded web view.
 */
public class EagleBannerActivity extends BaseActivity {
    RelativeLayout rlContainer;
    ImageView ivBack;
    /**
     * Set only in initView; every lifecycle and key method below dereferences it.
     */
    private AgentWeb mAgentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eaglebanner;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // -1 by -1 is MATCH_PARENT in both directions, so the page fills its parent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("linkUrl"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to AgentWeb first; the activity handles them only when AgentWeb returns false.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Any other clicked id is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
