/*
 * Lists system tasks, each a cover image loaded with Glide plus a text, using one of three layouts
 * chosen by position: one for the first row, one for the last row and one for every row in
 * between. getItemViewType picks the type, onCreateViewHolder inflates the matching task layout
 * into one of three holder classes, and onBindViewHolder tells them apart with instanceof and
 * fills them identically. The list given to the constructor is kept by reference and also gives
 * the item count.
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

public class SystemTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Dynamic.SystemTask> datas;
    /**
     * Type values shared by getItemViewType and onCreateViewHolder.
     */
    public static final int Type_One = 1;
    private static final int Type_Two = 2;
    private static final int Type_Three = 3;

    public SystemTaskAdapter(Context context, List<Dynamic.SystemTask> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only these three values come from getItemViewType, so each row it types gets one of the
        // three holders.
        if (viewType == Type_One) {
            View itemTypeOne = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_systemtask, parent, false);
            return new ViewHolder(itemTypeOne);

        } else if (viewType == Type_Two) {
            View itemTypeTwo = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_systemtask1, parent, false);
            return new ViewHolder1(itemTypeTwo);

        } else if (viewType == Type_Three) {
            View itemTypeThree = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_systemtask2, parent, false);
            return new ViewHolder2(itemTypeThree);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The three holders carry the same two fields, so only the cast differs; content fills the
        // text and imageUrl goes to Glide unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(((ViewHolder) holder).iv_cover);
        } else if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(((ViewHolder1) holder).iv_cover);
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(((ViewHolder2) holder).iv_cover);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The first row is checked before the last-row test, so a one-item list shows only the
        // first layout.
        if (position == 0) {//第一个item使用第一个holder
            return Type_One;
        }
        // position never reaches datas.size(), so the quotient is 1 only at the last position:
        // with 3 tasks, position 2 gives 3 / 3 = 1 and the third type, while position 1 gives 2 /
        // 3 = 0 and the middle type.
        if ((position + 1) / datas.size() == 1) {//最后一个使用第三种holder
            return Type_Three;
        }
        return Type_Two;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holder for the first-row layout; views are looked up once when it is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);

        }

    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder1(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }

    }

    private class ViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder2(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);

        }

    }
}
