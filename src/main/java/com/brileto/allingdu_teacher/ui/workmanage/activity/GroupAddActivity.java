/*
 * Shows a class's groups in a paged list and lets the teacher add or delete groups and members,
 * then go on to publishing work. Actions from the list rows arrive as RxBus events registered in
 * initView. Each handler stores the ids it needs in fields and calls the presenter, whose results
 * come back through the return callbacks; those callbacks update the adapter and post
 * group_changed. Flags kept on AppApplication (delete, hasFinishGroup and others) carry the edit
 * mode and grouping state between screens. They decide the save or delete label, whether the
 * add-group footer shows and whether publishing is allowed.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AddMember;
import com.brileto.allingdu_teacher.bean.AddMemberTran;
import com.brileto.allingdu_teacher.bean.DeleteGroup;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GetGroupList;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.GroupTran;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;
import com.brileto.allingdu_teacher.bean.Student;
import com.brileto.allingdu_teacher.ui.feature.workpublish.WorkPublishActivity;
import com.brileto.allingdu_teacher.ui.workmanage.adapter.GroupListAdapter;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GroupAddContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.GroupAddModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.GroupAddPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroupAddActivity extends BaseActivity<GroupAddPresenter, GroupAddModel> implements GroupAddContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    IRecyclerView mIRecyclerView;
    TextView tv_operate;
    RelativeLayout rl_publish;
    ImageView iv_back;
    private List<GroupListBean.GroupList> data = new ArrayList<>();
    private GroupListAdapter mGroupListAdapter;
    /**
     * True while the operate button offers to enter delete mode; it is kept as the inverse of
     * AppApplication.delete, set that way in initView and flipped together with it in onClick.
     */
    private boolean flag = true;
    private View mFootView;
    private int currentPage = 1;
    /**
     * Copied from the deleteGroup event before the confirm dialog opens, and read by
     * returnGroupdelete after the server answers, where it is shifted by two.
     */
    private int position;//标记组的位置
    private String groupId;
    private String studentId;
    private String studentName;
    private String mGroupId;
    /**
     * View holder of the group row whose add-member action fired last; returnAddMember inserts the
     * new student row into its member layout, so an add_member event must come before get_member.
     */
    private ViewHolderHelper mHelper;
    private boolean hasFinishGroup = false;//记录所有分组是否完成
    private boolean isGroupClean = false;//记录是否有分组清空
    /**
     * Set from AppApplication.hasFinishGroup in initView, set true by returnIsFinish for some
     * results, and set false again after a group is deleted.
     */
    private boolean clickAble;//控制发布按钮是否可点击

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        AppApplication.isNotify = true;
        mFootView = View.inflate(mContext, R.layout.item_add_group, null);
        tv_operate.setOnClickListener(this);
        rl_publish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mGroupListAdapter = new GroupListAdapter(mContext, data);
        mIRecyclerView.setAdapter(mGroupListAdapter);
        //开启刷新加载
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        TextView view = mFootView.findViewById(R.id.tv_add_group);
        // Restores the edit mode from the shared flag, so reopening the screen while delete mode
        // is on shows the save label and leaves flag false.
        flag = !AppApplication.delete;
        if (AppApplication.delete) {
            tv_operate.setText("保存");
        } else {
            tv_operate.setText("删除");
        }
        // If grouping is not finished, publishing is disabled and the add-group footer is
        // attached; otherwise the footer stays off and publishing is enabled.
        if (!AppApplication.hasFinishGroup) {
            clickAble = false;
            rl_publish.setBackgroundResource(R.drawable.bt_press);
            mIRecyclerView.addFooterView(mFootView);
        } else {
            clickAble = true;
            rl_publish.setBackgroundResource(R.drawable.selector_button_bg);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChooseMemberActivity.class);
                intent.setAction(" ");
                startActivity(intent);
            }
        });
        // First load: page 1 with a page size of 10, for the class id kept in shared preferences;
        // the answer arrives in returnGroupList.
        mPresenter.groupListRequest(new GetGroupList(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), "10", "" + currentPage));
        //接收RxBUs传递的数据   移除小组
        mRxManager.on("deleteGroup", new Action1<GroupTran>() {
            @Override
            public void call(GroupTran tran) {
                // Both values go into fields because the dialog's confirm button, and later
                // returnGroupdelete, read them after this handler has returned.
                position = tran.position;
                groupId = tran.groupId;
                new AlertDialog.Builder(GroupAddActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("温馨提示")
                        .setMessage("确定删除该组吗?删除后相关记录将不再保存")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.groupDeleteRequest(new DeleteGroup(AppApplication.getToken(), groupId));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        //移除成员
        mRxManager.on("deleteStudent", new Action1<String>() {
            @Override
            public void call(String s) {
                // The payload is the student id and group id joined by one space, the same format
                // returnAddMember posts; only the first two space-separated tokens are used.
                studentId = s.split(" ")[0];
                groupId = s.split(" ")[1];
                mPresenter.memberDeleteRequest(new SetLeaderBean(AppApplication.getToken(), groupId, studentId));
            }
        });
        //添加组员
        mRxManager.on("add_member", new Action1<AddMemberTran>() {
            @Override
            public void call(AddMemberTran tran) {
                // The target group and its row holder are remembered for the get_member handler
                // and returnAddMember, which run once a student is chosen.
                mGroupId = tran.groupId;
                mHelper = tran.mHelper;
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                intent.setAction(" ");
                startActivity(intent);
            }
        });
        //获取要添加的组员的studentId
        mRxManager.on("get_member", new Action1<Student>() {
            @Override
            public void call(Student student) {
                // studentName and studentId are kept in fields because returnAddMember builds the
                // new member row from them.
                studentName = student.studentName;
                studentId = student.studentId;
                mPresenter.addMemberRequest(new AddMember(AppApplication.getToken(), mGroupId, student.studentId));
            }
        });
        //重新获取当前分组情况
        mRxManager.on("group_ready", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                data.clear();
                currentPage = 1;
                mPresenter.groupListRequest(new GetGroupList(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), "10", "" + currentPage));
            }
        });
        //清空列表后重新获取当前分组情况
        mRxManager.on("group_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                LogUtils.loge("刷新收到标识" + aBoolean);
                data.clear();
                // Unlike group_ready, this also redraws the emptied list before
                // reloading.
                mGroupListAdapter.notifyDataSetChanged();
                currentPage = 1;
                mPresenter.groupListRequest(new GetGroupList(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), "10", "" + currentPage));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupadd;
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
    public void returnGroupList(GroupListBean bean) {
        LogUtils.loge("返回的分组列表数据为" + bean.toString());
        // A refresh result replaces the whole list and stops the spinner. A load-more result is
        // appended, unless it is empty, in which case the footer is set to THE_END. For example, a
        // second page with 4 groups is appended and hides the load-more footer, while a page with
        // 0 groups ends paging.
        List<GroupListBean.GroupList> groupInfo = bean.data.groupInfo;
        if (mGroupListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mGroupListAdapter.replaceAll(groupInfo);
        } else {
            if (groupInfo.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mGroupListAdapter.addAll(groupInfo);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnGroupdelete(BaseResponse bean) {
        LogUtils.loge("返回的小组删除结果为" + bean.toString());
        // Removes adapter index position - 2, so a deleteGroup event with position 3 removes the
        // group at index 1.
        mGroupListAdapter.removeAt(position - 2);
        // The add-group footer is shown again and publishing is disabled; only returnIsFinish or a
        // later initView can enable it again.
        mIRecyclerView.removeFooterView();
        rl_publish.setBackgroundResource(R.drawable.bt_press);
        mIRecyclerView.addFooterView(mFootView);
        clickAble = false;
        // Other listeners learn of the change through RxBus; the same event is posted after a
        // member is removed or added.
        RxBus.getInstance().post("group_changed", true);
    }

    @Override
    public void returnMemberdelete(DeleteMemberBean bean) {
        LogUtils.loge("返回的组员删除结果为" + bean.toString());
        // Only redraws the list. When the removal came from a row built in returnAddMember, that
        // row was already taken out of its layout by its close listener.
        mGroupListAdapter.notifyDataSetChanged();
        RxBus.getInstance().post("group_changed", true);
    }

    @Override
    public void returnAddMember(BaseResponse bean) {
        LogUtils.loge("返回的添加组成员结果为" + bean.toString());
        //记住本次添加的组员及其小组,供删除时使用
        String memberId = studentId;
        String memberGroupId = mGroupId;
        LinearLayout ll_member = mHelper.getView(R.id.ll_member);
        View view = View.inflate(mContext, R.layout.item_student, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 30;
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(studentName);
        ImageView view3 = view.findViewById(R.id.iv_close);
        if (AppApplication.delete) {
            view3.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
        }
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at once and posts deleteStudent, which the handler in initView
                // turns into a member delete request.
                ll_member.removeView(view);
                RxBus.getInstance().post("deleteStudent", memberId + " " + memberGroupId);
            }
        });
        ll_member.addView(view, params);
        // When the third member row is added, the group's add-student action is disabled and
        // greyed; for example, two existing rows plus this one give a count of 3.
        if (ll_member.getChildCount() == 3) {
            mHelper.setClickable(R.id.tv_add_student, false);
            mHelper.setTextColor(R.id.tv_add_student, mContext.getResources().getColor(R.color.login_hint));
        }
        RxBus.getInstance().post("group_changed", true);
    }

    @Override
    public void returnBatchSet(BaseResponse bean) {

    }

    @Override
    public void returnLeaderList(GroupListBean bean) {

    }

    @Override
    public void returnIsFinish(JudgeResult result) {
        LogUtils.loge("返回的是否分组完毕的数据" + result.toString());
        // Only case 0 also switches the publish button to its enabled background. Case 2 changes
        // isGroupClean alone and keeps the earlier clickAble and hasFinishGroup. Any other value
        // changes nothing before the flags are copied to AppApplication.
        switch (result.data.isHaveGroup) {
            case 0:
                rl_publish.setBackgroundResource(R.drawable.selector_button_bg);
                clickAble = true;
                hasFinishGroup = true;
                isGroupClean = false;
                break;
            case 1:
                clickAble = false;
                hasFinishGroup = false;
                isGroupClean = false;
                break;
            case 2:
                isGroupClean = true;
                break;
            case 3:
                clickAble = true;
                hasFinishGroup = true;
                isGroupClean = false;
                break;
        }
        AppApplication.isGroupClean = isGroupClean;
        AppApplication.hasFinishGroup = hasFinishGroup;
        // isHaveTask is false only for 0; every other value, including ones the switch does not
        // handle, sets it true.
        if (result.data.isHaveGroup == 0) {
            AppApplication.isHaveTask = false;
        } else {
            AppApplication.isHaveTask = true;
        }
    }

    @Override
    public void onRefresh() {
        // Marks the next result as a refresh, so returnGroupList replaces the list instead of
        // appending.
        mGroupListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.groupListRequest(new GetGroupList(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), "10", "" + currentPage));
    }

    @Override
    public void onLoadMore(View view) {
        // Marks the result as an append; the first load-more raises currentPage from 1 to 2,
        // asking for the second page of 10.
        mGroupListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.groupListRequest(new GetGroupList(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), "10", "" + currentPage));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                // Entering delete mode shows the save label and greys the publish button, and
                // saving reverses both. The adapter is notified in both branches, so the list is
                // redrawn after the shared flag changes.
                if (flag) {
                    AppApplication.isNotify = false;
                    tv_operate.setText("保存");
                    flag = false;
                    AppApplication.delete = true;
                    mGroupListAdapter.notifyDataSetChanged();
                    rl_publish.setBackgroundResource(R.drawable.bt_press);
                } else {
                    AppApplication.isNotify = false;
                    tv_operate.setText("删除");
                    flag = true;
                    AppApplication.delete = false;
                    mGroupListAdapter.notifyDataSetChanged();
                    rl_publish.setBackgroundResource(R.drawable.selector_button_bg);
                }
                break;
            case R.id.rl_publish:
                // Publishing needs clickAble; without it only a toast is shown.
                if (!clickAble) {
                    ToastUitl.showShort("请先完成分组");
                } else {
                    startActivity(WorkPublishActivity.class);
                }
                break;
            case R.id.iv_back:
                // Leaving is refused while delete mode is on, so the user must press save first;
                // onKeyDown applies the same rule to the back key.
                if (AppApplication.delete) {
                    ToastUitl.showShort("请保存您的操作");
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: outside delete mode it finishes the screen, and
        // inside it only a toast appears. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppApplication.delete) {
                ToastUitl.showShort("请保存您的操作");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
