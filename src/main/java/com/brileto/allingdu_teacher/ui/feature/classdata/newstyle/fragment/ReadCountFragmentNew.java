/*
 * Shows a paged list of class reading data in a pull-to-refresh recycler view. Pages are requested
 * through the presenter's getClassData with the stored token and class id, the TYPE argument and a
 * page size of 10. Results come back through returnClassData or showErrorTip. onResume and
 * onRefresh set the adapter's page-bean refresh flag and onLoadMore clears it; setData reads the
 * flag to decide whether to replace or append. currentPage tracks the page last asked for.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadCount;
import com.brileto.allingdu_teacher.bean.ReadCountDataBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.ui.feature.classdata.finalversion.adapter.ClassDataAdapter;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.ReadCountContractNew;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.ReadCountModelNew;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.ReadCountPresenterNew;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReadCountFragmentNew extends BaseFragment<ReadCountPresenterNew,ReadCountModelNew>
        implements ReadCountContractNew.View, OnRefreshListener,OnLoadMoreListener {
    /**
     * classId and token are read from shared preferences in initView, and classId is read again
     * whenever the refresh_classData event arrives.
     */
    String classId;
    String token;
    /**
     * One-based page counter: onLoadMore raises it before requesting, and showErrorTip lowers it
     * again when a load-more fails.
     */
    int currentPage = 1;
    IRecyclerView irecyclerView;
    private ClassDataAdapter classDataAdapter;
    RelativeLayout rlEmpty;
    int type;

    private List<ReadCount.Data> data = new ArrayList<>();



    @Override
    public void initPresenter() {

        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {

        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        classId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classDataAdapter = new ClassDataAdapter(getActivity(),data);
        irecyclerView.setAdapter(classDataAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // On a refresh_classData event the class id is re-read from preferences before onRefresh,
        // so the reload uses whatever CLASS_ID is stored at that moment.
        mRxManager.on("refresh_classData", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                classId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
                onRefresh();
            }
        });
    }


    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_classdata;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {

        super.onResume();
        // TYPE is re-read and data is requested on every resume, so coming back to the fragment
        // reloads the list from page 1.
        if (getArguments() != null){
            type = getArguments().getInt("TYPE");
            LogUtils.loge("ReadCountFragmentNormal1 type",type);
        }
        // Resets to a first-page refresh and hides the footer, so the answer replaces the list
        // instead of being appended.
        classDataAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        getData();
    }

    private void getData(){

        // The page size is sent as the string 10, and type stays 0 until a TYPE argument has been
        // read in onResume.
        mPresenter.getClassData(new ReadCountDataBean(token,currentPage,classId,type,"10"));
    }

    @Override
    public void showErrorTip(String msgStr) {
        irecyclerView.setRefreshing(false);
        // Only a failed load-more rolls back. If page 3 fails, currentPage returns to 2 and the
        // footer shows ERROR, so the next load-more asks for page 3 again. A failed refresh only
        // stops the spinner.
        if (!classDataAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage -= 1;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnTeacherClass(TeacherClassBean model) {

    }

    @Override
    public void returnClassData(BaseResponse teacherClassBean) {
        if (teacherClassBean.success()) {
            Gson gson = new Gson();
            // The response's data is written back to JSON and parsed with a TypeToken, which turns
            // it into a typed List of ReadCount.Data whatever its in-memory form.
            List<ReadCount.Data> list = gson.fromJson(gson.toJson(teacherClassBean.data), new TypeToken<List<ReadCount.Data>>() {}.getType());
            setData(list);
        } else {
            // An unsuccessful response is handled like a network error and passes on the server's
            // message.
            showErrorTip(teacherClassBean.getRspMsg());
        }

    }

    @Override
    public void onRefresh() {

        // Does nothing while the recycler view is not bound.
        if (irecyclerView != null) {
            classDataAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getData();

        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {

        if (irecyclerView != null) {
            // With the refresh flag false, setData appends this page instead of replacing the
            // list.
            classDataAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage += 1;
            getData();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds irecyclerView and rlEmpty onto the view returned by the base class.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    protected void onInvisible() {

    }

    private void setData(List<ReadCount.Data> data){
        // A refresh replaces the list even when the page is empty, which clears it. A load-more
        // appends a non-empty page, or replaces the list on page 1. An empty load-more page shows
        // THE_END and leaves the list unchanged.
        if (classDataAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            classDataAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                if (currentPage ==1){
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    classDataAdapter.replaceAll(data);
                }else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    classDataAdapter.addAll(data);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }



}
