/*
 * Fills a RecyclerView list with one row per ReadTaskBean.ReadTask, showing the student's name,
 * score and loveBean count. The constructor gives the base adapter a type-support object that maps
 * every item to one layout. The base adapter then calls convert for each row it binds.
 */
package com.brileto.allingdu_teacher.ui.workmanage.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadTaskBean;

import java.util.List;

public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {
    public ReadCountAdapter(Context context, List<ReadTaskBean.ReadTask> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readcount;
            }

            @Override
            public int getItemViewType(int postion, ReadTaskBean.ReadTask task) {
                // Every item reports type 0, so all rows share the single layout above whatever
                // their position or content.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadTaskBean.ReadTask item) {
        // The three fields are written straight into their views, with no null handling in this
        // method.
        helper.setText(R.id.tv_name,item.studentName);
        helper.setText(R.id.tv_score,item.score);
        helper.setText(R.id.tv_bean_count,item.loveBean);
    }
}
