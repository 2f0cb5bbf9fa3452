/*
 * Shows the user's messages in a paged list of 10 per page, with pull-to-refresh and load-more.
 * Each request goes through the presenter with token, page and page size. The answer comes back in
 * returnMessage, or in showErrorTip on failure, and both read the adapter's refresh flag to tell
 * which kind of request it was. The empty view is shown when a refresh returns no messages.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.MessageBean;
import com.brileto.allingdu_teacher.ui.workmanage.adapter.MessageAdapter;
import com.brileto.allingdu_teacher.ui.workmanage.contract.MessageContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.MessageModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    IRecyclerView mIRecyclerView;
    TextView tv_has_read;
    RelativeLayout rl_empty;
    ImageView iv_back;
    private MessageAdapter mMessageAdapter;
    /**
     * Page of the last request; load-more raises it before asking, and showErrorTip lowers it
     * again after a failure.
     */
    private int currentPage = 1;
    private List<MessageBean.Message> data = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mMessageAdapter = new MessageAdapter(mContext, data);
        mIRecyclerView.setAdapter(mMessageAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        // Initial request for page 1; the arguments go in the order token, page, size.
        mPresenter.messageRequest(AppApplication.getToken(), "" + currentPage, "10");
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh just stops the spinner. A failed load-more hides its footer and steps
        // the page back: after a failed request for page 3, currentPage is 2, so the next
        // load-more asks for page 3 again. The page never drops below 1.
        if (mMessageAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void returnMessage(MessageBean bean) {
        LogUtils.loge("返回的消息数据为" + bean);
        // A refresh first hides the empty view. It is shown again only when data is null or empty,
        // and the old items are then removed from the adapter.
        if (mMessageAdapter.getPageBean().isRefresh()) {
            rl_empty.setVisibility(View.GONE);
            mIRecyclerView.setRefreshing(false);
            if (bean.data != null && bean.data.size() != 0) {
                rl_empty.setVisibility(View.GONE);
                mMessageAdapter.replaceAll(bean.data);
            } else {
                mMessageAdapter.replaceAll(new ArrayList<MessageBean.Message>());
                rl_empty.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more appends a non-empty page; a null or empty page sets the footer to THE_END
            // and leaves the list unchanged.
            if (bean.data != null && bean.data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMessageAdapter.addAll(bean.data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and marks the answer for replacement in returnMessage.
        mMessageAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.messageRequest(AppApplication.getToken(), "" + currentPage, "10");
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the answer as an append before raising the page, for example from 1 to 2.
        mMessageAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.messageRequest(AppApplication.getToken(), "" + currentPage, "10");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
