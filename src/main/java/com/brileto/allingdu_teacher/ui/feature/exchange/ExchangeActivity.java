/*
 * Shows a paged list of exchange records with pull-to-refresh and load-more. initView reads the
 * stored token, connects the IRecyclerView to an adapter over the shared datas list and requests
 * page 1. onRefresh resets currentPage to 1 and onLoadMore raises it, and each sends a request
 * through the presenter. Responses reach returnExchangeList, which uses the first one to choose
 * between the empty view rl3 and the list. setData then replaces or appends rows according to the
 * adapter's refresh flag.
 */
package com.brileto.allingdu_teacher.ui.feature.exchange;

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
import com.brileto.allingdu_teacher.bean.ExchangeBean;
import com.brileto.allingdu_teacher.bean.GetExchangeBean;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeActivity extends BaseActivity<ExchangePresenter, ExchangeModel> implements ExchangeContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG="ExchangeActivity";
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rl;
    IRecyclerView irecyclerView;
    RelativeLayout rl3;
    TextView tvNoArticle;

    /**
     * Page sent with each request; it starts at 1 and returns to 1 on every refresh.
     */
    private int currentPage = 1;
    private ExchangeListAdapter mExchangeListAdapter;
    private String mToken;
    /**
     * The adapter is built on this same list instance in initView.
     */
    List<ExchangeBean.Exchange> datas = new ArrayList<ExchangeBean.Exchange>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The token stored under the "TOKEN" key goes into every page request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mExchangeListAdapter = new ExchangeListAdapter(this, datas);
        irecyclerView.setAdapter(mExchangeListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        getData();
    }

    private void getData() {
        // Each request carries the token, the current page and the fixed value 10.
        mPresenter.exchangeListRequest(new GetExchangeBean(mToken, currentPage, Integer.parseInt("10")));
    }

    /**
     * True until the first response arrives. Only that response sets the visibility of rl3 and the
     * list, so an empty first page keeps the list hidden, and later responses never change
     * visibility.
     */
    boolean isFirstLoad = true;

    @Override
    public void onRefresh() {
        // The flag is set on the adapter's page bean before the request goes out, because setData
        // reads it later to choose between replacing and appending.
        mExchangeListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mExchangeListAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances before the request. A failed load-more steps it back in showErrorTip.
        currentPage++;
        getData();
    }

    @Override
    public void returnExchangeList(ExchangeBean exchangeBean) {
        Log.e(TAG,"爱豆兑奖记录界面-exchangeBean = "+exchangeBean);
        if (isFirstLoad) {
            isFirstLoad = false;
            if (exchangeBean.data.size() == 0) {
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                rl3.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(exchangeBean);
            }
        } else {

            setData(exchangeBean);
        }
    }

    private void setData(ExchangeBean exchangeBean) {
        List<ExchangeBean.Exchange> data = exchangeBean.data;
        // On refresh all rows are replaced. On load-more, a non-empty page is appended and an
        // empty page sets the footer to THE_END; for example, requesting page 4 when only 3 pages
        // exist ends paging.
        if (mExchangeListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            mExchangeListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mExchangeListAdapter.addAll(data);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public void showErrorTip(String msg) {
        // Only a load-more failure past page 1 steps back. A failed page 3 puts currentPage back
        // at 2, so the next load-more asks for page 3 again. Refresh failures leave the page
        // unchanged.
        if (!mExchangeListAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ivBack, irecyclerView and the other view fields, plus the back-button click,
        // through ExchangeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Called by the back icon's click listener; it closes the activity.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }
}
