/*
 * Shows a bundled HTML page in an AgentWeb view below a toolbar. initView takes the title and
 * address from pageTitle and pageUrl, so a subclass changes the page by overriding those two
 * methods.
 */
package com.brileto.allingdu_teacher.ui.html5;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.just.library.AgentWeb;

/**
 * 帮助中心: a page that ships with the app; AidouRuleActivity shows its own page the same way.
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(pageTitle());
        // The listener is on the whole toolbar, so a tap anywhere on it closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.ll_container), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(pageUrl());
    }

    protected String pageTitle() {
        return "帮助中心";
    }

    /**
     * Must return an address AgentWeb can load; the default points into the app's assets.
     */
    protected String pageUrl() {
        return "file:///android_asset/help_center.html";
    }
}
