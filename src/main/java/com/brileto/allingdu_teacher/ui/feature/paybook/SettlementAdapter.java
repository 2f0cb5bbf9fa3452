/*
 * RecyclerView adapter for the books of an order: each row shows the cover, name, price and count
 * of one BookOrder.BookList. A null list gives no rows, and setData swaps the list and redraws
 * every row.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.BookOrder;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * The books of the order: cover, name, price and count.
 */
public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.Holder> {
    private Context mContext;
    private List<BookOrder.BookList> mList;

    public SettlementAdapter(Context context, List<BookOrder.BookList> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<BookOrder.BookList> list) {
        // The list is held by reference, so later changes to it appear only after another notify
        // call.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BookOrder.BookList book = mList.get(position);
        // coverUrl is treated as a path and joined to a fixed base address.
        ImageLoaderUtils.display(mContext, holder.ivCover, "https://cdn-assets.example/" + book.coverUrl);
        holder.tvName.setText(book.bookName);
        // Example: price 12.5 and count 2 show as "￥: 12.5元" and "x2".
        holder.tvPrice.setText("￥: " + book.price + "元");
        holder.tvCount.setText("x" + book.count);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the order data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the four child views once per inflated row, so binding does not search the row again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvPrice;
        TextView tvCount;

        Holder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
