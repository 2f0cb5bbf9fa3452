/*
 * Binds course-list items into a recycler list with one row layout, loading each cover image with
 * Glide and opening the album screen when a row is tapped.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.AlbumActivity;

import java.util.List;

public class ChineseClasseAdapter extends MultiItemRecycleViewAdapter<ChineseClass.ChineseClassData> {

    public ChineseClasseAdapter(Context mContext, List<ChineseClass.ChineseClassData> dataList) {
        // The type support returns item_free and view type 0 for every position, so all rows share
        // one layout and one view type.
        super(mContext, dataList, new MultiItemTypeSupport<ChineseClass.ChineseClassData>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_free;
            }

            @Override
            public int getItemViewType(int position, ChineseClass.ChineseClassData o) {
                return 0;
            }
        });

    }

    /**
     * Fills title, cover, view count and chapter count from the item. A new click listener is set
     * on every bind and captures this item, so a recycled row opens the album of the item it was
     * last bound to.
     */
    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final ChineseClass.ChineseClassData nvc) {

        viewHolderHelper.setText(R.id.tv_title, nvc.getTitle());
        ImageView userIcon = viewHolderHelper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(nvc.getCoverUrl())
                .into(userIcon);
        viewHolderHelper.setText(R.id.tv_num1, nvc.getViewCount());
        viewHolderHelper.setText(R.id.tv_num2, nvc.getChapterCount());
        viewHolderHelper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumActivity.launch(mContext, nvc);
            }
        });

    }
}
