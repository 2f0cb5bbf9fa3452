/*
 * Lists one row per student score entry and alternates two row layouts by position. Each row shows
 * name, result and time cost, plus a button that opens LookWrongActivity for that student with the
 * level set through setHard. Rows with a result of 100 get a grey button that cannot be clicked;
 * other rows get a blue, clickable one.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong.LookWrongActivity;

import java.util.List;

public class CheckWrongAdapter extends MultiItemRecycleViewAdapter<TestScoresList.Data> {
    /**
     * Type_One is never assigned here, so it holds the int default 0. That matches the itemType ==
     * 0 check in getLayoutId; Type_Two is 1 and picks the other layout.
     */
    public static int Type_One;
    private static int Type_Two = 1;
    /**
     * Level sent to LookWrongActivity as HARD; it is 0 until setHard is called.
     */
    int hard;

    public CheckWrongAdapter(Context context, List<TestScoresList.Data> data) {
        super(context, data, new MultiItemTypeSupport<TestScoresList.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 0) {
                    return R.layout.item_checkwronglist;
                } else {
                    return R.layout.item_checkwronglist1;
                }

            }

            @Override
            public int getItemViewType(int position, TestScoresList.Data data) {
                // Even positions give type 0 and item_checkwronglist; odd ones give type 1 and
                // item_checkwronglist1. For example, position 3 gets item_checkwronglist1.
                if (position % 2 == 0) {
                    return Type_One;
                } else {
                    return Type_Two;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, TestScoresList.Data item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final TestScoresList.Data item, int position) {
        helper.setText(R.id.tv_studentName, item.studentName);
        // Appending an empty string turns the numeric result into text before it is set.
        helper.setText(R.id.tv_test_result, item.testRestlt + "");
        helper.setText(R.id.tv_time_cost, item.timeCost);

        // The listener reads hard when clicked, not when bound, so a later setHard still applies
        // to rows already shown.
        helper.setOnClickListener(R.id.tv_look_wrong_topic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, LookWrongActivity.class)
                        .putExtra("studentId", item.studentId)
                        .putExtra("HARD", hard));
            }
        });

        // Both branches set background, color and clickability, because a recycled row keeps
        // whatever the previous item set.
        if (item.testRestlt==100){
            helper.setBackgroundRes(R.id.tv_look_wrong_topic,R.drawable.bg_graystyle3);
            helper.setTextColor(R.id.tv_look_wrong_topic, mContext.getResources().getColor(R.color.login_hint));
            helper.setClickable(R.id.tv_look_wrong_topic,false);
        }else{
            helper.setBackgroundRes(R.id.tv_look_wrong_topic,R.drawable.bg_bluestyle1);
            helper.setTextColor(R.id.tv_look_wrong_topic, mContext.getResources().getColor(R.color.main_color));
            helper.setClickable(R.id.tv_look_wrong_topic,true);

        }
    }
    public void setHard(int hard){
        this.hard=hard;
    }
}
