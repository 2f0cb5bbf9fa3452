package com.brileto.allingdu_teacher.ui.newversion.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.ui.newversion.fragment.homepage.HomePageFragment;
import com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool.HomeSchoolFragment;
import com.brileto.allingdu_teacher.ui.newversion.fragment.mine.MineFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

/**
 * Main screen after login: the Home, Home-school and Mine tabs. Each tab's fragment is created
 * when it is first chosen, and hidden while another tab shows, kept as the user left it.
 */
public class MainActivity_new extends BaseActivity {
    private final Fragment[] tabs = new Fragment[3];
    private int current = -1;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity_new.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Until the first-run guide has been seen, the agreement has not been accepted either.
        if (!SPUtils.getSharedBooleanData(this, "FIRST_ENTER")) {
            SPUtils.setSharedBooleanData(this, AppConstant.showAgree, true);
        }
        RadioGroup rgTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId == R.id.rb_home ? 0 : checkedId == R.id.rb_school ? 1 : 2);
            }
        });
        rgTabs.check(R.id.rb_home);
    }

    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // Hidden as it was left: its view and data stay; it pauses (the home page stops its guide
            // reading) only when the main screen does.
            ft.hide(tabs[current]);
        } else {
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (tabs[i] != null && i != index) {
                    ft.hide(tabs[i]);
                }
            }
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomePageFragment() : index == 1 ? new HomeSchoolFragment() : new MineFragment();
            ft.add(R.id.fl_content, tabs[index], "tab" + index);
        } else {
            ft.show(tabs[index]);
        }
        ft.commitNow();
        current = index;
    }

    @Override
    public void onBackPressed() {
        AppManager.getAppManager().finishAllActivity();
    }
}
