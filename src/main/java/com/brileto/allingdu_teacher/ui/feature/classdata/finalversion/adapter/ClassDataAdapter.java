/*
 * Lists ranked students in a RecyclerView, using one row layout that shows the name, value, avatar
 * and a rank badge. With a single item type, MultiItemRecycleViewAdapter behaves like a plain list
 * adapter, and convert passes each bound row to setItemValues.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.finalversion.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadCount;
import com.brileto.allingdu_teacher.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class ClassDataAdapter extends MultiItemRecycleViewAdapter<ReadCount.Data> {

    public ClassDataAdapter(Context mContext, List<ReadCount.Data> mDatas) {
        super(mContext, mDatas, new MultiItemTypeSupport<ReadCount.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_classdata;
            }

            @Override
            public int getItemViewType(int position, ReadCount.Data data) {
                // Every item is type 0, so all rows share the item_classdata layout.
                return 0;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper viewHolderHelper, ReadCount.Data dataBean) {
        int position = getPosition(viewHolderHelper);

        setItemValues(viewHolderHelper, dataBean, position);
    }

    /**
     * index holds the rank. Ranks 1, 2 and 3 show a prize image, and any other value shows the
     * number as text.
     */
    private void setItemValues(ViewHolderHelper viewHolderHelper, ReadCount.Data dataBean, int position) {
        viewHolderHelper.setText(R.id.tv_name, dataBean.getStudentName());
        viewHolderHelper.setText(R.id.tv_value, dataBean.value);
        // The avatar field holds a path, and prefixing the static host turns it into the full
        // image URL.
        ImageLoaderUtil.loadImg((ImageView) viewHolderHelper.getView(R.id.iv_header), "https://static-cdn.example/" + dataBean.getAvatar());
        if (dataBean.index == 1) {
            viewHolderHelper.setVisible(R.id.iv_index, true);
            // Clearing the text matters because rows are recycled, and a row that earlier showed a
            // number would otherwise keep it.
            viewHolderHelper.setText(R.id.tv_index, "");
            viewHolderHelper.setImageResource(R.id.iv_index, R.drawable.prize_one);
        } else if (dataBean.index == 2) {
            viewHolderHelper.setVisible(R.id.iv_index, true);
            viewHolderHelper.setText(R.id.tv_index, "");
            viewHolderHelper.setImageResource(R.id.iv_index, R.drawable.prize_two);
        } else if (dataBean.index == 3) {
            viewHolderHelper.setVisible(R.id.iv_index, true);
            viewHolderHelper.setText(R.id.tv_index, "");
            viewHolderHelper.setImageResource(R.id.iv_index, R.drawable.prize_three);
        } else {
            // Hides the image so that a recycled prize row shows only the rank number, for example
            // "4".
            viewHolderHelper.setVisible(R.id.iv_index, false);
            viewHolderHelper.setVisible(R.id.tv_index, true);
            viewHolderHelper.setText(R.id.tv_index, dataBean.index + "");
        }
    }

}
