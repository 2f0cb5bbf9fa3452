/*
 * Shows course-list items as a recycler list bound to the item_free row: title, cover image via
 * Glide, view count and chapter count, with a tap opening the album screen for that item. convert
 * hands each row to setData, which does all the binding.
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

public class FreeAdapter extends MultiItemRecycleViewAdapter<ChineseClass.ChineseClassData> {


    public FreeAdapter(Context mContext, List<ChineseClass.ChineseClassData> dataList) {
        // Default type support: every position uses item_free and view type 0, giving a
        // single-layout list.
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
     * Lets a caller pass its own type support, so the layout and view type for each position come
     * from that object instead of the single-layout default.
     */
    public FreeAdapter(Context context, List<ChineseClass.ChineseClassData> datas, MultiItemTypeSupport<ChineseClass.ChineseClassData> typeSupport) {
        super(context, datas, typeSupport);
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final ChineseClass.ChineseClassData s) {
        setData(viewHolderHelper, s, getPosition(viewHolderHelper));
    }

    private void setData(ViewHolderHelper viewHolderHelper, final ChineseClass.ChineseClassData nvc, int position) {
        viewHolderHelper.setText(R.id.tv_title, nvc.getTitle());
        ImageView userIcon = viewHolderHelper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(nvc.getCoverUrl())
                .into(userIcon);
        viewHolderHelper.setText(R.id.tv_num1, nvc.getViewCount());
        viewHolderHelper.setText(R.id.tv_num2, nvc.getChapterCount());
        // A new listener is set on every bind and captures this item, so a recycled row never
        // opens the album of the item it showed before.
        viewHolderHelper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumActivity.launch(mContext, nvc);
            }
        });
    }
}
