/*
 * Shows a paged list of class members, lets the user pick some, and passes the picks to
 * ChooseLeaderActivity. Pages of 10 are requested through the presenter on start, on
 * pull-to-refresh and on load-more. The adapter page bean's refresh flag, set by onRefresh or
 * onLoadMore before each request, tells returnChooseMember and showErrorTip whether to replace or
 * append. Picks arrive as RxManager events "checked" and "checked_cancel" and are kept in the
 * parallel lists ids and students. "group_succeed" clears the picks and reloads page one, and the
 * confirm button checks the pick count before navigating.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.GetChooseMember;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.ui.workmanage.adapter.MemberChooseAdapter;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseMemberContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ChooseMemberModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ChooseMemberPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChooseMemberActivity extends BaseActivity<ChooseMemberPresenter, ChooseMemberModel> implements ChooseMemberContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Not private, so the generated ChooseMemberActivity_ViewBinding can assign these views
     * directly.
     */
    Toolbar mToolbar;
    IRecyclerView mIRecyclerView;
    RelativeLayout rl_confirm;

    private MemberChooseAdapter mMemberChooseAdapter;
    /**
     * Selected student ids in selection order, kept in step with students so both extras describe
     * the same picks.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Member total from the latest response, used by the confirm check that rejects leaving
     * exactly one member unpicked.
     */
    private int mTotal;
    private ArrayList<ChooseMemberBean.ChooseMember> students = new ArrayList<>();

    /**
     * One-based page number sent with every request. Load-more increments it, refresh and
     * group_succeed reset it to 1, and a failed load-more steps it back.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosemember;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * List given to the adapter at construction; group_succeed clears it and notifies the adapter.
     */
    private List<ChooseMemberBean.ChooseMember> data = new ArrayList<>();

    @Override
    public void initView() {
        /**
         * 对返回键的监听
         */
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21 (Lollipop), so older devices fall
                // back to finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        rl_confirm.setOnClickListener(this);

        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        data.clear();
        mMemberChooseAdapter = new MemberChooseAdapter(mContext, data);
        mIRecyclerView.setAdapter(mMemberChooseAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

        // Requests the first page with a page size of "10", reading the token and the stored
        // "CLASS_ID" at call time.
        mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), currentPage + "", "10"));  // request members

        /**
         * 创建小组完成之后，清空已选成员并重新加载第一页
         */
        mRxManager.on("group_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Drops the previous picks so they are not carried into the next group, and
                // redraws the list empty before page one arrives.
                ids.clear();
                students.clear();
                data.clear();
                mMemberChooseAdapter.notifyDataSetChanged();
                currentPage = 1;
                mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), currentPage + "", "10"));  // request members
            }
        });
        /**
         * 取消选择
         */
        mRxManager.on("checked_cancel", new Action1<ChooseMemberBean.ChooseMember>() {
            @Override
            public void call(ChooseMemberBean.ChooseMember o) {
                // remove(Object) drops only the first equal entry, and students.remove depends on
                // how ChooseMember defines equality.
                ids.remove(o.studentId);
                students.remove(o);
                // The confirm button uses the bt_press drawable while nothing is picked and
                // selector_button_bg otherwise.
                if (ids.size() == 0) {
                    rl_confirm.setBackgroundResource(R.drawable.bt_press);
                } else {
                    rl_confirm.setBackgroundResource(R.drawable.selector_button_bg);
                }
            }
        });
        /**
         * 选中
         */
        mRxManager.on("checked", new Action1<ChooseMemberBean.ChooseMember>() {
            @Override
            public void call(ChooseMemberBean.ChooseMember o) {
                // Duplicates are not checked, so a repeated event for one student adds it twice
                // and counts twice in the confirm checks.
                ids.add(o.studentId);
                students.add(o);
                rl_confirm.setBackgroundResource(R.drawable.selector_button_bg);
            }
        });
    }

    @Override
    public void returnIsFinish(JudgeResult data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_confirm:
                // Checks run in order: nothing picked, then exactly one member left unpicked, then
                // a size outside 2 to 4. With mTotal 9 and 8 picked, 9 - 8 = 1 hits the second
                // check before the size check.
                if (ids.size()==0){
                    ToastUitl.showShort("请选择组员");
                    return;
                }
                if (mTotal - ids.size() == 1) {
                    ToastUitl.showShort("请重新选择");
                    return;
                }
                // Only 2, 3 or 4 picks pass. For example, 1 or 5 picks show this dialog and return
                // without navigating.
                if (ids.size()>4||ids.size()< 2) {
                    new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setMessage("小组成员数量在2-4个人哦!").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).
                            setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    return;
                }

                // Both parallel lists go to the next screen as the "students" and "ids" extras.
                Intent intent = new Intent(mContext, ChooseLeaderActivity.class);
                intent.putExtra("students", students);
                intent.putExtra("ids", ids);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
        // A failed refresh only stops the spinner. A failed load-more hides the footer and steps
        // the page back, so after page 3 fails, currentPage returns to 2 and the next load-more
        // asks for page 3 again.
        if (mMemberChooseAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnChooseMember(ChooseMemberBean data) {
        LogUtils.loge("返回的选择成员数据"+data.toString());
        // Updated on every response, so the confirm check uses the latest total.
        mTotal = data.total;
        List<ChooseMemberBean.ChooseMember> list = data.data;
       // A refresh replaces the list. A load-more appends a non-empty page, or shows the end
       // footer when the page is empty.
       if (mMemberChooseAdapter.getPageBean().isRefresh()){
           mIRecyclerView.setRefreshing(false);
           mMemberChooseAdapter.replaceAll(list);
       }else {
           if (list.size() > 0) {
               mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
               mMemberChooseAdapter.addAll(list);
           } else {
               mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
           }
       }
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so the response and error handlers know this was a
        // refresh.
        mMemberChooseAdapter.getPageBean().setRefresh(true);
        currentPage =1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), currentPage + "", "10"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mMemberChooseAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request; showErrorTip undoes it if the request fails.
        currentPage++;
        mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), currentPage + "", "10"));
    }
}
