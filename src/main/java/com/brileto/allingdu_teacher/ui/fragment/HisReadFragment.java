/*
 * Shows a paged list of past reading tasks for the class id saved in shared preferences under
 * "CLASS_ID", ten per page. Each load goes through the presenter's hisTaskRequest, and the reply
 * arrives in returnHisTask. The adapter's page-bean refresh flag, set just before each request,
 * tells that callback whether to replace every row or append. Event-bus subscriptions reload the
 * list, start a delete, or change a task's end date. The fields readId, position, date and helper
 * carry an event's context to the presenter callback that later answers it.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisTaskBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.bean.WelcomeBean;
import com.brileto.allingdu_teacher.ui.adapter.HisTaskAdapter;
import com.brileto.allingdu_teacher.ui.main.contract.WorkManageContract;
import com.brileto.allingdu_teacher.ui.main.model.WorkManageModel;
import com.brileto.allingdu_teacher.ui.main.presenter.WorkManagePresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HisReadFragment extends BaseFragment<WorkManagePresenter, WorkManageModel> implements WorkManageContract.View, OnRefreshListener, OnLoadMoreListener,View.OnClickListener {




    /**
     * One-based page number, sent as a string: it is reset to 1 on every reload and incremented
     * before each load-more request.
     */
    public int currentPage = 1;
    IRecyclerView mIRecyclerView;
    RelativeLayout rl_empty;
    private HisTaskAdapter mHisTaskAdapter;
    /**
     * Backing list handed to the adapter; returnHisTask declares a local of the same name, so its
     * rows reach the list only through replaceAll and addAll.
     */
    private List<HisTaskBean.HisTask> data= new ArrayList<>();
    /**
     * Set by the "remove" event and read later by the delete confirmation and by returnRemove, so
     * a second event before the reply overwrites them.
     */
    private String readId ;
    private int position;
    /**
     * Set by the "choose_time" event, then used by returnChangeTime to write the new date into
     * that row's view.
     */
    private String date;
    private ViewHolderHelper helper;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hisreadfragment;
    }

    @Override
    protected void initView() {
        // Page 1 is requested before initRecy creates the adapter, but returnHisTask dereferences
        // mHisTaskAdapter, so the reply must arrive after initRecy has run.
        mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(),SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));
        initRecy();

    }

    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mHisTaskAdapter = new HisTaskAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mHisTaskAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

        initRx();

    }

    private void initRx() {
        // A delete first asks the server whether the task may be removed; returnJudge shows the
        // confirmation or refusal, and only a confirmed delete calls removeRequest.
        mRxManager.on("remove", new Action1<RemoveTran>() {
            @Override
            public void call(RemoveTran o) {
                readId = o.readId;
                position = o.position;
                mPresenter.judgeRequest(new GetTaskBean(AppApplication.getToken(),readId));
            }
        });
        mRxManager.on("choose_time", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {

                // Keeps the text before the first "/" and appends a midnight time, so a value
                // "X/Y" becomes "X 00:00:00".
                date = tranBean.date.split("/")[0]+" "+"00:00:00";
                LogUtils.loge("结束时间"+date);
                // This local shadows the readId field, so a date change leaves the pending-delete
                // id untouched.
                String readId = tranBean.readId;
                helper = tranBean.helper;
                mPresenter.changeTimeRequest(new ChangeDateBean(AppApplication.getToken(),readId,date));
            }
        });
        // Reloads page 1 in replace mode; "check_publish1" below does exactly the same.
        mRxManager.on("check_publish", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mHisTaskAdapter.getPageBean().setRefresh(true);
                currentPage=1;
                mIRecyclerView.setRefreshing(true);
                mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(),SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));
            }
        });
        mRxManager.on("check_publish1", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mHisTaskAdapter.getPageBean().setRefresh(true);
                currentPage=1;
                mIRecyclerView.setRefreshing(true);
                mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(),SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));
            }
        });
        //发布任务 成功
        mRxManager.on("publish_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Rows are cleared at once so the old list is not shown while the reload is
                // pending.
                data.clear();
                mHisTaskAdapter.notifyDataSetChanged();
                mHisTaskAdapter.getPageBean().setRefresh(true);
                currentPage=1;
                mIRecyclerView.setRefreshing(true);
                mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(),SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));
            }
        });
        //切换
        mRxManager.on("change_classId", new Action1<String>() {
            @Override
            public void call(String s) {
                data.clear();
                mHisTaskAdapter.notifyDataSetChanged();
                // Resets to page 1 and sets the adapter's refresh flag so the page replaces every row.
                mHisTaskAdapter.getPageBean().setRefresh(true);
                currentPage=1;
                // The class id is read again from shared preferences; the event's string s is not
                // used.
                mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(),SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onRefresh() {
        // The refresh flag must be set before the request because returnHisTask reads it to choose
        // replaceAll over addAll.
        mHisTaskAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));
    }

    @Override
    public void onLoadMore(View view) {
        mHisTaskAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request and the flag is cleared, so the reply is
        // appended.
        currentPage++;
        mPresenter.hisTaskRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"),currentPage+"","10"));
    }

    @Override
    public void showLoading(String title) {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msgStr) {

    }
    @Override
    public void returnWelcome(WelcomeBean info) {

    }
    @Override
    public void returnTeacheClass(TeacherClassBean bean) {

    }

    @Override
    public void returnHisTask(HisTaskBean bean) {

        List<HisTaskBean.HisTask> data = bean.data;
        LogUtils.loge("返回的历史任务数据"+bean.toString());
        // In refresh mode an empty page hides the list and shows the empty layout; a non-empty one
        // restores the list.
        if (mHisTaskAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mHisTaskAdapter.replaceAll(data);
            if (data.size() <= 0) {
                //为空
                mIRecyclerView.setVisibility(View.INVISIBLE);
                rl_empty.setVisibility(View.VISIBLE);

            } else {
                mIRecyclerView.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
        } else {
            // In load-more mode an empty page sets the footer to THE_END, while a non-empty page
            // is appended and the footer hidden.
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mHisTaskAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnJudge(BaseResponse info) {
        // Only "YES" and "NO" lead to a dialog; any other value shows nothing.
        String yes = info.data.toString();
        LogUtils.loge("返回的是否删除结果"+yes);
        if (yes.equals("YES")) {
            new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示")
                    .setMessage("确定删除该条阅读任务吗?删除后相关记录将不再保存")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the readId field when the button is pressed, not when the
                            // dialog was built.
                            mPresenter.removeRequest(new GetTaskBean(AppApplication.getToken(),readId));
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else if (yes.equals("NO")) {
            new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示")
                    .setMessage("抱歉!当前阅读任务已产生阅读记录,不可删除!")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        }

    }

    @Override
    public void returnIsFinish(JudgeResult info) {

    }

    @Override
    public void returnAwardInfo(BaseResponse<List<String>> info) {
    }

    @Override
    public void returnIsAuto(BaseResponse<Boolean> info) {

    }

    @Override
    public void returnRemove(BaseResponse info) {
        // The event's position is two above the adapter's row index, so a position of 5 removes
        // row 3.
        mHisTaskAdapter.removeAt(position -2);
    }

    @Override
    public void returnChangeTime(BaseResponse info) {
        LogUtils.loge("修改时间返回结果"+info.toString());
        if (info.success()) {
            // helper is the row holder that came with the last "choose_time" event; only the part
            // of date before the space is shown, so "X 00:00:00" displays as "X".
            TextView tv_end_time = helper.getView(R.id.tv_end_time);
            tv_end_time.setText(date.split(" ")[0]);
        }
    }

    @Override
    public void returnShare(MyShare share) {

    }

    @Override
    public void returnRollActivity(RollActivityBean info) {

    }

    @Override
    public void onClick(View v) {

    }
}
