/*
 * Binds each exchange record to the single row layout item_exchange, filling in the date, content,
 * price and count text and a cover image loaded with Glide.
 */
package com.brileto.allingdu_teacher.ui.feature.exchange;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ExchangeBean;

import java.util.List;

public class ExchangeListAdapter extends MultiItemRecycleViewAdapter<ExchangeBean.Exchange> {

    public ExchangeListAdapter(Context context, List<ExchangeBean.Exchange> datas) {
        // Every position reports the same layout and view type 0, so all rows use one kind of
        // holder.
        super(context, datas, new MultiItemTypeSupport<ExchangeBean.Exchange>() {

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_exchange;
            }

            @Override
            public int getItemViewType(int position, ExchangeBean.Exchange feed) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ExchangeBean.Exchange feed) {
        // The row position is read from the holder and passed on together with the record.
        setItemValues(helper, feed, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, ExchangeBean.Exchange feed, int position) {
        helper.setText(R.id.tv_date, feed.recordTime);
        helper.setText(R.id.tv_name, feed.content);
        // The integer price becomes text through string concatenation, and a giftCount of 3 is
        // shown as "x3".
        helper.setText(R.id.tv_jifen, feed.integralPrice+"");
        helper.setText(R.id.tv_num, "x"+feed.giftCount);
        ImageView view = helper.getView(R.id.iv_cover);
        // The image address is a fixed prefix followed by avatarUrl, and Glide loads it into the
        // row's iv_cover view.
        Glide.with(mContext).load("https://static-files.example/" + feed.avatarUrl).into(view);
    }

}
