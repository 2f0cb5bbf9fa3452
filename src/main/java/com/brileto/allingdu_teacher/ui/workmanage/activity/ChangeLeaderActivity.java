/*
 * Shows the current class's groups page by page and collects leader changes so they can be saved
 * in one batch. leaderListRequest loads pages of 10, and returnLeaderList replaces or appends rows
 * according to the adapter's refresh flag. Leader choices arrive as group-id to student-id maps on
 * "change_leaderId" and are merged into map. The keep row sends them all through
 * batchSetLeaderRequest, and returnBatchSet then opens GroupAddActivity and closes this screen.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.BatchSetLeader;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GetGroupList;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.ui.workmanage.adapter.ChangeLeaderAdapter;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GroupAddContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.GroupAddModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.GroupAddPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class ChangeLeaderActivity extends BaseActivity<GroupAddPresenter,GroupAddModel> implements GroupAddContract.View,OnRefreshListener,OnLoadMoreListener,View.OnClickListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_keep)
    RelativeLayout rl_keep;
    @BindView(R.id.irc_group)
    IRecyclerView mIRecyclerView;
    private ChangeLeaderAdapter mChangeLeaderAdapter;
    private int currentPage=1;
    private List<GroupListBean.GroupList> data=new ArrayList<GroupListBean.GroupList>();
    /**
     * Parallel lists built from map on each save, where index i of groupIds pairs with index i of
     * studentIds.
     */
    private List<String> groupIds=new ArrayList<String>();
    private List<String> studentIds=new ArrayList<String>();
    /**
     * Chosen leader per group, keyed by group id; a later choice for the same group overwrites the
     * earlier one.
     */
    private HashMap<String,String> map=new HashMap<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_leader;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mChangeLeaderAdapter=new ChangeLeaderAdapter(mContext,data);
        mIRecyclerView.setAdapter(mChangeLeaderAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // Arguments are the token, class id, page size "10", then the page number as a string.
        mPresenter.leaderListRequest(new GetGroupList(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext,"CLASS_ID"),"10",""+currentPage));
        mRxManager.on("change_leaderId", new Action1<HashMap<String, String>>() {
            @Override
            public void call(HashMap<String, String> map1) {
                // Entries are merged rather than the map being replaced, so choices from several
                // events add up.
                for (Map.Entry<String, String> entry : map1.entrySet()) {
                    map.put(entry.getKey(),entry.getValue());
                }
                LogUtils.loge("map"+map.toString());
            }
        });
        rl_keep.setOnClickListener(this);
    }

    @Override
    public void returnIsFinish(JudgeResult data) {

    }

    @Override
    public void onRefresh() {
        mChangeLeaderAdapter.getPageBean().setRefresh(true);
        // Resets to page 1 and sets the refresh flag so the reply replaces the rows.
        currentPage=1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.leaderListRequest(new GetGroupList(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext,"CLASS_ID"),"10",""+currentPage));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mChangeLeaderAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request is sent.
        currentPage++;
        mPresenter.leaderListRequest(new GetGroupList(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext,"CLASS_ID"),"10",""+currentPage));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnGroupList(GroupListBean data) {

    }

    @Override
    public void returnGroupdelete(BaseResponse data) {

    }

    @Override
    public void returnAddMember(BaseResponse data) {

    }

    @Override
    public void returnMemberdelete(DeleteMemberBean data) {

    }

    @Override
    public void returnLeaderList(GroupListBean data) {
        LogUtils.loge("返回的分组列表数据为"+data.toString());
        // Group rows sit under data.groupInfo in the reply.
        List<GroupListBean.GroupList> newsList=data.data.groupInfo;
        // On refresh the spinner stops and the rows are replaced. Otherwise a non-empty page is
        // appended with the footer hidden, and an empty page marks the end.
        if (mChangeLeaderAdapter.getPageBean().isRefresh()){
            mIRecyclerView.setRefreshing(false);
            mChangeLeaderAdapter.replaceAll(newsList);
        }else {
            if(newsList.size()>0){
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mChangeLeaderAdapter.addAll(newsList);
            }else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnBatchSet(BaseResponse data) {
        LogUtils.loge("返回的批量修改的结果为"+data.toString());
        // Only reached after the batch request answers; it opens the group screen and closes this
        // one.
        startActivity(GroupAddActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_keep:
                // Fresh lists are built each time. Reading each key with its value keeps the two
                // lists aligned: a map of {g1→s5, g2→s7} gives [g1, g2] and [s5, s7] in the map's
                // iteration order. An empty map sends two empty lists.
                groupIds=new ArrayList<String>();
                studentIds=new ArrayList<String>();
                for(String groupId:map.keySet()){
                    String studentId=map.get(groupId);
                    groupIds.add(groupId);
                    studentIds.add(studentId);
                }
                LogUtils.loge("groupIds"+groupIds+"-----studentIds"+studentIds);
                mPresenter.batchSetLeaderRequest(new BatchSetLeader(AppApplication.getToken(),groupIds,studentIds));
                break;
            default:
                break;
        }
    }
}
