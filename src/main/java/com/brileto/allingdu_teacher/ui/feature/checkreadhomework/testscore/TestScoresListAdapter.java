/*
 * Adapts a list of student score rows for a recycler view, alternating two row layouts by
 * position. Each row is filled with the student's name, test result and time taken. Tapping a
 * row's wrong-answer link opens LookTopicActivity with that student's id and the level last given
 * to setHard.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic.LookTopicActivity;

import java.util.List;

/**
 * 测评列表分数
 */
public class TestScoresListAdapter extends MultiItemRecycleViewAdapter<TestScoresList.Data> {
    /**
     * Type_One must stay 0, because getLayoutId compares the type against the literal 0. Every
     * other type, including Type_Two, gets the second layout.
     */
    public static int Type_One = 0;
    private static int Type_Two = 1;

    int hard;

    public TestScoresListAdapter(Context context, List<TestScoresList.Data> data) {
        super(context, data, new MultiItemTypeSupport<TestScoresList.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 0) {
                    return R.layout.item_test_scoreslist;
                } else {
                    return R.layout.item_test_scoreslist1;
                }
            }

            @Override
            public int getItemViewType(int position, TestScoresList.Data data) {
                // Even positions use the first layout and odd positions the second. For example,
                // position 3 gives 3 % 2 = 1, which is Type_Two, so the row uses
                // item_test_scoreslist1.
                if (position % 2 == 0) {
                    return Type_One;
                } else {
                    return Type_Two;
                }
            }
        });


    }

    @Override
    public void convert(ViewHolderHelper helper, TestScoresList.Data data) {
        setItemValues(helper,data,getPosition(helper));

    }


    private void setItemValues(ViewHolderHelper helper, final TestScoresList.Data item, int position) {
        helper.setText(R.id.tv_studentName, item.studentName);
        // testRestlt goes through String.valueOf before display, while the name and time cost are
        // set as they are.
        helper.setText(R.id.tv_test_result, String.valueOf(item.testRestlt));
        helper.setText(R.id.tv_time_cost, item.timeCost);
        // The level is read when the link is tapped, not when the row is bound. A later setHard
        // call therefore also applies to rows already on screen, and the level is 0 if setHard was
        // never called.
        helper.setOnClickListener(R.id.tv_look_wrong_topic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看错题
                mContext.startActivity(new Intent(mContext, LookTopicActivity.class)
                    .putExtra("studentId", item.studentId)
                    .putExtra("HARD",hard));

            }
        });

    }

    /**
     * Called by the adapter's owner to set the level passed to LookTopicActivity under "HARD".
     */
    public void setHard(int hard){
        this.hard = hard;
    }
}
