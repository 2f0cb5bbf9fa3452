/*
 * Shows a two-tab pager whose first page holds an introduction text and whose second page holds a
 * list of book audio items, all taken from this fragment's arguments. initView reads the arguments
 * and fills two lists in matching order: the tab titles in names and the pages in fragments. It
 * passes both lists to the adapter and links the TabLayout to the pager. The presenter is bound
 * with this fragment as its view, so detail replies arrive in returnEagleDetail. bookVideos is
 * static, so every instance of this class shares one list reference.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter1;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailContract;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailModel;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChildViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SoundFragment extends BaseFragment<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {

    /**
     * Login token read from the "TOKEN" preference; it is sent with eagleId when a detail request
     * is built.
     */
    String token;
    //课程id
    private int eagleId;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp_detail)
    ChildViewPager vpDetail;
    private String introduction;
    /**
     * Static, so all instances share it; initView overwrites it only when arguments exist, and it
     * becomes null if the "bookVideos" key is absent.
     */
    public static List<EagleDetail.DataBean.BookVideosBean> bookVideos = new ArrayList<>();


    /**
     * Kept parallel with names: index 0 is the introduction page and index 1 the audio list, so
     * each tab title lines up with its page.
     */
    private List<Fragment> fragments= new ArrayList<>();
    private List<String> names= new ArrayList<>();
    BaseFragmentAdapter1 baseFragmentAdapter1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_soundlist;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view and mModel as its model; callbacks such
        // as returnEagleDetail and showErrorTip come back here.
        mPresenter.setVM(this, mModel);
    }

    private FragmentPagerAdapter fragmentPagerAdapter;
    @Override
    protected void initView() {
        token= SPUtils.getSharedStringData(getActivity(),"TOKEN");
        // Without arguments, introduction stays null, eagleId stays 0 and bookVideos keeps
        // whatever list it last held.
        if (getArguments() != null) {
            introduction = getArguments().getString("introduction");
            bookVideos = (List<EagleDetail.DataBean.BookVideosBean>) getArguments().getSerializable("bookVideos");
            eagleId = getArguments().getInt("eagleId");
            LogUtils.loge("eagleId = " + eagleId);
        }

        // Both lists are cleared before refilling, so running initView again on the same instance
        // still leaves exactly two titles and two pages.
        names.clear();
        names.add("内容介绍");
        names.add("音频列表");

        tabLayout.addTab(tabLayout.newTab().setText("内容介绍"));
        tabLayout.addTab(tabLayout.newTab().setText("音频列表"));
        // The first colour is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_normal_2),getResources().getColor(R.color.main_color));

        fragments.clear();
        fragments.add(createFragment(introduction));
        fragments.add(createListFragment1(bookVideos));

        // Uses the child fragment manager because the pages are nested inside this fragment; the
        // adapter receives the page and title lists in the same order.
        baseFragmentAdapter1= new BaseFragmentAdapter1(getChildFragmentManager(),fragments,names);
        vpDetail.setAdapter(baseFragmentAdapter1);
        tabLayout.setupWithViewPager(vpDetail);
    }

    private void getData() {
        // The request carries the stored token and the eagleId read from the arguments.
        mPresenter.getEagleDetail(new EagleDetailBean(token,eagleId));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills tabLayout and vpDetail from the view returned by the base class, so these fields
        // are null until this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        LogUtils.loge("课程详情列表 = "+eagleDetail);
        // Reads through data.bookDetail, so the reply and both nested objects must be non-null;
        // only the introduction field is updated here.
        introduction = eagleDetail.data.bookDetail.getIntroduction();

    }

    @Override
    public void returnPlayCount(BaseResponse recording) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }


    /**
     * 创建内容Fragment
     */
    private Fragment createFragment(String introduction) {
        EagleIntroduceFragment fragment = new EagleIntroduceFragment();

        Bundle arguments = new Bundle();
        // The text goes under the "introduction" key and may be null when no arguments were given.
        arguments.putString("introduction", introduction);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 创建音频列表的fragment
     */
    private Fragment createListFragment1(List<EagleDetail.DataBean.BookVideosBean> bookVideos) {
        EagleSoundListFragment fragment = new EagleSoundListFragment();
        Bundle arguments = new Bundle();
        // The cast is needed because Bundle.putSerializable takes a Serializable; eagleId is also
        // passed so the list page has the same id this fragment received.
        arguments.putSerializable("bookVideos", (Serializable) bookVideos);
        arguments.putInt("eagleId",eagleId);
        fragment.setArguments(arguments);
        return fragment;
    }

}
