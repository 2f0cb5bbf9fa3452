/*
 * Renders each exam question as one row holding its text, a type label chosen from typeId, and one
 * text line per answer option. All items share a single view type and the item_bookexam layout.
 * The base adapter calls convert for each bound row, which hands off to setItemValues.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.BookDetailExamList;

import java.util.List;

public class HasExamAdapter extends MultiItemRecycleViewAdapter<BookDetailExamList.Data> {

    private static final String TAG = "HasExamAdapter";


    public HasExamAdapter(Context context, List<BookDetailExamList.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<BookDetailExamList.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_bookexam;
            }

            @Override
            public int getItemViewType(int position, BookDetailExamList.Data data) {
                // Every item returns type 0, so getLayoutId always receives 0 and every row uses
                // the same layout.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookDetailExamList.Data item) {
        // The position is passed on, but singleChoice does not read it.
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final BookDetailExamList.Data data, final int position) {
        helper.setText(R.id.tv_content, data.content);
        // typeId 1 to 5 each set a fixed label and then build the option lines the same way. For
        // any other typeId, neither the type label nor the option lines are set on the reused row
        // view.
        if(data.typeId == 1){
            helper.setText(R.id.tv_type, "简答题");
            singleChoice(data,position,helper.itemView);
        }else if(data.typeId == 2){
            helper.setText(R.id.tv_type, "判断题");
            singleChoice(data,position,helper.itemView);
        }else if(data.typeId == 3){
            helper.setText(R.id.tv_type, "选择题");
            singleChoice(data,position,helper.itemView);
        }else if(data.typeId == 4){
            helper.setText(R.id.tv_type, "多选题");
            singleChoice(data,position,helper.itemView);
        }else if(data.typeId == 5){
            helper.setText(R.id.tv_type, "问答题");
            singleChoice(data,position,helper.itemView);
        }
    }

    //单选
    private void singleChoice(BookDetailExamList.Data examBean, final int position, View v){
        LinearLayout llChoose = (LinearLayout) v.findViewById(R.id.ll_choose);
        // Rows are recycled and addView appends, so earlier option views are removed first;
        // otherwise options from earlier binds would stay in the row.
        llChoose.removeAllViews();
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        RadioGroup.LayoutParams rl = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.MATCH_PARENT);
        // One LayoutParams instance is shared by every option TextView, so all options get the
        // same 20-pixel bottom margin and a weight of 1.
        ll.bottomMargin = 20;
        rl.bottomMargin = 20;
        ll.weight = 1;
        List<BookDetailExamList.ExamOptionDtoList> l = examBean.examOptionDtoList;
        // Throws NullPointerException if examOptionDtoList is null, and an empty list leaves
        // ll_choose empty. Example: three options produce three TextViews in list order.
        for(int i = 0;i<l.size( );i++){
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(ll);
            // setTextSize with a single argument uses sp units.
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            textView.setText(l.get(i).content);
            llChoose.addView(textView);
        }
    }

}
