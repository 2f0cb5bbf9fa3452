/*
 * Lists the read-aloud tasks published for the class whose id is stored under CLASS_ID, ten per
 * page, with refresh, load-more and deletion. Every request goes through the presenter with the
 * app token, that class id, the page as a string and a size of 10. Results come back in
 * returnHisAloud, where the adapter's refresh flag decides between replacing and appending. Bus
 * events drive the rest: a class change or a successful publish reloads page 1, and a row's delete
 * button posts deleteAloud, which asks for confirmation before sending the delete request. A
 * confirmed delete removes the row in returnDelete and posts group_changed.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisAloudBean;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.ui.workmanage.activity.ChangeLeaderActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.ReadCountActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.WorkChangeActivity;
import com.brileto.allingdu_teacher.ui.workmanage.contract.HisAloudContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.HisAloudModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.HisAloudPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.WorkDetailDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HisAloudFragment extends BaseFragment<HisAloudPresenter, HisAloudModel> implements HisAloudContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc_his_aloud)
    IRecyclerView mIRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * One-based page number; it is reset to 1 on refresh, class change and publish, and
     * incremented by load-more.
     */
    private int currentPage = 1;
    /**
     * The list handed to the adapter; returnHisAloud reads its size to choose between the list and
     * the empty view.
     */
    private List<HisAloudBean.HisAloud> data = new ArrayList<>();
    private HisAloudAdapter mHisAloudAdapter;
    /**
     * readId and position are written by the deleteAloud handler and read later by the confirm
     * button and returnDelete, so a second deleteAloud that arrives before the response overwrites
     * them.
     */
    private String readId;
    private int position;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hisaloudfragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecy();
        // initRecy must run first, because the handlers below and returnHisAloud use the adapter
        // it creates.
        mPresenter.hisAloudRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"), "" + currentPage, "10"));

        mRxManager.on("change_classId", new Action1<String>() {
            @Override
            public void call(String s) {
                // A class change clears the list and restarts at page 1. The refresh flag is set
                // so that the result replaces the list instead of extending it.
                data.clear();
                mHisAloudAdapter.notifyDataSetChanged();
                mHisAloudAdapter.getPageBean().setRefresh(true);
                currentPage=1;
                mPresenter.hisAloudRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"), ""+currentPage, "10"));
            }
        });
        mRxManager.on("deleteAloud", new Action1<RemoveTran>() {
            @Override
            public void call(RemoveTran removeTran) {
                position = removeTran.position;
                readId = removeTran.readId;
                // The delete request is sent only from the positive button; cancelling just
                // dismisses the dialog and leaves the row in place.
                new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setTitle("温馨提示")
                        .setMessage("确定删除该条朗读任务吗?删除后相关记录将不再保存").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteTaskRequest(new DeleteTaskBean(AppApplication.getToken(), readId));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        mRxManager.on("workPublish_succeed",new Action1<Boolean>() {
            @Override
            public void call(Boolean bool) {
                // Same reset as for a class change: the list is emptied and page 1 is reloaded as
                // a refresh, this time after a task is published.
                data.clear();
                mHisAloudAdapter.notifyDataSetChanged();
                mHisAloudAdapter.getPageBean().setRefresh(true);
                currentPage=1;
                mPresenter.hisAloudRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"), ""+currentPage, "10"));
            }
        });
    }

    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // data is a field, so it is emptied here in case rows remain from an earlier view.
        data.clear();
        mHisAloudAdapter = new HisAloudAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mHisAloudAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        initRx();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnHisAloud(HisAloudBean hisAloudBean) {
        LogUtils.loge("返回的历史朗读数据为" + hisAloudBean.toString());
        List<HisAloudBean.HisAloud> listData = hisAloudBean.data;
        // A refresh result replaces the list and then toggles the empty view based on the new
        // size; a load-more result is appended only when it is non-empty, and an empty one sets
        // the footer to THE_END without touching the empty view.
        if (mHisAloudAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mHisAloudAdapter.replaceAll(listData);
            if (data.size() <= 0) {
                // INVISIBLE rather than GONE keeps the recycler view's layout space while the
                // empty view shows.
                mIRecyclerView.setVisibility(View.INVISIBLE);
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                mIRecyclerView.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
        } else {
            if (listData.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mHisAloudAdapter.addAll(listData);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnDelete(BaseResponse baseResponse) {
        LogUtils.loge("返回的删除结果为" + baseResponse.toString());
        // position is the row's layout position taken from deleteAloud; subtracting 2 turns it
        // into the adapter index, e.g. layout position 4 removes the item at index 2.
        mHisAloudAdapter.removeAt(position - 2);
        // group_changed is posted with true after the row is removed, for other listeners on the
        // bus.
        RxBus.getInstance().post("group_changed",true);

    }

    @Override
    public void onRefresh() {
        // The refresh flag is set before the request so that returnHisAloud replaces the list with
        // page 1.
        mHisAloudAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.hisAloudRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"), "" + currentPage, "10"));
    }

    @Override
    public void onLoadMore(View view) {
        // Clearing the flag makes returnHisAloud append this page; the page number is advanced
        // first, so the first load-more after a refresh asks for page 2.
        mHisAloudAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.hisAloudRequest(new GetTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CLASS_ID"), "" + currentPage, "10"));
    }

    private void initRx() {


    }

    /**
     * Single-type adapter: every row uses item_hisaloud and view type 0. Row buttons open other
     * screens or post events, and the deletion itself is left to the fragment through the
     * deleteAloud event.
     */
    public class HisAloudAdapter extends MultiItemRecycleViewAdapter<HisAloudBean.HisAloud> {


        public HisAloudAdapter(Context context, List<HisAloudBean.HisAloud> datas) {
            super(context, datas, new MultiItemTypeSupport<HisAloudBean.HisAloud>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_hisaloud;
                }

                @Override
                public int getItemViewType(int position, HisAloudBean.HisAloud hisAloud) {
                    return 0;
                }
            });
        }


        @Override
        public void convert(final ViewHolderHelper helper, final HisAloudBean.HisAloud hisAloud) {
            // Shows the text before the first space of createDate followed by the week, e.g.
            // createDate "A B" and week "W" give "A W"; createDate must not be null.
            helper.setText(R.id.tv_date, hisAloud.createDate.split(" ")[0] + " " + hisAloud.week);
            helper.setText(R.id.tv_content, hisAloud.content);

            final TextView tv_content = helper.getView(R.id.tv_content);
            // Rows are recycled, so any listener left from a previous item is cleared before the
            // click behaviour is decided again.
            tv_content.setOnClickListener(null);
            // The line count is only known after layout, so the check runs just before the first
            // draw, and the listener removes itself so that it runs once per bind.
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Only content longer than four lines becomes clickable, and a click opens the
                    // full text in a dialog.
                    if (tv_content.getLineCount() > 4) {
                        tv_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WorkDetailDialog.showDialogForLoading((Activity) mContext, true, hisAloud.content);

                            }
                        });
                    }
                    // Returning false cancels the current draw pass.
                    return false;
                }
            });
            helper.setOnClickListener(R.id.tv_change_leader, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChangeLeaderActivity.class);
                    mContext.startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.tv_change_work, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WorkChangeActivity.class);
                    // The edited task is identified by its id under the taskId extra.
                    intent.putExtra("taskId",hisAloud.id);
                    mContext.startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.tv_read_count, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReadCountActivity.class);
                    mContext.startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the layout position and task id instead of deleting here, so the
                    // fragment can confirm first and later use the position in returnDelete.
                    RxBus.getInstance().post("deleteAloud", new RemoveTran(helper.getLayoutPosition(), hisAloud.id));
                }
            });
        }

    }
}
