/*
 * Shows one 国学 album: a header with title, presenter name, play count and cover image, plus a
 * two-page ViewPager. Page 0 is an introduction fragment and page 1 is a course-list fragment. The
 * album data arrives as Intent extras written by launch and read back in initView. The two tab
 * labels are restyled both when the user swipes and when they tap a tab. On every resume the
 * presenter requests the hot-album list with the stored token, and the result is only logged.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.ui.feature.recite.fragment.IntroduceFragment;
import com.brileto.allingdu_teacher.ui.feature.recite.fragment.ShowFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 国学时集专辑层
 */

public class AlbumActivity extends BaseActivity<AlbumPresenter, AlbumModel> implements AlbumContract.View {
    /**
     * Tag used for every Log.e call in this activity.
     */
    private static final String TAG = "AlbumActivity";
    ImageView ivBack;
    ViewPager viewpager;
    TextView tvTitle;
    TextView tvContent;
    TextView tvNum;
    ImageView ivIcon;
    TextView tvIntroduce;
    TextView tvShow;
    private List<String> names = new ArrayList<String>();
    /**
     * Page order is fixed by insertion: index 0 is the IntroduceFragment and index 1 is the
     * ShowFragment. onPageSelected and onViewClicked rely on those indices.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Token read from shared preferences under "TOKEN" in initView and sent with each hot-album
     * request from onResume.
     */
    private String mToken;
    int sinologyId;
    String url;
    String title;
    String actorName;
    String play_count;
    String introduce;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The extra keys written here must match the ones initView reads. The view count travels under
     * "tv_num1" and is read back with getStringExtra.
     */
    public static void launch(Context activity, ChineseClass.ChineseClassData data) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("sinologyId", data.getSinologyId())
                .putExtra("actorName", data.getActorName())
                .putExtra("introduce", data.getIntroduce())
                .putExtra("url", data.getCoverUrl())
                .putExtra("title", data.getTitle())
                .putExtra("tv_num1", data.getViewCount());
        activity.startActivity(intent);
    }

    /**
     * Starts the page without extras. initView then reads sinologyId as 0 and every string extra
     * as null.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not just the first. The reply reaches returnChineseList, which only
        // logs it.
        mPresenter.hotSinologyRequest(new ChineseClassBean(mToken));
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        // Defaults to 0 when the extra is absent.
        sinologyId = getIntent().getIntExtra("sinologyId", 0);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        actorName = getIntent().getStringExtra("actorName");
        play_count = getIntent().getStringExtra("tv_num1");
        introduce = getIntent().getStringExtra("introduce");
        Log.e(TAG, "introduce = " + introduce);
        Log.e(TAG, "sinologyId = " + sinologyId);
        tvTitle.setText(title);
        tvContent.setText("主播: " + actorName);
        // Glide loads the cover from the url extra into ivIcon, tied to this activity's lifecycle.
        Glide.with(this)
                .load(url)
                .into(ivIcon);
        tvNum.setText("播放: " + play_count);
        // The introduction text and the album id plus cover url are passed to the two pages
        // through the overloaded createFragment methods.
        fragments.add(createFragment(introduce));
        fragments.add(createFragment(sinologyId, url));
        // The pager adapter serves fragments straight from the list, so getCount is 2 here and
        // getItem(1) returns the ShowFragment.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Applies the same label styling as the tab clicks in onViewClicked, so swiping
                // and tapping leave the labels in the same state.
                if (position == 0) {
                    tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail_left1);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                    tvShow.setBackgroundDrawable(null);
                    tvShow.setTextColor(getResources().getColor(R.color.main_color));
                    tvShow.setBackgroundResource(R.drawable.shape_news_detail_right);
                } else if (position == 1) {
                    tvShow.setBackgroundResource(R.drawable.shape_news_detail_right1);
                    tvShow.setTextColor(getResources().getColor(R.color.white));
                    tvIntroduce.setBackgroundDrawable(null);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.main_color));
                    tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail_left);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the course-list page (index 1) instead of the introduction.
        viewpager.setCurrentItem(1);
    }

    /**
     * Builds the introduction page, passing the text under the "introduce" argument key.
     */
    private Fragment createFragment(String introduce) {
        IntroduceFragment introduceFragment = new IntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduce", introduce);
        introduceFragment.setArguments(bundle);
        return introduceFragment;
    }

    /**
     * 第二个课程列表页面
     */
    private Fragment createFragment(int sinologyId, String url) {
        ShowFragment sinologyListFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sinologyId", sinologyId);
        bundle.putString("url", url);
        sinologyListFragment.setArguments(bundle);
        return sinologyListFragment;
    }

    /**
     * Variant of the course-list page that gets only "sinologyId", so its arguments hold no "url"
     * key.
     */
    private Fragment createFragment(int sinologyId) {
        ShowFragment sinologyListFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sinologyId", sinologyId);
        sinologyListFragment.setArguments(bundle);
        return sinologyListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through AlbumActivity_ViewBinding. initView
        // dereferences those fields, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // The presenter calls this on both success and failure, so the loading dialog closes
        // either way.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnSinologyInfo(SinologyInfo sinologyInfo) {
        // The album detail is only logged; nothing on screen changes.
        Log.e(TAG, "Album_sinologyInfo = " + sinologyInfo);
    }

    @Override
    public void returnChineseList(ChineseClass hotSinologyList) {
        // The hot-album list is only logged; the page content comes from the Intent extras
        // instead.
        Log.e(TAG, "Album_hotSinologyList = " + hotSinologyList);
    }

    /**
     * Dispatches the three bound clicks by view id. The back icon finishes the activity, and each
     * tab label restyles both labels before switching the pager to its page.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_introduce:
                tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail_left1);
                tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                tvShow.setBackgroundDrawable(null);
                tvShow.setTextColor(getResources().getColor(R.color.main_color));
                tvShow.setBackgroundResource(R.drawable.shape_news_detail_right);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_show:
                tvShow.setBackgroundResource(R.drawable.shape_news_detail_right1);
                tvShow.setTextColor(getResources().getColor(R.color.white));
                tvIntroduce.setBackgroundDrawable(null);
                tvIntroduce.setTextColor(getResources().getColor(R.color.main_color));
                tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail_left);
                viewpager.setCurrentItem(1);
                break;
        }
    }

}
