/*
 * Binds test score entries to list rows that alternate between two layouts by position. Each row
 * shows the student name, the result as text and the time cost. Its wrong-topic button only shows
 * a short toast.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.TestScoresList;

import java.util.List;

public class AloudHomeworkAdapter extends MultiItemRecycleViewAdapter<TestScoresList.Data> {

    public static int Type_One = 0;
    private static int Type_Two = 1;

    public AloudHomeworkAdapter(Context context, List<TestScoresList.Data> list) {
        super(context, list, new MultiItemTypeSupport<TestScoresList.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                // Type 0 maps to item_test_scoreslist and any other type to item_test_scoreslist1,
                // so this matches Type_One only while Type_One keeps the value 0.
                return itemType == 0 ? R.layout.item_test_scoreslist : R.layout.item_test_scoreslist1;
            }

            @Override
            public int getItemViewType(int position, TestScoresList.Data dataBean) {
                // Positions 0, 2, 4 get Type_One and 1, 3, 5 get Type_Two, so consecutive rows
                // switch layout.
                return position % 2 == 0 ? Type_One : Type_Two;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, final TestScoresList.Data dataBean) {
        setItemValues(holder, dataBean, getPosition(holder));
    }

    private void setItemValues(final ViewHolderHelper holder, TestScoresList.Data dataBean, int position) {
        holder.setText(R.id.tv_studentName, dataBean.studentName);
        // String.valueOf turns testRestlt into text before it is shown, whatever its field type.
        holder.setText(R.id.tv_test_result, String.valueOf(dataBean.testRestlt));
        holder.setText(R.id.tv_time_cost, dataBean.timeCost);
        holder.setOnClickListener(R.id.tv_look_wrong_topic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "待做", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
