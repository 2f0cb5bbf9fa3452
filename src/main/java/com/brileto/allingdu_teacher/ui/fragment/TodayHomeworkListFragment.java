/*
 * Shows today's homework as a list loaded 10 items per request, with pull-to-refresh, load-more
 * and a confirm dialog for deleting one item. initView reads the token and class id, asks for page
 * 1, attaches the adapter over datas and subscribes to two bus events. "refresh_homework" reloads
 * from page 1, and "remove_todayHomework" stores the target item and opens the dialog. Presenter
 * replies land in returnReciteTask, returnRemoveHomework or showErrorTip. These read the shared
 * currentPage, loadingMore and the adapter's refresh flag to decide whether to replace the rows,
 * append them or roll back the page.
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
import com.brileto.allingdu_teacher.ui.adapter.TodayHomeworkListAdapter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskContract;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.CenterDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TodayHomeworkListFragment extends BaseFragment<ReciteTaskPresenter, ReciteTaskModel> implements ReciteTaskContract.View, OnRefreshListener, OnLoadMoreListener, CenterDialog.OnCenterItemClickListener {


    String mToken;
    /**
     * Class id kept as text and parsed with Integer.parseInt for every request; an empty
     * preference becomes "0", but any other non-numeric value would throw NumberFormatException.
     */
    String mDefaultClassId;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    TodayHomeworkListAdapter reciteTaskAdapter;

    /**
     * The page counter is 1-based. onLoadMore increments it before requesting. showErrorTip
     * decrements it after a failed load-more. Refresh, delete and the refresh event reset it to 1.
     */
    int currentPage = 1;
    List<ReciteTask.Data> datas = new ArrayList<>();
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    CenterDialog centerDialog;
    /**
     * readId and position are stored by the remove event and used only after the user confirms.
     * readId goes into the delete request and position picks the adapter row.
     */
    String readId;
    int position;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_todayhomeworklist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    String mType;
    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        mDefaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        // Falls back to "0" so the later Integer.parseInt does not fail on an empty string.
        if (StringUtil.isEmpty(mDefaultClassId)) {
            mDefaultClassId = "0";
        }

        if (getArguments() != null) {
            mType = getArguments().getString("READ_TYPE");
            LogUtils.loge("mType = " + mType);
        }
        LogUtils.loge("mDefaultClassId 0 = " + mDefaultClassId);
        getReciteTask(false);

        // Only the cancel and confirm ids are wired as clickable; both clicks arrive in
        // OnCenterItemClick.
        centerDialog = new CenterDialog(getActivity(), R.layout.dialog_delete_homework, new int[]{R.id.dialog_cancel, R.id.dialog_sure});
        centerDialog.setOnCenterItemClickListener(this);

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reciteTaskAdapter = new TodayHomeworkListAdapter(getActivity(), datas);
        irecyclerView.setAdapter(reciteTaskAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // The Boolean payload is ignored. The class id is re-read because the stored preference
        // may differ from the value read in initView.
        mRxManager.on("refresh_homework", new Action1<Boolean>() {
            @Override
            public void call(Boolean isVisible) {
                currentPage = 1;
                mDefaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
                if (StringUtil.isEmpty(mDefaultClassId)) {
                    mDefaultClassId = "0";
                }
                getReciteTask(false);
            }
        });
        mRxManager.on("remove_todayHomework", new Action1<RemoveTran>() {
            @Override
            public void call(RemoveTran removeTran) {
                // Only one pending removal is kept; a second event before confirming overwrites
                // readId and position.
                readId = removeTran.readId;
                position = removeTran.position;
                centerDialog.show();
            }
        });
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    @Override
    protected void initData() {

    }

    private void getReciteTask(boolean showDialog) {
        LogUtils.loge("刷新列表参数 0 = " + mDefaultClassId + " , " + mType);
        // The page size is fixed at 10 and mType comes from the "READ_TYPE" argument, so it is
        // null when no arguments were given. Every call in this class passes showDialog as false.
        mPresenter.getReciteTask(new GetAllReadingBean(mToken, Integer.parseInt(mDefaultClassId), currentPage, Integer.parseInt("10"), mType), showDialog);
    }

    @Override
    public void returnReciteTask(ReciteTask reciteTask) {
        LogUtils.loge("今日作业列表 = " + reciteTask);
        // Cleared on every reply, so an error arriving later does not roll back a page that
        // already loaded.
        loadingMore = false;
        // An empty first page shows the empty view and clears the adapter contents;
        // later pages always go through setData.
        if (currentPage == 1) {
            // reciteTask.data must be non-null; an empty first page swaps the list for the empty
            // view.
            if (reciteTask.data.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
                irecyclerView.setRefreshing(false);
                reciteTaskAdapter.replaceAll(reciteTask.data);
            } else {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(reciteTask);
            }
        } else {
            setData(reciteTask);
        }
    }

    @Override
    public void returnAllClass(AllClass allClass) {

    }

    @Override
    public void returnRemoveHomework(BaseResponse removeHomework) {
        if (removeHomework.success()) {
            ToastUitl.showShort(removeHomework.getRspMsg());
            // The posted position is 2 ahead of the adapter index, e.g. position 5 removes item 3.
            // The list is then reloaded from page 1.
            reciteTaskAdapter.removeAt(position - 2);
            currentPage = 1;
            getReciteTask(false);
        } else {
            ToastUitl.showShort(removeHomework.getRspMsg());
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more undoes its increment, e.g. a failure while loading page 3 sets
        // currentPage back to 2, so the next load-more asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        // The refresh spinner is stopped on every failure, whether or not a load-more was pending.
        irecyclerView.setRefreshing(false);
    }

    /**
     * True from onLoadMore until the next list reply or error; showErrorTip reads it to tell a
     * failed load-more from other failures.
     */
    private boolean loadingMore;

    @Override
    public void showLoading(String title) {

    }

    private void setData(ReciteTask reciteTask) {
        List<ReciteTask.Data> temp = reciteTask.data;
        // The refresh flag is set by onRefresh and cleared by onLoadMore. When it is set, the rows
        // are replaced even by an empty list.
        if (reciteTaskAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            reciteTaskAdapter.replaceAll(temp);
        } else {
            // An empty page reached by load-more shows the end footer and leaves currentPage at
            // the advanced value; a non-empty page 1 replaces the rows, while later pages append.
            if (temp.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reciteTaskAdapter.replaceAll(temp);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reciteTaskAdapter.addAll(temp);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the adapter as refreshing so setData replaces the rows instead of appending.
        reciteTaskAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getReciteTask(false);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clears the refresh flag so setData appends the next page or shows the end footer.
        reciteTaskAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadingMore = true;
        currentPage++;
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
                // The token comes from AppApplication and readId from the last remove event; the
                // outcome arrives in returnRemoveHomework.
                mPresenter.removeHomework(new DeleteTaskBean(AppApplication.getToken(),readId));
                break;
        }
    }
}
