/*
 * Lets a teacher pick a leader for each group. Each group's members are laid out two per inflated
 * line, each member with its own radio button. Every convert call builds two fresh maps. buttonMap
 * ties a member index to its button so that checking one button unchecks the rest of that group.
 * leaderMap stores the chosen student id under the group id and is posted on RxBus as
 * "change_leaderId" whenever a button becomes checked. A button starts checked when its member's
 * name equals the group's leaderName.
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GroupListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeLeaderAdapter extends MultiItemRecycleViewAdapter<GroupListBean.GroupList> {
    public ChangeLeaderAdapter(Context context, List<GroupListBean.GroupList> datas) {
        super(context, datas, new MultiItemTypeSupport<GroupListBean.GroupList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_change_leader;
            }

            @Override
            public int getItemViewType(int position, GroupListBean.GroupList groupList) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final GroupListBean.GroupList groupList) {
        // Both maps belong to a single bind of a single group, so they never mix groups. Binding
        // the row again rebuilds them, and leaderMap starts empty each time.
        final HashMap<Integer,RadioButton> buttonMap=new HashMap<>();
        final HashMap<String,String> leaderMap=new HashMap<>();
        helper.setText(R.id.tv_group_name,groupList.groupName+"组长");
        helper.setText(R.id.tv_leader,groupList.leaderName);

        LinearLayout ll_group=helper.getView(R.id.ll_ra);
        // Holders are recycled, so lines inflated for an earlier group are dropped before this
        // group's lines are added.
        ll_group.removeAllViews();


        // Member index k is shown on line k/2: even k in the first slot, odd k in the second.
        final List<GroupListBean.GroupMemberVoList> groupMemberVoList = groupList.groupMemberVoList;


            // i1 counts full pairs and i is the leftover member. For example, 5 members give i1=2
            // and i=1, so the second branch builds 3 lines and the last holds only member 4. Since
            // size%2 is only 0 or 1, exactly one branch runs. An empty list gives i1=0 and builds
            // no lines.
            int i1 = groupMemberVoList.size() / 2;
            int i = groupMemberVoList.size() % 2;
            //取余为偶数
            if (i==0){

                // Even count: 4 members build 2 lines showing members 0,1 and 2,3.
                for (int j = 0; j<i1;j++){

                    View inflate = View.inflate(mContext, R.layout.item_ra_change, null);
                    TextView tv1 = (TextView) inflate.findViewById(R.id.tv_member1);
                    TextView tv2 = (TextView) inflate.findViewById(R.id.tv_member2);
                    RadioButton rb1 = (RadioButton) inflate.findViewById(R.id.rb_select1);
                    RadioButton rb2 = (RadioButton) inflate.findViewById(R.id.rb_select2);
                    rb2.setVisibility(View.VISIBLE);

                    // temp freezes j for the listeners, and the buttons are keyed 2*temp and
                    // 2*temp+1, which are the member indices they stand for.
                    final int temp=j;
                    buttonMap.put(temp*2,rb1);
                    buttonMap.put(temp*2+1,rb2);
                    rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                leaderMap.put(groupList.groupId,groupMemberVoList.get(temp*2).studentId);
                                // The map holds a single entry, this group's id, so each post
                                // carries only the latest pick for the group.
                                RxBus.getInstance().post("change_leaderId",leaderMap);
                                // Only buttons already put in buttonMap are unchecked. Those
                                // buttons' listeners then fire with isChecked false, which does
                                // nothing, so no extra events are posted.
                                for (Map.Entry<Integer, RadioButton> integerRadioButtonEntry : buttonMap.entrySet()) {
                                    if (integerRadioButtonEntry.getKey()!=(temp*2)){
                                        integerRadioButtonEntry.getValue().setChecked(false);
                                    }
                                }
                            }
                        }
                    });
                    rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                leaderMap.put(groupList.groupId,groupMemberVoList.get(temp*2+1).studentId);
                                RxBus.getInstance().post("change_leaderId",leaderMap);
                                for (Map.Entry<Integer, RadioButton> integerRadioButtonEntry : buttonMap.entrySet()) {
                                    if (integerRadioButtonEntry.getKey()!=(temp*2+1)){
                                        integerRadioButtonEntry.getValue().setChecked(false);
                                    }
                                }
                            }
                        }
                    });
                    tv1.setText(groupMemberVoList.get(j*2).studentName);
                    tv2.setText(groupMemberVoList.get(j*2+1).studentName);
                    // Leaders are matched by name, not id. In this branch the listeners are
                    // already attached, so a match here posts "change_leaderId" during binding. If
                    // two names match, the later check unchecks the earlier one.
                    if (groupMemberVoList.get(j*2).studentName.equals(groupList.leaderName))
                    {
                        rb1.setChecked(true);
                    }
                    if (groupMemberVoList.get(j*2+1).studentName.equals(groupList.leaderName)){
                        rb2.setChecked(true);
                    }

                    // The margin is in raw pixels, and each line gets its own params object.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin=10;
                    ll_group.addView(inflate,layoutParams);

                }
                //取余为奇数
            }else if (i==1){
                // One extra line gives the leftover member a place; e.g. 3 members build 2 lines.
                for (int j = 0; j < i1+1; j++) {

                    View inflate = View.inflate(mContext, R.layout.item_ra_change, null);
                    TextView tv1 = (TextView) inflate.findViewById(R.id.tv_member1);
                    TextView tv2 = (TextView) inflate.findViewById(R.id.tv_member2);
                    RadioButton rb1 = (RadioButton) inflate.findViewById(R.id.rb_select1);
                    RadioButton rb2 = (RadioButton) inflate.findViewById(R.id.rb_select2);
                    rb2.setVisibility(View.VISIBLE);


                    // ii is the member index shown by rb1 on this line.
                    int ii = j * 2;
                    buttonMap.put(ii,rb1);

                    tv1.setText(groupMemberVoList.get(ii).studentName);
                    if (groupMemberVoList.get(ii).studentName.equals(groupList.leaderName)){
                        rb1.setChecked(true);
                    }

                    // On the last line of an odd count there is no second member, so rb2 is
                    // hidden, has its text cleared and is kept out of buttonMap.
                    if ((ii + 1) == groupMemberVoList.size()){
                        rb2.setVisibility(View.GONE);
                        tv2.setText("");
                    }else {
                        buttonMap.put(ii+1,rb2);
                        tv2.setText(groupMemberVoList.get(ii + 1).studentName);
                        if (groupMemberVoList.get(ii + 1).studentName.equals(groupList.leaderName)){
                            rb2.setChecked(true);
                        }
                    }

                    // Here the listeners are attached after the initial checks above, so a
                    // pre-checked leader in an odd-sized group posts nothing while binding.
                    final int temp=j;
                    rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                leaderMap.put(groupList.groupId,groupMemberVoList.get(temp*2).studentId);
                                RxBus.getInstance().post("change_leaderId",leaderMap);
                                for (Map.Entry<Integer, RadioButton> integerRadioButtonEntry : buttonMap.entrySet()) {
                                    if (integerRadioButtonEntry.getKey()!=(temp*2)){
                                        integerRadioButtonEntry.getValue().setChecked(false);
                                    }
                                }
                            }
                        }
                    });
                    rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                leaderMap.put(groupList.groupId,groupMemberVoList.get(temp*2+1).studentId);
                                RxBus.getInstance().post("change_leaderId",leaderMap);
                                for (Map.Entry<Integer, RadioButton> integerRadioButtonEntry : buttonMap.entrySet()) {
                                    if (integerRadioButtonEntry.getKey()!=(temp*2+1)){
                                        integerRadioButtonEntry.getValue().setChecked(false);
                                    }
                                }
                            }
                        }
                    });


                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin=10;
                    ll_group.addView(inflate, layoutParams);

                }
            }

    }
}
