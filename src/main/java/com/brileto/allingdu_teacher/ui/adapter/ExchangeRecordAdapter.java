/*
 * Shows exchange records in three layouts: one for the first row, one for the last row and one for
 * the rows between. Every row is bound with the same text and a Glide-loaded image.
 * getItemViewType picks a type from the position, onCreateViewHolder inflates the matching layout
 * into one of three holder classes, and onBindViewHolder fills the holder according to its class.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.Dynamic;

import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values match the literals 1, 2 and 3 used by getItemViewType and onCreateViewHolder.
     */
    public static final int Type_One = 1;
    private static final int Type_Two = 2;
    private static final int Type_Three = 3;

    private Context context;
    private List<Dynamic.ExchangeRecord> datas;

    public ExchangeRecordAdapter(Context context, List<Dynamic.ExchangeRecord> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchangerecord, parent, false));
        } else if (viewType == 2) {
            return new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchangerecord1, parent, false));
        } else if (viewType == 3) {
            return new ViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchangerecord2, parent, false));

        }
        // Reached only for a view type other than 1 to 3, and getItemViewType returns nothing
        // else.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The three branches bind the same content and differ only in which layout they fill.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(holder1.iv_cover);
        } else if (holder instanceof ViewHolder1) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            holder1.tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(holder1.iv_cover);
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 holder1 = (ViewHolder2) holder;
            holder1.tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(holder1.iv_cover);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The division is integer division, so (position + 1) / size equals 1 only at the last
        // position. With 5 items, position 0 gives 1, position 4 gives 5/5=1 and returns 3, and
        // position 2 gives 3/5=0 and returns 2. A single item matches the first test and gets type
        // 1.
        if (position == 0) return 1;
        else if ((position + 1) / datas.size() == 1) return 3;
        else return 2;
    }

    @Override
    public int getItemCount() {
        // Assumes datas is not null; getItemViewType divides by this size.
        return datas.size();
    }

    /**
     * Each holder looks up iv_cover and tv_introduce in its own layout. All three layouts need
     * both ids, or findViewById returns null and the bind fails.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_introduce = view.findViewById(R.id.tv_introduce);
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder1(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_introduce = view.findViewById(R.id.tv_introduce);
        }
    }
    private class ViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder2(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_introduce = view.findViewById(R.id.tv_introduce);
        }
    }
}
