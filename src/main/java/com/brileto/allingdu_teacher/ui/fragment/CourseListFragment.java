/*
 * Shows a paged course list for one month and grade, with pull-to-refresh and load-more. Each
 * request goes through the presenter with the stored token, month, grade, current page and a page
 * size of 10, and the answer comes back in returnCourseList. onRefresh or onLoadMore sets a
 * refresh flag in the adapter's page bean before each request, and returnCourseList reads it to
 * decide whether the page replaces the list or is appended. The empty view is shown whenever the
 * adapter ends up with no items.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;
import com.brileto.allingdu_teacher.ui.adapter.CourseListAdapter;
import com.brileto.allingdu_teacher.ui.feature.eagle.fragment.course.CourseListContract;
import com.brileto.allingdu_teacher.ui.feature.eagle.fragment.course.CourseListModel;
import com.brileto.allingdu_teacher.ui.feature.eagle.fragment.course.CourseListPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment<CourseListPresenter, CourseListModel> implements CourseListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * One-based page sent with each request; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    int currentPage = 1;
    String token;
    List<CourseList.Data> data = new ArrayList<>();
    String month;
    String grade;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    CourseListAdapter courseListAdapter;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_courselist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            month = getArguments().getString("month");
            grade = getArguments().getString("grade");
        }
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseListAdapter = new CourseListAdapter(getActivity(), data);
        irecyclerView.setAdapter(courseListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // grade must hold a decimal integer, since Integer.parseInt throws NumberFormatException
        // on null or non-numeric text; token and month are sent as initView read them.
        mPresenter.getCourseList(new CourseListBean(token, month, Integer.parseInt(grade), currentPage, "10"));
    }


    @Override
    public void onRefresh() {
        // The flag is set before the request so that returnCourseList replaces the list with the
        // first page instead of appending it.
        courseListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();


    }

    @Override
    public void onLoadMore(View view) {
        courseListAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request, so the first load-more after a refresh asks for
        // page 2.
        currentPage++;
        getData();
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnCourseList(CourseList courseList) {
        courseListAdapter.setSignMsg(courseList.signMsg);
        // A refresh result replaces the whole list even when it is empty; a load-more result is
        // appended only when it has items, and an empty one switches the footer to THE_END.
        if (courseListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            courseListAdapter.replaceAll(courseList.data);
        } else if (courseList.data.size() > 0) {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            courseListAdapter.addAll(courseList.data);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
        // Checked after the update, so a refresh that returns no courses shows the empty view,
        // while an empty load-more page keeps the items already shown.
        rlEmpty.setVisibility(courseListAdapter.getSize() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
