/*
 * Lists students with their parent-binding status and a checkbox. The selection is kept in
 * checkedMembers rather than in the views, so it survives view recycling. Each check or uncheck
 * updates that set, tints the row, and posts the member on RxBus as "checked" or "checked_cancel".
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberChooseAdapter extends MultiItemRecycleViewAdapter<ChooseMemberBean.ChooseMember>{

    /**
     * Lookups use the member's equals and hashCode. The set lives as long as the adapter and is
     * only changed by the checkbox listener.
     */
    private final Set<ChooseMemberBean.ChooseMember> checkedMembers = new HashSet<>();

    public MemberChooseAdapter(Context context, List<ChooseMemberBean.ChooseMember> datas) {
        super(context, datas, new MultiItemTypeSupport<ChooseMemberBean.ChooseMember>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_choosemember;
            }

            @Override
            public int getItemViewType(int position, ChooseMemberBean.ChooseMember chooseMember) {
                return 0;
            }
        });
    }


    @Override
    public void convert(final ViewHolderHelper helper, final ChooseMemberBean.ChooseMember chooseMember) {

        helper.setText(R.id.tv_name,chooseMember.studentName);

        // Bound parents get the greyed login_hint color and unbound ones add_mem_color, so unbound
        // rows stand out.
        if (chooseMember.bind){
            helper.setText(R.id.tv_bind,"家长已绑定");
            helper.setTextColor(R.id.tv_bind,mContext.getResources().getColor(R.color.login_hint));
        }else {
            helper.setText(R.id.tv_bind,"家长未绑定");
            helper.setTextColor(R.id.tv_bind,mContext.getResources().getColor(R.color.add_mem_color));
        }




        final CheckBox checkBox = helper.getView(R.id.cb_select);
        // The listener is removed before the recycled checkbox is reset. Without this, setChecked
        // would run the previous member's listener, change the set for the wrong member and post a
        // false "checked" or "checked_cancel".
        checkBox.setOnCheckedChangeListener(null);
        boolean memberChecked = checkedMembers.contains(chooseMember);
        // Both the checkbox and the row tint come from the set, so a recycled row never shows
        // another member's selection.
        checkBox.setChecked(memberChecked);
        if (memberChecked){
            helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#EEF6FF"));
        }else {
            helper.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.white));
        }


        final int layoutPosition = helper.getLayoutPosition();

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkedMembers.add(chooseMember);
                    RxBus.getInstance().post("checked",chooseMember);
                    helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#EEF6FF"));
                }else {
                    checkedMembers.remove(chooseMember);
                    RxBus.getInstance().post("checked_cancel",chooseMember);
                    helper.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.white));
                }
            }
        });

    }
}
