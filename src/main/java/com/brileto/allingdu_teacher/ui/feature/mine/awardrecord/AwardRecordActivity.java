/*
 * Shows award records fetched with the stored token as a pull-to-refresh, load-more list. initView
 * reads the token and asks the presenter for page 1, and each page comes back in
 * returnTicketRecord. onRefresh and onLoadMore set the adapter page bean's refresh flag and the
 * page number before fetching. returnTicketRecord reads that flag to choose between replacing the
 * list and appending to it. An empty first page swaps the list for the rl3 placeholder.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.awardrecord;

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
import com.brileto.allingdu_teacher.bean.AwardRecord;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励记录
 */
public class AwardRecordActivity extends BaseActivity<AwardRecordPresenter, AwardRecordModel> implements AwardRecordContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "AwardRecordActivity";

    /**
     * These view fields are assigned directly by AwardRecordActivity_ViewBinding when
     * ButterKnife.bind runs. They stay null until then, and they cannot be private because the
     * binding class writes them.
     */
    ImageView ivBack;
    RelativeLayout rl;
    IRecyclerView irecyclerView;
    TextView tvNoArticle;
    RelativeLayout rl3;

    private AwardRecordAdapter ticketRecordAdapter;
    /**
     * Page number sent with each request. It is 1 at start and after a refresh, and each load-more
     * raises it by one, so two load-mores give 1, then 2, then 3.
     */
    private int currentPage = 1;
    private String mToken;

    /*
     * 记录是否是第一次加载数据
     * */
    boolean isFirstLoad = true;

    /**
     * Starts empty and is handed to the adapter in initView.
     */
    private List<AwardRecord.AwardRecordData> datas = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticketrecord;
    }

    @Override
    public void initView() {
        // The token saved under the TOKEN key is read once here and reused for every page request
        // on this screen.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ticketRecordAdapter = new AwardRecordAdapter(this, datas);
        irecyclerView.setAdapter(ticketRecordAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // The first request goes out with currentPage 1 before onRefresh or onLoadMore has set the
        // page bean's refresh flag.
        getData();
    }

    private void getData() {
        // Start, refresh and load-more all end up here, sending whatever page number the caller
        // last set.
        mPresenter.getTicketRecord(mToken, currentPage);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and makes iv_back clicks call onViewClicked through the generated
        // binding class.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binding class when iv_back is clicked, and closes the screen.
     */
    public void onViewClicked() {
        finish();
    }


    /*
     * 获取奖励记录的回调请求
     * */
    @Override
    public void returnTicketRecord(AwardRecord ticketRecord) {
        Log.e(TAG, "ticketRecord = " + ticketRecord);
        // Only the first reply can show the empty placeholder. After it, isFirstLoad stays false
        // and empty pages are handled as refresh or load-more results.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            if (ticketRecord.data.size() == 0) {
                Log.e(TAG, "ticketRecord.data = " + ticketRecord.data);
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                List<AwardRecord.AwardRecordData> data = ticketRecord.data;
                // The flag was last set by onRefresh or onLoadMore, so it tells which kind of
                // request this reply answers.
                if (ticketRecordAdapter.getPageBean().isRefresh()) {
                    irecyclerView.setRefreshing(false);
                    // A refresh reply replaces every row, since currentPage was reset to 1.
                    ticketRecordAdapter.replaceAll(data);
                } else {
                    if (data.size() > 0) {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        ticketRecordAdapter.addAll(data);
                    } else {
                        // An empty load-more page means there are no further records, so the
                        // footer shows THE_END.
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }

        } else {
            // Same replace-or-append choice as the first-load branch, without the placeholder
            // check.
            List<AwardRecord.AwardRecordData> data = ticketRecord.data;
            if (ticketRecordAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                ticketRecordAdapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    ticketRecordAdapter.addAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so the reply is treated as a replacement.
        ticketRecordAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        ticketRecordAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances before the request, so page 1 becomes 2. The footer shows LOADING
        // until the reply sets GONE or THE_END.
        currentPage++;
        getData();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
