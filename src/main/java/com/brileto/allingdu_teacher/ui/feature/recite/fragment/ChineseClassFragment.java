/*
 * Shows a paged, pull-to-refresh course list whose kind comes from the READ_TYPE argument. Type 1
 * uses the course adapter with an empty free flag; any other type sets the flag to "1" and uses
 * the free adapter. returnChineseClass replaces rows on a refresh and appends a page on load-more.
 * currentPage is shared state: refresh resets it to 1, load-more raises it before the request, and
 * a failed load-more lowers it again.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;
import com.brileto.allingdu_teacher.ui.feature.recite.adapter.ChineseClasseAdapter;
import com.brileto.allingdu_teacher.ui.feature.recite.adapter.FreeAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ChineseClassFragment extends BaseFragment<ChineseClassPresenter, ChineseClassModel>
        implements ChineseClassContract.View, OnRefreshListener, OnLoadMoreListener {
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The saved token is read before getData, which sends the first request with it.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // Without arguments, mType stays 0, which takes the free-course branch.
        if (getArguments() != null) {
            mType = getArguments().getInt("READ_TYPE");
            Log.e(TAG, "mType = " + mType);
            LogUtils.loge("传过来的type" + mType);
        }
        getData();
        irecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Builds a new adapter over the shared datas list, attaches it and requests the current page.
     * It runs on first load and on every refresh, so each refresh replaces the attached adapter.
     */
    private void getData() {
        if (mType == 1) {
            mAdapter = new ChineseClasseAdapter(getActivity(), datas);  //国学经典
            irecyclerView.setAdapter(mAdapter);
            // isFree stays empty on this branch, so the request carries an empty free flag along
            // with the same fixed value 10 that onLoadMore sends.
            mPresenter.ChineseClassRequest(new ChineseClassBean(mToken, currentPage, Integer.parseInt("10"), isFree, mType));
        } else { // 免费课程
            // Setting isFree to "1" is what makes returnChineseClass, onRefresh, onLoadMore and
            // showErrorTip pick freeAdapter instead of mAdapter.
            isFree = "1";
            freeAdapter = new FreeAdapter(getActivity(), datas);
            irecyclerView.setAdapter(freeAdapter);
            mPresenter.ChineseClassRequest(new ChineseClassBean(mToken, currentPage, Integer.parseInt("10"), isFree, mType));
        }
    }


    IRecyclerView irecyclerView;
    private String mToken;
    private List<ChineseClass.ChineseClassData> datas = new ArrayList<>();
    private int currentPage = 1;
    private MultiItemRecycleViewAdapter mAdapter;
    private FreeAdapter freeAdapter;
    /**
     * "1" selects the free-course adapter throughout; any other value selects mAdapter.
     */
    private String isFree = "";

    private static final String TAG = "ChineseClassFragment";
    int mType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chineseclass;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 装载数据
     *
     * @param chineseClass
     */
    @Override
    public void returnChineseClass(ChineseClass chineseClass) {
        Log.e(TAG, "免费课程 chineseClass= " + chineseClass);
        // On a refresh, all rows are replaced and the spinner ends. Otherwise, a non-empty page is
        // appended and the footer hidden, while an empty page sets the footer to THE_END.
        if (isFree.equals("1")) {
            List<ChineseClass.ChineseClassData> lives = chineseClass.data.typeList;
            if (freeAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                freeAdapter.replaceAll(lives);
            } else {
                if (lives.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    freeAdapter.addAll(lives);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            List<ChineseClass.ChineseClassData> lives = chineseClass.data.typeList;
            if (mAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                mAdapter.replaceAll(lives);
            } else {
                if (lives.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(lives);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (isFree.equals("1")) {
            Log.e(TAG, "isFree 1 = " + isFree);
            // The refresh flag is set and the page reset to 1 before getData requests the first
            // page again.
            freeAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getData();
        } else {
            Log.e(TAG, "isFree 0 = " + isFree);
            mAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getData();
        }
    }

    @Override
    public void onLoadMore(View view) {
        // The adapter stays, so the next page is appended to the rows already shown.
        (isFree.equals("1") ? freeAdapter : mAdapter).getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request, so from page 1 this asks for page 2.
        currentPage++;
        mPresenter.ChineseClassRequest(new ChineseClassBean(mToken, currentPage, 10, isFree, mType));
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Any failure ends the refresh spinner, but only a failed load-more past the first page
        // rolls back. For example, a failed request for page 3 sets currentPage back to 2 and
        // shows the error footer, so the next load-more asks for page 3 again.
        irecyclerView.setRefreshing(false);
        if (!(isFree.equals("1") ? freeAdapter : mAdapter).getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void showLoading(String msg) {

    }
}
