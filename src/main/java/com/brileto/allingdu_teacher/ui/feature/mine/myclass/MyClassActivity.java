/*
 * Shows a paged, pull-to-refresh list of class entries. initView reads the stored token, sets up
 * the adapter and list listeners, and requests page 1. The presenter hands each reply to
 * returnMyClass, and setData then uses the adapter's page-bean refresh flag to choose between
 * replacing and appending rows. onRefresh and onLoadMore set that flag and currentPage before
 * calling getData, so the flag must be set before each request for its reply to be placed
 * correctly.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myclass;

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
import com.brileto.allingdu_teacher.bean.GetMyClassBean;
import com.brileto.allingdu_teacher.bean.MyClass;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyClassActivity extends BaseActivity<MyClassPresenter, MyClassModel> implements MyClassContract.View,
        OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "MyClassActivity";
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlToolbar;
    IRecyclerView irecyclerView;
    private String mToken;
    /**
     * Page number sent with each request; onRefresh resets it to 1 and onLoadMore raises it by one
     * before requesting.
     */
    private int currentPage = 1;
    MyClassAdapter myClassAdapter;
    /**
     * Backing list handed to the adapter, which adds to or replaces its contents.
     */
    List<MyClass.Data> datas = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The token stored under "TOKEN" in shared preferences is sent with every class request.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        myClassAdapter = new MyClassAdapter(this, datas);

        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myClassAdapter = new MyClassAdapter(this, datas);
        irecyclerView.setAdapter(myClassAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // The initial load asks for page 1.
        getData();
    }

    private void getData() {
        // The page size is fixed at 10, because parseInt("10") yields 10.
        mPresenter.getMyClassRequest(new GetMyClassBean(mToken, currentPage, Integer.parseInt("10")));
    }

    @Override
    public void returnMyClass(MyClass mc) {
        Log.e(TAG, "我的班级-myClass = " + mc);
        setData(mc);
    }

    /**
     * The load-more path reads data.size(), so a reply there must carry non-null data.
     */
    private void setData(MyClass mc) {
        List<MyClass.Data> data = mc.data;
        // After onRefresh the flag is true and the rows are replaced. After onLoadMore it is
        // false, so 10 new items are appended with the footer hidden, while 0 items set the footer
        // to THE_END.
        if (myClassAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            myClassAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                myClassAdapter.addAll(data);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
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
     * Left empty, and MyClassPresenter's error path only logs, so failed requests show nothing on
     * this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myclass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds fields through MyClassActivity_ViewBinding, which also wires iv_back clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * Called by the binding when iv_back is clicked, and closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The flag is set before the request so setData replaces the list rather than appending
        // page 1 to it.
        myClassAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irecyclerView.setRefreshing(true);
        getData();
    }


    /**
     * 加载更多
     *
     * @param loadMoreFooterView
     */
    @Override
    public void onLoadMore(View loadMoreFooterView) {
        // When the footer reports it cannot load more, nothing is requested and currentPage is
        // left unchanged.
        if (!((LoadMoreFooterView) loadMoreFooterView).canLoadMore()) {
            return;
        }
        myClassAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        currentPage++;
        getData();
    }

}
