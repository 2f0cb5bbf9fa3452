/*
 * Shows reading-time statistics in three tabs. initView builds the day, week and month tab titles
 * and creates one ReadLengthFragment per tab, each tagged with type 1, 2 or 3. It hands both lists
 * to a fragment adapter on the ViewPager, which the TabLayout then mirrors. Tapping the back image
 * closes the screen through onViewClicked.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.brileto.allingdu_teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:阅读时长Activity
 */
public class ReadLengthActivity extends BaseActivity {


    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewpager;


    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_readlength;
    }

    @Override
    public void initView() {
        // names and fragments must stay index-aligned: position 0 is the day tab with type 1,
        // position 1 is week with type 2, and position 2 is month with type 3.
        names.add("日");
        names.add("周");
        names.add("月");

        tabLayout.addTab(tabLayout.newTab().setText("日"));
        tabLayout.addTab(tabLayout.newTab().setText("周"));
        tabLayout.addTab(tabLayout.newTab().setText("月"));
        fragments.add(createFragments(1));
        fragments.add(createFragments(2));
        fragments.add(createFragments(3));

        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);

        viewpager.setAdapter(fragmentPagerAdapter);

        // Linking the TabLayout to the pager makes it rebuild its tabs from the adapter's titles,
        // so the three tabs added by hand above are replaced rather than doubled.
        tabLayout.setupWithViewPager(viewpager);

    }

    /**
     * The type travels under the READ_TYPE key, which ReadLengthFragment reads in initView to
     * choose which period to load.
     */
    private Fragment createFragments(int type) {
        ReadLengthFragment fragment = new ReadLengthFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("READ_TYPE",type);
        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivBack, tabLayout and viewpager and attaches the back-image click handler through
        // ReadLengthActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void initPresenter() {
    }

    /**
     * Called by the click listener on the back image.
     */
    public void onViewClicked() {
        finish();
    }
}
