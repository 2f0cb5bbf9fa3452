/*
 * Shows a reading rank list in which each row has a student's name, a value, an avatar loaded from
 * a fixed host plus the avatar path, and a rank. Ranks 1 to 3 show a prize image and blank rank
 * text; any other rank hides the image and shows the number as text. All rows use one layout.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadingRank;
import com.brileto.allingdu_teacher.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class ReadingRankAdapter extends MultiItemRecycleViewAdapter<ReadingRank.ReadingList> {

    public ReadingRankAdapter(Context context, List<ReadingRank.ReadingList> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadingRank.ReadingList>() {

            @Override
            public int getItemViewType(int position, ReadingRank.ReadingList dataBean) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readingrank;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadingRank.ReadingList item) {
        int currentPosition = getPosition(helper);
        setItemValues(helper, item, currentPosition);

    }

    /**
     * 为item的控件设置数据
     */
    private void setItemValues(ViewHolderHelper helper, final ReadingRank.ReadingList data, final int position) {
        helper.setText(R.id.tv_name, data.getStudentName());
        helper.setText(R.id.tv_value, data.getValue());
        // The avatar path is added after a fixed host, and ImageLoaderUtil loads the result into
        // iv_header.
        ImageLoaderUtil.loadImg((ImageView) helper.getView(R.id.iv_header), "https://static-files.example/" + data.getAvatar());
        // The rank comes from data.index, not the adapter position. Index 2 shows prize_two with
        // empty text, and index 7 hides iv_index and shows "7". The top-three branches clear
        // tv_index's text rather than hiding it, and every branch sets iv_index because rows are
        // recycled.
        if (data.index == 1) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_one);
        } else if (data.index == 2) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_two);
        } else if (data.index == 3) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_three);
        } else {
            helper.setVisible(R.id.iv_index, false);
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, data.index + "");
        }
    }
}
