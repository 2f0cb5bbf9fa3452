/*
 * Shows a paged list of homework tasks fetched through ReciteTaskPresenter, with pull-to-refresh,
 * load-more, an empty-state view and delete confirmation. initView reads the token and class id
 * from SPUtils, requests page one, and wires the adapter, listeners and RxManager events. Refresh
 * and load-more change currentPage and refetch, and returnReciteTask passes results to setData,
 * which either replaces or appends. A remove event stores readId and position and opens a dialog.
 * Confirming asks the presenter to delete, and returnRemoveHomework then drops the row and reloads
 * page one.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.ui.adapter.ContinuousHomeworkListAdapter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskContract;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.CenterDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ContinuousHomeworkListFragment extends BaseFragment<ReciteTaskPresenter, ReciteTaskModel> implements ReciteTaskContract.View, OnRefreshListener, OnLoadMoreListener, CenterDialog.OnCenterItemClickListener {

    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * mDefaultClassId must hold digits because getReciteTask parses it with Integer.parseInt; it
     * falls back to "0" whenever nothing is stored.
     */
    String mToken, mType, mDefaultClassId;

    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    /**
     * One-based page index: refresh and the refresh or delete paths reset it to 1, load-more adds
     * 1, and a failed load-more takes the 1 back.
     */
    int currentPage = 1;
    List<ReciteTask.Data> datas = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    ContinuousHomeworkListAdapter reciteTaskAdapter;
    CenterDialog centerDialog;
    /**
     * readId and position keep the last remove event's data from the moment the dialog opens until
     * the delete reply arrives; a newer event overwrites them.
     */
    String readId;
    int position;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_continuoushomeworklist;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more rolls the page back. For example, if page 3 fails, currentPage
        // returns to 2, so the next scroll asks for page 3 again. The refresh spinner is stopped
        // on any error.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        irecyclerView.setRefreshing(false);
    }

    /**
     * Set by onLoadMore, and cleared either by returnReciteTask on success or by showErrorTip on
     * failure.
     */
    private boolean loadingMore;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        mDefaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        // A missing class id becomes "0" so that the parse in getReciteTask has a number to read.
        if (StringUtil.isEmpty(mDefaultClassId)) {
            mDefaultClassId = "0";
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("READ_TYPE");
            LogUtils.loge("mType = " + mType);
        }
        LogUtils.loge("mDefaultClassId 1 = " + mDefaultClassId);
        getReciteTask(false);


        // The dialog's cancel and confirm buttons are reported to OnCenterItemClick, which this
        // fragment implements.
        centerDialog = new CenterDialog(getActivity(), R.layout.dialog_delete_homework, new int[]{R.id.dialog_cancel, R.id.dialog_sure});
        centerDialog.setOnCenterItemClickListener(this);
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reciteTaskAdapter = new ContinuousHomeworkListAdapter(getActivity(), datas);
        irecyclerView.setAdapter(reciteTaskAdapter);

        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // Any "refresh_homework" event, whatever its Boolean value, re-reads the stored class id
        // and reloads from page one.
        mRxManager.on("refresh_homework", new Action1<Boolean>() {
            @Override
            public void call(Boolean tran) {
                currentPage = 1;
                mDefaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
                if (StringUtil.isEmpty(mDefaultClassId)) {
                    mDefaultClassId = "0";
                }
                getReciteTask(false);
            }
        });


        // The event only records which task and row to remove and asks for confirmation; nothing
        // is deleted until the dialog's confirm button is pressed.
        mRxManager.on("remove_continuousHomework", new Action1<RemoveTran>() {
            @Override
            public void call(RemoveTran tran) {
                readId = tran.readId;
                position = tran.position;
                centerDialog.show();
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    @Override
    public void returnAllClass(AllClass allClass) {

    }

    private void getReciteTask(boolean type) {
        LogUtils.loge("刷新列表参数 1 = " + mDefaultClassId +" , "+  mType);
        // Requests pages of 10 tasks of type mType for the current class and page; the type flag
        // is passed to the presenter as given.
        mPresenter.getReciteTask(new GetAllReadingBean(mToken, Integer.parseInt(mDefaultClassId), currentPage, Integer.parseInt("10"), mType), type);
    }

    @Override
    public void returnReciteTask(ReciteTask reciteTasks) {
        LogUtils.loge("连续作业列表 = " + reciteTasks);
        loadingMore = false;
        // The empty-state view is decided only on page one, so an empty later page changes just
        // the footer inside setData.
        if (currentPage == 1) {
            if (reciteTasks.data.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
                setData(reciteTasks);
            } else {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(reciteTasks);
            }
        } else {
            setData(reciteTasks);
        }
    }

    @Override
    public void returnRemoveHomework(BaseResponse response) {
        // Both branches show the server's message; only a successful reply changes the list.
        if (response.success()) {
            ToastUitl.showShort(response.getRspMsg());
            // Removes the item locally first, then refetches the first page. position - 2 gives
            // the data index, e.g. event position 3 removes the second item.
            reciteTaskAdapter.removeAt(position - 2);
            currentPage = 1;
            getReciteTask(false);
        } else {
            ToastUitl.showShort(response.getRspMsg());
        }
    }

    private void setData(ReciteTask reciteTasks) {
        final List<ReciteTask.Data> newDatas = reciteTasks.data;
        // The adapter's refresh flag, set by onRefresh and cleared only by onLoadMore, picks the
        // branch. While it is set, every result replaces the list and stops the spinner, even
        // after an event-driven reload.
        if (reciteTaskAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            reciteTaskAdapter.replaceAll(newDatas);
        } else {
            // When not refreshing, a non-empty page one replaces the rows and a later page appends
            // them. For example, 10 items on page 2 are added after the first 10, while an empty
            // page 3 shows the THE_END footer.
            if (newDatas.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reciteTaskAdapter.replaceAll(newDatas);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reciteTaskAdapter.addAll(newDatas);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes setData append this page instead of replacing the list.
        reciteTaskAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadingMore = true;
        // The page is advanced before the request; showErrorTip undoes this if the request fails.
        currentPage += 1;
        getReciteTask(false);
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag makes setData replace the whole list with page one.
        reciteTaskAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getReciteTask(false);
    }

    @Override
    public void OnCenterItemClick(CenterDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                centerDialog.dismiss();
                break;
            case R.id.dialog_sure:
                centerDialog.dismiss();
                // The delete is sent with the token from AppApplication.getToken() and the readId
                // saved by the last remove event.
                mPresenter.removeHomework(new DeleteTaskBean(AppApplication.getToken(), readId));
                break;
        }
    }
}
