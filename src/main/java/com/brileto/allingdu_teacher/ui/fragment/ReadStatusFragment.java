/*
 * Shows a paged list, 15 per page, of student reading-status entries for one reading task,
 * filtered by a status code passed in the arguments. The first load, pull-to-refresh and load-more
 * all go through readStatusDetailRequest. returnReadStatusDetail replaces the list when the
 * adapter's refresh flag is set and appends otherwise. An empty refreshed page shows a
 * status-specific message in the empty view.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusDetailBean;
import com.brileto.allingdu_teacher.ui.workmanage.adapter.ReadStatusAdapter;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadStatusDetailContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ReadStatusDetailModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ReadStatusDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *  阅读状态
 */

public class ReadStatusFragment extends BaseFragment<ReadStatusDetailPresenter, ReadStatusDetailModel> implements ReadStatusDetailContract.View,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * These views are filled by ReadStatusFragment_ViewBinding.
     */
    IRecyclerView mIRecyclerView;

    /**
     * The page number starts at 1. onRefresh resets it, and onLoadMore increments it before each
     * request.
     */
    private int currentPage = 1;
    private ReadStatusAdapter mReadStatusAdapter;
    private List<ReadStatusDetailBean.ReadStatusDetail> data = new ArrayList<>();
    private int mStatus;
    private String mReadId;
    RelativeLayout rl_empty;
    TextView tv_warn;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readstatus;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Needs the arguments READ_TYPE and READID. The status is sent as a string and also picks
        // the empty message.
        mStatus = getArguments().getInt("READ_TYPE");
        mReadId = getArguments().getString("READID");
        LogUtils.loge("参数为" + mStatus + " " + mReadId);
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mReadStatusAdapter = new ReadStatusAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mReadStatusAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // The first page is requested only when the adapter holds no rows.
        if(mReadStatusAdapter.getSize()<=0){
            mPresenter.readStatusDetailRequest(new GetTaskBean(AppApplication.getToken(), currentPage+"", "15", mReadId, mStatus + ""));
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

    }

    @Override
    public void returnReadStatusDetail(ReadStatusDetailBean bean) {
        LogUtils.loge("返回的阅读状态详情数据为" + bean.toString());
        List<ReadStatusDetailBean.ReadStatusDetail> data = bean.data;
        // Only onRefresh and onLoadMore set this flag, so the first load follows the page bean's
        // initial value.
        if (mReadStatusAdapter.getPageBean().isRefresh()) {
            if(data.size() == 0){
                // Status values other than 1 to 4 leave tv_warn's text unchanged but still show
                // the empty view.
                switch (mStatus) {
                    case 1:
                        tv_warn.setText("暂无阅读数据");
                        break;
                    case 2:
                        tv_warn.setText("学生还未开始阅读");
                        break;
                    case 3:
                        tv_warn.setText("学生还未完成阅读");
                        break;
                    case 4:
                        tv_warn.setText("学生还未开始测评");
                        break;
                }
                rl_empty.setVisibility(View.VISIBLE);
            }else{
                rl_empty.setVisibility(View.GONE);
            }

            mIRecyclerView.setRefreshing(false);
            mReadStatusAdapter.replaceAll(data);
        } else {
            // An empty load-more page marks the end of the list. Unlike a refresh, it leaves the
            // empty view as it is.
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadStatusAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the request so the response replaces the list rather than
        // appending to it.
        mReadStatusAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.readStatusDetailRequest(new GetTaskBean(AppApplication.getToken(), currentPage+"", "15", mReadId, mStatus + ""));

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mReadStatusAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances before the request, even after an empty page.
        currentPage++;
        mPresenter.readStatusDetailRequest(new GetTaskBean(AppApplication.getToken(), currentPage+"", "15", mReadId, mStatus + ""));

    }
}
