/*
 * Shows a class's results for one reading assignment at one difficulty: a header with the book
 * name, start and end time and number of testers, and a paged list of score rows with
 * pull-to-refresh and load-more. initView reads the class id, reading id and difficulty from the
 * arguments and the token from shared preferences. It then wires the adapter and listeners and
 * asks the presenter for the header and for page 1. The presenter answers through
 * returnCheckWrong, returnTestScoresList or showErrorTip. currentPage and the adapter's page-bean
 * refresh flag are shared state: onRefresh and onLoadMore set both before each request, and the
 * answer handlers read them to choose between replacing rows, appending rows or rolling the page
 * back.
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

public class BasisTestFragment extends BaseFragment<CheckWrongPresenter, CheckWrongModel> implements CheckWrongContract.View, OnRefreshListener, OnLoadMoreListener {

    IRecyclerView irecyclerView;
    TextView tvTestCount;
    TextView tvWrong;
    LinearLayout llTitle;
    LinearLayout llReadOkNo;
    TextView tvDate;
    TextView tvBookName;

    /**
     * 1-based page sent with every request: onLoadMore raises it, onRefresh resets it to 1, and
     * showErrorTip lowers it again when a page after the first fails.
     */
    int currentPage = 1;

    CheckWrong.Data data;

    CheckWrongAdapter checkWrongListAdapter;
    List<TestScoresList.Data> datas = new ArrayList<>();

    // 班级编码
    int classId;

    // 书籍编码
    int bookId;

    // 阅读编码
    String readId;

    // 要获取的数据难度
    int hard;

    // token
    String mToken;

    // 错题账本的tag
    private static final String TAG = "LookWrongActivity";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_checkwrong_basistest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Every request bean built below carries this token, read from shared preferences under
        // "TOKEN".
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");

        // 获取传递过来的值
        if (getArguments() != null) {
            classId = getArguments().getInt("classId",0);
            bookId = getArguments().getInt("bookId",0);
            readId = getArguments().getString("readId");
            // Bundle.getInt without a default gives 0 for a missing "HARD" key, and readId stays
            // null when "readId" is absent.
            hard = getArguments().getInt("HARD");

        }

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkWrongListAdapter = new CheckWrongAdapter(getActivity(), datas);
        irecyclerView.setAdapter(checkWrongListAdapter);

        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // 请求书名、测试时间和测试人数
        getCheckWrong();

        // 请求第一页成绩列表
        if (currentPage != 1) {
            // Both branches ask for page 1; if currentPage is, say, 3 when initView runs, it is
            // put back to 1 first so the request and the later page checks agree.
            currentPage = 1;
            getTestScoresList();
        }else{
            getTestScoresList();
        }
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
    public void showErrorTip(String msg) {
        if (irecyclerView != null) {
            // A failed refresh only stops the spinner. A failed load-more undoes its increment: a
            // page 2 failure sets currentPage back to 1 and shows the ERROR footer, so the next
            // load-more asks for page 2 again. A page 1 failure outside refresh mode changes
            // nothing.
            if (checkWrongListAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
            } else if (currentPage > 1) {
                currentPage--;
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getCheckWrong() {
        // The header request uses the same bean as the list request, so it also carries the
        // current page and difficulty.
        mPresenter.checkWrongRequest(new GetReadingDetailBean(mToken,String.valueOf(classId),readId,"10",currentPage,hard));
    }

    private void getTestScoresList() {
        mPresenter.getTestScoresList(new GetReadingDetailBean(mToken,String.valueOf(classId),readId,"10",currentPage,hard));
    }

    @Override
    public void returnCheckWrong(CheckWrong checkWrong) {
        Log.e(TAG, "错题账本-checkWrong = " + checkWrong);


        // Expects checkWrong.data to be non-null; the book name is wrapped in 《》 and the date line
        // joins the start and end times.
        data = checkWrong.data;
        tvBookName.setText("《" + checkWrong.data.bookName + "》");
        tvDate.setText("开始时间 : " + checkWrong.data.startDate + " 至 " + "结束时间 : " + checkWrong.data.endDate);
        tvTestCount.setText("测试人数" + checkWrong.data.testCount + "人");
    }

    @Override
    public void returnTestScoresList(TestScoresList testScoresList) {
        Log.e(TAG, "错题账本列表 = " + testScoresList);


        // Page 1 with no rows shows tvWrong, hides the list, stops any refresh spinner and empties
        // the adapter. Page 1 with rows, and every later page, goes through setData.
        if (currentPage == 1){
            if (testScoresList.data.size()>0){
                tvWrong.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(testScoresList);
            }else{
                tvWrong.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
                irecyclerView.setRefreshing(false);
                checkWrongListAdapter.replaceAll(testScoresList.data);
            }
        }else{
            setData(testScoresList);
        }
    }

    private void setData(TestScoresList scoresList) {
        // 设置难度
        checkWrongListAdapter.setHard(hard);

        // 获取大的数据集合
        List<TestScoresList.Data> data = scoresList.data;
        // Refresh mode always replaces the rows. Otherwise, an empty page shows the THE_END footer
        // and leaves the rows alone; page 1 replaces and later pages append. Example: load-more to
        // page 2 returning rows hides the footer and appends; page 3 returning none shows THE_END.
        if (checkWrongListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            checkWrongListAdapter.replaceAll(data);
        } else {
            if (data.size() <= 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    checkWrongListAdapter.replaceAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    checkWrongListAdapter.addAll(data);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater,container,savedInstanceState);

        // The view fields stay null until this bind runs, which is why onRefresh, onLoadMore and
        // showErrorTip check irecyclerView first.
        ButterKnife.bind(this,v);

        return v;
    }

    @Override
    public void onRefresh() {
        if (irecyclerView!=null){
            // The flag is set before the request so that setData and showErrorTip treat the answer
            // as a refresh.
            checkWrongListAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1;
            getTestScoresList();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView!=null){
            checkWrongListAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Incremented before the request so the bean carries the new page; showErrorTip undoes
            // this on failure.
            currentPage ++;
            getTestScoresList();
        }
    }
}
