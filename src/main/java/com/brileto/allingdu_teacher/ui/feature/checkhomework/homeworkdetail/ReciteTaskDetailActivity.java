/*
 * Shows one recite task's details as three swipeable pages, each with its own fragment type and
 * linked to a tab strip. initView reads the login token from shared preferences and the task id
 * from the launching intent. It then builds matching lists of page titles and fragments, which a
 * BaseFragmentAdapter feeds to the ViewPager. Every fragment gets the same task id plus a
 * READ_TYPE number from 1 to 3. The back icon, wired up by the binding class, ends the activity
 * through onViewClicked.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.fragment.AloudHomeworkFragment;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.fragment.ReciteHomeworkFragment;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.fragment.ReciteReadHomeworkFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ReciteTaskDetailActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlToolbar;
    TabLayout tabLayout;
    ViewPager viewpager;
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    String mToken;
    String reciteTaskId;


    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext,
                "TOKEN");
        // This must be read before the createFragment calls below, because each of them copies
        // reciteTaskId into its arguments. If the intent has no "id" extra, the value is null and
        // every fragment gets a null id.
        reciteTaskId = getIntent().getStringExtra("id");
        // names and fragments are matched by index: title 0 belongs to the first fragment, title 1
        // to the second, and so on. Adding to one list without the other would put the wrong title
        // on a page.
        names.add("朗读作业");
        names.add("背诵作业");
        names.add("吟诵作业");
        tabLayout.addTab(tabLayout.newTab().setText("朗读作业"));
        tabLayout.addTab(tabLayout.newTab().setText("背诵作业"));
        tabLayout.addTab(tabLayout.newTab().setText("吟诵作业"));
        // Page order and READ_TYPE go together: page 0 is an AloudHomeworkFragment with 1, page 1
        // a ReciteHomeworkFragment with 2, and page 2 a ReciteReadHomeworkFragment with 3.
        fragments.add(createFragment(1));
        fragments.add(createFragment2(2));
        fragments.add(createFragment3(3));
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                fragments, names);
        // The adapter must be set before the linking call below, because that call rebuilds the
        // tab strip from this adapter's page titles and replaces the tabs added by hand above.
        viewpager.setAdapter(fragmentPagerAdapter);
        //设置TabLayout和ViewPager联动
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * The position argument is stored as READ_TYPE in the fragment's arguments bundle, next to the
     * task id read in initView. The other two factories below do the same for their fragment
     * types.
     */
    private Fragment createFragment3(int position) {
        ReciteReadHomeworkFragment fragment = new ReciteReadHomeworkFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("READ_TYPE", position);
        arguments.putString("reciteTaskId", reciteTaskId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private Fragment createFragment2(int position) {
        ReciteHomeworkFragment fragment = new ReciteHomeworkFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("READ_TYPE", position);
        arguments.putString("reciteTaskId", reciteTaskId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private Fragment createFragment(int position) {
        AloudHomeworkFragment fragment = new AloudHomeworkFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("READ_TYPE", position);
        arguments.putString("reciteTaskId", reciteTaskId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recitetaskdetail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views and the back-icon click to this activity through
        // ReciteTaskDetailActivity_ViewBinding. If a required view is missing from the layout,
        // this call throws.
        ButterKnife.bind(this);
    }


    /**
     * Called by the debounced click listener that the binding puts on the back icon.
     */
    public void onViewClicked() {
        finish();
    }
}
