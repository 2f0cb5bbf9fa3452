/*
 * Shows the teacher's classes as a paged, pull-to-refresh list, with an empty-state panel when the
 * first response has no classes. The refresh and load-more callbacks set the adapter page bean's
 * refresh flag and currentPage. getData then asks the presenter for that page of ten. The answer
 * comes back through returnHomeSchool, and failures come through showErrorTip. Both read the same
 * flag to decide between replacing and appending, so the flag must be set before each request.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetHomeSchoolBean;
import com.brileto.allingdu_teacher.bean.HomeSchool;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSchoolFragment extends BaseFragment<HomeSchoolPresenter, HomeSchoolModel> implements
        HomeSchoolContract.View ,OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "HomeSchoolFragment";
    /**
     * Page to request next: it starts at 1, is reset to 1 by refresh, is incremented by load-more,
     * and is stepped back when a load-more fails.
     */
    private int currentPage = 1;
    HomeSchoolAdapter homeSchoolAdapter;
    List<HomeSchool.HomeSchoolData> datas = new ArrayList<>();
    private String mToken;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * True until the first response arrives; only that response can switch the screen to the
     * empty-state panel.
     */
    boolean isFirstLoad=true;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView() {
        // The token is read once here and reused for every page request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeSchoolAdapter = new HomeSchoolAdapter(getActivity(), datas);
        irecyclerView.setAdapter(homeSchoolAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 as a refresh each time the fragment resumes, without a loading
        // dialog.
        onRefresh();
    }
    private void getData(boolean showDialog) {
        // Each request carries the stored token, the current page and a page size of 10; the
        // dialog flag goes on to the presenter's subscriber.
        mPresenter.getHomeSchool(new GetHomeSchoolBean(mToken, currentPage, Integer.parseInt("10")), showDialog);
    }
    @Override
    protected void initData() {

    }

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
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        irecyclerView.setRefreshing(false);
        // Only a failed load-more is rolled back. If page 3 fails, currentPage returns to 2, so
        // the next load-more asks for page 3 again, and the footer shows its error state. A failed
        // refresh only stops the spinner.
        if (!homeSchoolAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void returnHomeSchool(HomeSchool homeSchool) {
        Log.e("HomeSchoolFragment","homeSchool = "+homeSchool);
        if (isFirstLoad){
            isFirstLoad=false;
            // An empty first response hides the list and shows rlEmpty instead.
            if (homeSchool.data.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
                irecyclerView.setRefreshing(false);
            } else {
                List<HomeSchool.HomeSchoolData> list = homeSchool.data;
                // A refresh replaces the whole list. A load-more appends, and an empty page marks
                // the footer as the end.
                if (homeSchoolAdapter.getPageBean().isRefresh()) {
                    irecyclerView.setRefreshing(false);
                    homeSchoolAdapter.replaceAll(list);
                } else {
                    if (list.size() > 0){
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        homeSchoolAdapter.addAll(list);
                    } else {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }

                }
            }
        } else {
            List<HomeSchool.HomeSchoolData> list = homeSchool.data;
            // After the first response, a non-empty refresh brings the list back from the empty
            // panel. An empty refresh clears the adapter without showing the panel again.
            if (homeSchoolAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                if (list.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    irecyclerView.setVisibility(View.VISIBLE);
                }
                homeSchoolAdapter.replaceAll(list);
            } else {
                if (list.size() > 0){
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    homeSchoolAdapter.addAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        }

    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that returnHomeSchool and showErrorTip treat the
        // answer as a refresh.
        homeSchoolAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData(false);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        homeSchoolAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request so the next page is asked for; showErrorTip undoes this
        // on failure.
        currentPage++;
        getData(false);
    }
}
