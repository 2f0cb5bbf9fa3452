/*
 * Shows a reading test's header (book name, date range, number of testers) above a paged list of
 * per-student test scores that supports pull-to-refresh and load-more. initView reads the class,
 * book, reading and HARD values from the arguments and sends two presenter requests; the results
 * come back through returnCheckWrong and returnTestScoresList. The refresh, load-more, result and
 * error paths share currentPage and the adapter page bean's refresh flag. Refresh resets to page 1
 * and replaces the rows, load-more advances the page and appends, and a failed later page rolls
 * the page back.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CheckWrong;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.CheckWrongAdapter;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.CheckWrongContract;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.CheckWrongModel;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.CheckWrongPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtremeTestFragment extends BaseFragment<CheckWrongPresenter, CheckWrongModel> implements CheckWrongContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "LookWrongActivity";
    TextView tvBookName;
    LinearLayout llTitle;
    TextView tvTestCount;
    LinearLayout llReadOkNo;
    int classId;
    int bookId;
    TextView tvDate;
    IRecyclerView irecyclerView;
    TextView tvWrong;
    /**
     * One-based page number sent with each list request. onLoadMore raises it, onRefresh resets
     * it, and showErrorTip lowers it again after a failed later page.
     */
    int currentPage = 1;
    String readId;
    String mToken;
    CheckWrong.Data data;
    /**
     * Value of the "HARD" argument. It is sent with both requests and handed to the adapter before
     * every bind.
     */
    int hard;
    CheckWrongAdapter checkWrongListAdapter;
    /**
     * Backing list handed to the adapter once. After that, rows change only through the adapter's
     * replaceAll and addAll.
     */
    List<TestScoresList.Data> datas = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Token stored under the shared-preferences key "TOKEN", sent with every request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // Without arguments, classId, bookId and hard stay 0 and readId stays null, and the
        // requests are still sent with those values.
        if (getArguments() != null) {
            classId = getArguments().getInt("classId", 0);
            bookId = getArguments().getInt("bookId", 0);
            readId = getArguments().getString("readId");
            hard = getArguments().getInt("HARD");
        }
        Log.e(TAG, "bookId = " + bookId);
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkWrongListAdapter = new CheckWrongAdapter(getActivity(), datas);
        irecyclerView.setAdapter(checkWrongListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // The header request and the list request carry the same page and page size. The header
        // result only fills the three header text views.
        getCheckScore();
        if (currentPage != 1) {
            currentPage = 1;
            getTestScoresList();
        } else {
            getTestScoresList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getCheckScore() {
        // The page size goes out as the string "10", and classId is converted to a string for the
        // request bean.
        mPresenter.checkWrongRequest(new GetReadingDetailBean(mToken, String.valueOf(classId), readId, "10", currentPage,hard));
    }

    private void getTestScoresList() {
        mPresenter.getTestScoresList(new GetReadingDetailBean(mToken, String.valueOf(classId), readId, "10",currentPage,hard));
    }


    @Override
    public void returnCheckWrong(CheckWrong checkWrong) {
        Log.e(TAG, "错题账本-checkWrong = " + checkWrong);
        // Fills the header from checkWrong.data. A null data field would throw at the first
        // setText.
        data = checkWrong.data;
        tvBookName.setText("《" + checkWrong.data.bookName + "》");
        tvDate.setText("开始时间 : " + checkWrong.data.startDate + " 至 结束时间 : " + checkWrong.data.endDate);
        tvTestCount.setText("测试人数" + checkWrong.data.testCount + "人");

    }

    @Override
    public void returnTestScoresList(TestScoresList testScoresList) {
        Log.e(TAG, "错题账本列表 = " + testScoresList);
        // On page 1 an empty result shows tvWrong in place of the list and stops any refresh
        // spinner. Later pages always go to setData, so an empty later page can mark the footer
        // THE_END.
        if (currentPage == 1) {
            if (testScoresList.data.size() > 0) {
                tvWrong.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(testScoresList);
            } else {
                tvWrong.setVisibility(View.VISIBLE);
                irecyclerView.setRefreshing(false);
                irecyclerView.setVisibility(View.GONE);
            }
        } else {
           setData(testScoresList);
        }
    }

    /**
     * In refresh mode the rows are always replaced, even by an empty page. Otherwise page 1
     * replaces the rows, later pages append, and an empty later page sets the footer to THE_END.
     * Example: load-more to page 3 returns 0 rows, so the footer shows THE_END and the rows from
     * pages 1 and 2 stay.
     */
    private void setData(TestScoresList testScoresList) {
        checkWrongListAdapter.setHard(hard);
        List<TestScoresList.Data> lines = testScoresList.data;
        if (checkWrongListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            checkWrongListAdapter.replaceAll(lines);
        } else {
            if (lines.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    checkWrongListAdapter.replaceAll(lines);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    checkWrongListAdapter.addAll(lines);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            // Clearing the refresh flag makes setData append the next page, and lets showErrorTip
            // roll the page back if the request fails.
            checkWrongListAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getTestScoresList();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        if (irecyclerView != null) {
            // A failed refresh only stops the spinner. Example: if loading page 3 fails,
            // currentPage goes back to 2 and the footer shows ERROR, so the next load-more asks
            // for page 3 again.
            if (checkWrongListAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
            } else if (currentPage > 1) {
                currentPage--;
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the inflated layout through ExtremeTestFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_checkwrong_basistest;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            // Setting the refresh flag makes setData replace the rows rather than append them,
            // starting again from page 1.
            checkWrongListAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1;
            getTestScoresList();
        }
    }
}
