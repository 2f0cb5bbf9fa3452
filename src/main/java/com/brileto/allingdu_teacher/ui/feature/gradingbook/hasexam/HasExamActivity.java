/*
 * Shows a paged list of exam questions for one book, identified by the bookId intent extra.
 * initView reads the stored token, wires the adapter and the refresh and load-more listeners, then
 * requests page 1. Each request goes through the presenter and comes back in returnExam. The
 * shared currentPage field and the adapter's page-bean refresh flag decide whether a response
 * replaces the list or is appended to it, so onRefresh and onLoadMore must set both before calling
 * getExam.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.BookDetailExamList;
import com.brileto.allingdu_teacher.bean.GetExamBean;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HasExamActivity extends BaseActivity<HasExamPresenter, HasExamModel> implements HasExamContract.View, OnRefreshListener, OnLoadMoreListener {


    private static final String TAG = "HasExamActivity";
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlToolbar;
    IRecyclerView irecyclerView;
    RelativeLayout rl3;

    HasExamAdapter hasExamAdapter;
    String mToken;
    String bookId;

    /**
     * 1-based page number sent with each request; it is reset to 1 on refresh and increased by one
     * before each load-more request.
     */
    int currentPage = 1;
    List<BookDetailExamList.Data> datas = new ArrayList<>();
    /**
     * Only the very first response can switch to the empty placeholder; later empty responses go
     * through setData like any other page.
     */
    boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hasexam;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        bookId = getIntent().getStringExtra("bookId");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        hasExamAdapter = new HasExamAdapter(HasExamActivity.this, datas);
        irecyclerView.setAdapter(hasExamAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        getExam();
    }

    private void getExam() {
        // The page size is fixed at "10" and sent as a string. Integer.parseInt throws
        // NumberFormatException if the bookId extra is missing or not numeric, so this screen
        // needs a numeric bookId.
        mPresenter.getExam(new GetExamBean(mToken,Integer.parseInt(bookId),currentPage,"10"));
    }

    @Override
    public void returnExam(BookDetailExamList bookDetailExamList) {
        Log.e(TAG, "题目列表-bookDetailExamList = " + bookDetailExamList);
        if (isFirstLoad) {
            isFirstLoad = false;
            // An empty first page shows the rl3 placeholder and hides the list, and nothing is
            // added to the adapter.
            if (bookDetailExamList.data.size() == 0) {
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                setData(bookDetailExamList);
            }
        } else {
            setData(bookDetailExamList);
        }
    }

    private void setData(BookDetailExamList bookDetailExamList) {
        List<BookDetailExamList.Data> list = bookDetailExamList.data;
        // The refresh flag is set by onRefresh and cleared by onLoadMore, so it records which kind
        // of request this response answers. Example: after two load-mores currentPage is 3; a
        // pull-to-refresh sets it to 1 and sets the flag, and the reply replaces all rows.
        if (hasExamAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            hasExamAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                hasExamAdapter.addAll(list);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the back icon's click by the generated binding; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        hasExamAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        // Clears any footer state left from earlier paging, such as THE_END, before page 1 is
        // requested again.
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irecyclerView.setRefreshing(true);
        getExam();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Returns without changing currentPage or the refresh flag when the footer's canLoadMore
        // reports false.
        if (!((LoadMoreFooterView) loadMoreView).canLoadMore()) {
            return;
        }
        hasExamAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request, so the reply is treated as the next page and
        // appended rather than replacing the list.
        currentPage++;
        getExam();
    }
}
