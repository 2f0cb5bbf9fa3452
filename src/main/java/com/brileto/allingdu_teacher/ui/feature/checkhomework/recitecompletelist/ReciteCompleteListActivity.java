/*
 * Sets up a two-page ViewPager and two tab labels that stay in step. Tapping a label switches the
 * page, and any page change, by swipe or by tap, marks its label selected. Both fragments receive
 * the same arguments, copied from the launching intent, before the adapter gets them.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentNoFragment;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentOkFragment;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * The submissions of one recite task (extras int "type", String "reciteTaskId") in two tabs:
 * page 0 not yet commented (CommentNoFragment), page 1 commented (CommentOkFragment).
 */
public class ReciteCompleteListActivity extends BaseActivity {
    private TextView tvCommentNo;
    private TextView tvCommentOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recite_complete_list;
    }

    /**
     * No presenter or model is used on this screen.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvCommentNo = (TextView) findViewById(R.id.tv_comment_no);
        tvCommentOk = (TextView) findViewById(R.id.tv_comment_ok);
        final ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Both fragments are created once, so the adapter returns the same instances for pages 0
        // and 1.
        final Fragment[] fragments = {withArgs(new CommentNoFragment()), withArgs(new CommentOkFragment())};
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCommentNo.setSelected(position == 0);
                tvCommentOk.setSelected(position == 1);
            }
        });
        // ViewPager does not report its first page through onPageSelected, so the first label is
        // marked here by hand.
        tvCommentNo.setSelected(true);
        tvCommentNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
            }
        });
        tvCommentOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private Fragment withArgs(Fragment fragment) {
        Bundle bundle = new Bundle();
        // READ_TYPE falls back to 1 when the intent has no "type"; reciteTaskId is null when
        // absent.
        bundle.putInt("READ_TYPE", getIntent().getIntExtra("type", 1));
        bundle.putString("reciteTaskId", getIntent().getStringExtra("reciteTaskId"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
