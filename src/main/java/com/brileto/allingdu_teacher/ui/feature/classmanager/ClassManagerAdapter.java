/*
 * Binds a list of PrizeCenter.GoodsList entries into a recycler view and opens the gift detail
 * screen when a row is tapped. The constructor declares a single view type, so every row inflates
 * item_prize. convert hands each row to setItemValues, which loads the cover image with Glide,
 * fills the name and price text, and attaches the click handler.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.PrizeCenter;
import com.brileto.allingdu_teacher.ui.feature.giftdetail.GiftDetailActivity;

import java.util.List;

/**
 * 描述:我的班级
 */
public class ClassManagerAdapter extends MultiItemRecycleViewAdapter<PrizeCenter.GoodsList> {
    private static final String TAG = "ClassManagerAdapter";

    public ClassManagerAdapter(Context context, List<PrizeCenter.GoodsList> mDatas) {
        // Every position reports view type 0, and getLayoutId ignores the type it is given, so all
        // rows share the same layout.
        super(context, mDatas, new MultiItemTypeSupport<PrizeCenter.GoodsList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_prize;
            }

            @Override
            public int getItemViewType(int position, PrizeCenter.GoodsList item) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, PrizeCenter.GoodsList item) {
        // Binding reads only the item's own fields, so a row's content follows the data list entry
        // at its position.
        setItemValues(helper, item, getPosition(helper));

    }

    private void setItemValues(ViewHolderHelper helper, final PrizeCenter.GoodsList item, int position) {
        ImageView img = helper.getView(R.id.iv_img);
        // Glide loads the cover URL into the row's image view using the adapter's context.
        Glide.with(mContext).load(item.coverUrl).into(img);
        helper.setText(R.id.tv_giftName, item.goodsName);
        // String.valueOf turns the price into plain text with no formatting added.
        helper.setText(R.id.tv_price, String.valueOf(item.price));
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because item is final and captured here, each row's listener sends its own
                // entry's goodsId under the "goodsId" extra to GiftDetailActivity.
                mContext.startActivity(new Intent(mContext, GiftDetailActivity.class).putExtra("goodsId", item.goodsId));
            }
        });

    }

}
