/*
 * Opens the URL from the "bannerUrl" extra in an AgentWeb view inside ll_container, under a title
 * bar whose back arrow closes the screen. The AgentWeb instance built in initView then receives
 * the activity's resume, pause, destroy and key callbacks, so initView has to have run before any
 * of them.
 */
package com.brileto.allingdu_teacher.ui.html5;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.just.library.AgentWeb;

/**
 * Web page of a home banner (extra bannerUrl), in AgentWeb as the other html5 screens.
 */
public class ActivityNewActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.activity_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.ll_container), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("bannerUrl"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the web view along with the activity. onPause mirrors this, and onDestroy hands
        // the destroy on after the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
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
        // AgentWeb sees each key first; the activity's default key handling runs only when
        // AgentWeb returns false.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
