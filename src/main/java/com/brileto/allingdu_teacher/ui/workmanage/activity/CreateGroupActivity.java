/*
 * Screen with toolbar back navigation and an add-group button that opens ChooseMemberActivity; it
 * uses no presenter or model.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.allingdu_teacher.R;

public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Not private, so CreateGroupActivity_ViewBinding can assign these views.
     */
    Toolbar mToolbar;

    RelativeLayout rl_add_group;

    @Override
    public int getLayoutId() {
        return R.layout.activity_creategroup;
    }

    /**
     * Left empty because the raw BaseActivity type is used with no presenter to wire.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        /**
         * 对返回键的监听
         */
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition needs API 21 (Lollipop), so earlier versions call finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        rl_add_group.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_group:
                // Starts the member-choosing screen through mContext, with the intent action set
                // to " ".
                Intent intent = new Intent(mContext, ChooseMemberActivity.class);
                intent.setAction(" ");
                mContext.startActivity(intent);
                break;
        }
    }
}
