/*
 * Lets the user pick one leader from students passed in from an earlier screen, optionally remove
 * members, and then submit the group. The student list, their ids and a group id arrive as intent
 * extras. The inner adapter shares the student and id lists with the activity, keeps the selected
 * row in selectPosition and keeps the chosen student's id in leaderId. The continue button sends a
 * NewAddGroup request through the presenter. returnGroupResult then posts on RxBus and closes
 * earlier screens, and either reopens GroupAddActivity or just closes this screen.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GroupResultBean;
import com.brileto.allingdu_teacher.bean.NewAddGroup;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseLeaderContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ChooseLeaderModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ChooseLeaderPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.util.ArrayList;

public class ChooseLeaderActivity extends BaseActivity<ChooseLeaderPresenter, ChooseLeaderModel> implements
        ChooseLeaderContract.View, View.OnClickListener {

    @BindView(R.id.lv_students)
    ListView lv_students;
    @BindView(R.id.rl_continue)
    RelativeLayout rl_continue;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Same list object the adapter displays, so removing a member here also shrinks the visible
     * list.
     */
    private ArrayList<ChooseMemberBean.ChooseMember> mStudents;
    /**
     * Ids sent as the group's members. They are kept in step with mStudents by removing a member's
     * studentId whenever that row is deleted.
     */
    private ArrayList<String> mIds;
    private ChooseLeaderAdapter mChooseLeaderAdapter;
    private String mGroupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseleader;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The caller must supply students and ids as serializable ArrayLists; the adapter reads
        // mStudents as soon as the list is shown.
        mStudents = (ArrayList<ChooseMemberBean.ChooseMember>) getIntent().getSerializableExtra("students");
        mIds = (ArrayList<String>) getIntent().getSerializableExtra("ids");
        mGroupId = getIntent().getStringExtra("groupId");
        // Defaults to true when the caller passes no hasFinish extra. The value is copied into the
        // application-wide AppApplication.hasFinishGroup, which is state visible beyond this
        // activity.
        mHasFinish= getIntent().getBooleanExtra("hasFinish",true);
        AppApplication.hasFinishGroup=mHasFinish;
        LogUtils.loge("接收到的分组标识"+mHasFinish);
        mChooseLeaderAdapter = new ChooseLeaderAdapter(mContext, mStudents);
        lv_students.setAdapter(mChooseLeaderAdapter);

        rl_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leaderId is set only by checking a row and is reset to empty when the selected
                // row is removed, so the request cannot go out without a current leader.
                if (StringUtil.isEmpty(leaderId)){
                    ToastUitl.showShort("请选择组长");
                    return;
                }
                // The class id is read from shared preferences at click time, and mIds already
                // reflects any removals made on this screen.
                mPresenter.addGroupRequest(new NewAddGroup(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CLASS_ID"), mIds, leaderId));
            }
        });

        iv_back.setOnClickListener(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
    private boolean mHasFinish;
    @Override
    public void returnGroupResult(GroupResultBean result) {
        LogUtils.loge("返回设置组长的数据"+result.toString());
        // The success event is posted and GroupAddActivity is closed before the completion check,
        // so both branches share these two steps.
        RxBus.getInstance().post("group_succeed", true);
        AppManager.getAppManager().finishActivity(GroupAddActivity.class);
        // When the server reports the grouping complete, a new GroupAddActivity is started after
        // the old one was finished and group_ready is posted. The member-selection screen is then
        // closed along with this one. Otherwise only this screen closes.
        if (result.data.groupcompleted) {
            startActivity(GroupAddActivity.class);
            RxBus.getInstance().post("group_ready", true);
            AppManager.getAppManager().finishActivity(ChooseMemberActivity.class);
            finish();
        }else {
            finish();
        }

    }

    @Override
    public void returnDeleteMember(DeleteMemberBean result) {
    }

    /**
     * Adapter position of the chosen leader, or -1 when none is chosen. It must shift with
     * removals so that it keeps pointing at the same student.
     */
    private int selectPosition=-1;
    /**
     * studentId of the chosen leader; it is empty when no leader is chosen.
     */
    private String leaderId="";

    /**
     * Single-choice list. Each row's radio state is derived from selectPosition on every bind
     * rather than stored per row, so recycled rows show the correct choice.
     */
    private class ChooseLeaderAdapter extends BaseAdapter {

        Context context;
        ArrayList<ChooseMemberBean.ChooseMember> list;
        LayoutInflater mInflater;

        public ChooseLeaderAdapter(Context context, ArrayList<ChooseMemberBean.ChooseMember> list) {
            this.context = context;
            this.list = list;
            this.mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // Reads the shared list on each call, so removals made in the delete dialog take
            // effect once notifyDataSetChanged runs.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; the holder stored as the
            // view's tag avoids repeating findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_chooseleader, parent, false);
                holder = new ViewHolder();

                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.cb_select = (RadioButton) convertView.findViewById(R.id.cb_select);
                holder.iv_leader = (ImageView) convertView.findViewById(R.id.iv_leader);
                holder.tv_remove = (TextView) convertView.findViewById(R.id.tv_remove);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The remove action is offered only while more than two members remain. For example,
            // with three members every row shows it, and after one removal no row does.
            if (list.size() <= 2) {
                holder.tv_remove.setVisibility(View.GONE);
            } else {
                holder.tv_remove.setVisibility(View.VISIBLE);
            }

            holder.tv_name.setText(list.get(position).studentName);
            // Removing the button drawable hides the standard radio circle; iv_leader, toggled
            // with the checked state, is what marks the choice.
            holder.cb_select.setButtonDrawable(null);
            final ViewHolder finalViewHolder = holder;
            // The listener is attached before the checked state is restored at the end of getView.
            // Restoring a recycled row's state therefore runs this listener for the row's new
            // position, not an old one.
            holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a row records the leader, restyles the continue button and redraws
                    // the list, so the previously chosen row unchecks through selectPosition.
                    if (isChecked) {
                        leaderId = list.get(position).studentId;
                        tv_tip.setText("组长已选定");
                        finalViewHolder.iv_leader.setVisibility(View.VISIBLE);
                        rl_continue.setBackgroundResource(R.drawable.selector_button_bg);
                        selectPosition = position;
                        notifyDataSetChanged();
                    } else {
                        finalViewHolder.iv_leader.setVisibility(View.INVISIBLE);
                    }
                }
            });

            holder.tv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self);

                    builder.setMessage("确定要删除该组员吗?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // remove(position) returns the removed student, whose
                                            // id is then removed from mIds so both lists stay
                                            // aligned. position is the row index captured when
                                            // this row was last bound.
                                            mIds.remove(mStudents.remove(position).studentId);
                                            // Example: with selectPosition at 3, removing row 1
                                            // shifts the leader to 2, removing row 3 clears the
                                            // choice, and removing row 5 leaves it at 3.
                                            if (position == selectPosition) {
                                                selectPosition = -1;
                                                leaderId = "";
                                            } else if (position < selectPosition) {
                                                selectPosition--;
                                            }
                                            notifyDataSetChanged();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
            });
            // Restores the single selection on every bind; when selectPosition is -1, every row is
            // unchecked.
            if(selectPosition==position){
                holder.cb_select.setChecked(true);
            }else{
                holder.cb_select.setChecked(false);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView tv_name;
            RadioButton cb_select;
            ImageView iv_leader;
            TextView tv_remove;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is routed here, and it closes the screen without sending a request.
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

}
