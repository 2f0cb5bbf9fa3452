/*
 * Renders each group card: its name, its leader and one chip per member. Taps are turned into
 * RxBus events for the host. Adding a member posts "add_member" with the group id, holder and
 * group. Confirming a member's removal posts "deleteStudent" with "studentId groupId". The card's
 * close icon posts "deleteGroup" with the row position and group id. The static
 * AppApplication.delete flag shows or hides every close icon on the card and on each chip. It is
 * read on each bind, so a change shows only after rows are rebound.
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AddMemberTran;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.GroupTran;

import java.util.List;

public class GroupListAdapter extends MultiItemRecycleViewAdapter<GroupListBean.GroupList> {
    public GroupListAdapter(Context context, List<GroupListBean.GroupList> datas) {
        super(context, datas, new MultiItemTypeSupport<GroupListBean.GroupList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_grouplist;
            }

            @Override
            public int getItemViewType(int position, GroupListBean.GroupList groupList) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final GroupListBean.GroupList groupList) {

        if (AppApplication.delete){
            helper.setVisible(R.id.iv_close,true);
        }else {
            helper.setVisible(R.id.iv_close,false);
        }

        // Fewer than three members keeps the add link active in add_mem_color; three or more
        // disables it and greys it with login_hint. For example, 2 members can still add and 3
        // cannot.
        if (groupList.groupMemberVoList.size()<3){
            helper.setClickable(R.id.tv_add_student,true);
            helper.setTextColor(R.id.tv_add_student,mContext.getResources().getColor(R.color.add_mem_color));
        }else {
            helper.setClickable(R.id.tv_add_student,false);
            helper.setTextColor(R.id.tv_add_student,mContext.getResources().getColor(R.color.login_hint));
        }



        helper.setOnClickListener(R.id.tv_add_student, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                RxBus.getInstance().post("add_member",new AddMemberTran(groupList.groupId,helper,groupList));


            }
        });
        // Setting a click listener on a View makes it clickable again, so the three-member limit
        // is applied once more after the listener is set.
        helper.setClickable(R.id.tv_add_student,groupList.groupMemberVoList.size()<3);

        helper.setText(R.id.tv_group_name,groupList.groupName);
        helper.setText(R.id.tv_leader_name,groupList.leaderName);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right margin of 30 pixels between chips; the same params object is reused for every chip
        // on this card.
        layoutParams.rightMargin=(int) 30;
        LinearLayout ll_student=helper.getView(R.id.ll_member);
        // Chips from whichever group this recycled holder showed before are removed first.
        ll_student.removeAllViews();
        for (final GroupListBean.GroupMemberVoList groupMemberVoList : groupList.groupMemberVoList) {
            View inflate = View.inflate(mContext, R.layout.item_student, null);
            TextView tv_name=(TextView)inflate.findViewById(R.id.tv_name);
            tv_name.setText(groupMemberVoList.studentName);
            ImageView iv_close=(ImageView) inflate.findViewById(R.id.iv_close);
            if (AppApplication.delete){
                iv_close.setVisibility(View.VISIBLE);
            }else {
                iv_close.setVisibility(View.GONE);
            }
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                            .setTitle("温馨提示")
                            .setMessage("确定删除该组吗?删除后相关记录将不再保存")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The member leaves the bound group's list at once, which
                                    // lowers the count used for the add limit on the next bind.
                                    groupList.groupMemberVoList.remove(groupMemberVoList);


                                    // Student id and group id are joined by a single space, e.g.
                                    // "s1 g1".
                                    RxBus.getInstance().post("deleteStudent",groupMemberVoList.studentId+" "+groupList.groupId);

                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();


                }
            });
            ll_student.addView(inflate,layoutParams);
        }

        helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLayoutPosition is read when the icon is tapped, not at bind time, so it gives
                // the row's position at that moment.
                RxBus.getInstance().post("deleteGroup",new GroupTran(helper.getLayoutPosition(),groupList.groupId));

            }
        });

    }


}
