/*
 * Shows honor records in a pull-to-refresh list through TestAdapter. initView wires the toolbar
 * back button, reads the token, sets up the list and requests records. returnMyHonorRecord
 * branches on isFirstLoad: the first reply either shows the rl3 empty-state view or fills the
 * list, and later replies are judged by currentPage, which onRefresh and onLoadMore change before
 * each request.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myhonor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.MyHonor;
import com.brileto.allingdu_teacher.ui.feature.mine.myhonor.test.TestAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyHonorActivity extends BaseActivity<MyHonorPresenter, MyHonorModel> implements MyHonorContract.View,
        OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "MyHonorActivity";
    Toolbar toolbar;
    TextView tvNoArticle;
    RelativeLayout rl3;
    IRecyclerView irecyclerView;
    private String mToken;
    /**
     * Starts at 0; onRefresh sets it to 1 and onLoadMore increments it. It is read only when a
     * reply arrives.
     */
    int currentPage;
    private TestAdapter testAdapter;

    private List<MyHonor.MyHonorData> datas = new ArrayList<>();
    /**
     * Stays true until the first reply, which chooses between the empty state and the list.
     */
    boolean isFirstLoad = true;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        testAdapter = new TestAdapter(this, datas);
        irecyclerView.setAdapter(testAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        getData();


    }

    private void getData() {
        // Sends the token and 1 as the presenter's second argument.
        mPresenter.getMyHonor(mToken, 1);
    }

    @Override
    public void returnMyHonorRecord(MyHonor myHonor) {
        LogUtils.logd("myHonor = " + myHonor);

        // On the first reply, 0 items hide the list and show rl3, while 5 items are added to the
        // adapter and stop the spinner.
        if (isFirstLoad) {
            isFirstLoad = false;
            // myHonor.data is read without a null check, so replies must carry a list.
            if (myHonor.data.size() == 0) {
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                if (myHonor.data.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testAdapter.addData(myHonor.data);
                    irecyclerView.setRefreshing(false);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A non-empty refresh replaces the list. The request carries no page, so a load-more
            // reply, like an empty one, marks the footer as the end. Either stops the spinner.
            if (myHonor.data.size() > 0 && currentPage == 1) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                testAdapter.replaceAll(myHonor.data);
                irecyclerView.setRefreshing(false);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                irecyclerView.setRefreshing(false);
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Left empty, so request failures show nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myhonor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds toolbar, tvNoArticle, rl3 and irecyclerView through MyHonorActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // With currentPage at 1, a non-empty reply replaces the list; an empty one marks the end.
        // Both stop the spinner.
        currentPage = 1;
        getData();
    }


    /**
     * 加载更多
     *
     * @param loadMoreFooterView
     */
    @Override
    public void onLoadMore(View loadMoreFooterView) {
        // From the initial 0, the first load-more sets currentPage to 1, so its reply takes the
        // replace path; the next sets it to 2, and its reply marks the end.
        currentPage++;
        getData();
    }


}
