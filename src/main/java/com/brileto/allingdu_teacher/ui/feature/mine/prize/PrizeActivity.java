/*
 * Paged prize list with the user's aidou balance. initView wires the list, reads the token from SP
 * and loads page 1 of 10 items; pull to refresh resets to page 1 and load-more increments
 * currentPage, both through getData and PrizePresenter. The adapter's page bean records whether
 * the pending request is a refresh, and returnPrize and showErrorTip branch on it: a refresh
 * replaces the rows, while a later page appends or marks the end. A "refresh_gift" event also
 * triggers a refresh.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.prize;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetPrizeBean;
import com.brileto.allingdu_teacher.bean.PrizeCenter;
import com.brileto.allingdu_teacher.ui.feature.classmanager.ClassManagerAdapter;
import com.brileto.allingdu_teacher.ui.feature.exchange.ExchangeActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 奖品中心: the balance and the goods that aidou buy, paged. The balance is kept in SP "aidounum"
 * for the gift detail screen.
 */
public class PrizeActivity extends BaseActivity<PrizePresenter, PrizeModel> implements PrizeContract.View,
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    TextView tvAidouNum;
    IRecyclerView irecyclerView;
    private ClassManagerAdapter mAdapter;
    /**
     * Backing list handed to the adapter; rows change through the adapter's replaceAll and addAll.
     */
    private List<PrizeCenter.GoodsList> datas = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int currentPage = 1;
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvAidouNum = (TextView) findViewById(R.id.tv_aidou_num);
        irecyclerView = (IRecyclerView) findViewById(R.id.irecyclerView);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_exchange_record).setOnClickListener(this);
        // Read once, so a token changed later is not picked up by this screen.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ClassManagerAdapter(this, datas);
        irecyclerView.setAdapter(mAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // An exchange changes the balance, so the first page is loaded again.
        mRxManager.on("refresh_gift", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                onRefresh();
            }
        });
        getData();
    }

    private void getData() {
        // Each request asks for page currentPage with 10 items. A short page does not end the
        // list; only an empty page does.
        mPresenter.prizeRequest(new GetPrizeBean(mToken, currentPage, 10));
    }

    @Override
    public void returnPrize(PrizeCenter prizeCenter) {
        // With no data the response is dropped, and neither the balance nor the list changes.
        if (prizeCenter.data == null) {
            return;
        }
        SPUtils.setSharedIntData(mContext, "aidounum", prizeCenter.data.integralCount);
        tvAidouNum.setText("我的爱豆:" + prizeCenter.data.integralCount);
        List<PrizeCenter.GoodsList> goods = prizeCenter.data.goodsList;
        // The flag was set by onRefresh or onLoadMore before the request went out. Example: after
        // two load-mores currentPage is 3 and the flag is false, so 10 returned goods are appended
        // and the footer hidden, while an empty page 3 shows the end footer instead.
        if (mAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            mAdapter.replaceAll(goods);
        } else if (goods.size() > 0) {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.addAll(goods);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so that returnPrize replaces the rows instead of appending them.
        mAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request; showErrorTip steps it back if that page fails.
        currentPage++;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange_record:
                startActivity(ExchangeActivity.class);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more rolls back. With currentPage at 4 the failure sets it to 3, so
        // the next load-more asks for page 4 again. A failed refresh stays on page 1.
        if (!mAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        ToastUitl.showShort(msg);
    }
}
