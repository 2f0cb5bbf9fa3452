/*
 * Shows a list of teacher task items, each with a cover image loaded by Glide and a content text.
 * Three view types give the first item, the last item and the items in between their own layouts.
 * Binding is the same for all of them because every holder type is a DynamicViewHolder.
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

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    public static final int Type_One = 1;
    private static final int Type_Two = 2;
    private static final int Type_Three = 3;

    private List<Dynamic.TeacherTask> datas;
    private Context context;

    public DynamicAdapter(Context context, List<Dynamic.TeacherTask> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the three types handled here, so the null branch is never
        // reached by this adapter's own types.
        if (viewType == Type_One) {
            return new DynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false));
        } else if (viewType == Type_Two) {
            return new DynamicViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic1, parent, false));
        } else if (viewType == Type_Three) {
            return new DynamicViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic2, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a one-item list shows only the first-item layout.
        // Otherwise (position + 1) / size equals 1 only at the last position. With 5 items,
        // position 4 gives 5/5 = 1 (Type_Three) and position 3 gives 4/5 = 0 (Type_Two). This runs
        // only for existing positions, so size is at least 1 and the division can't be by zero.
        if (position == 0) {
            return Type_One;
        } else if ((position + 1) / datas.size() == 1) {
            return Type_Three;
        } else {
            return Type_Two;
        }
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        // Every holder's super constructor fills these base-class fields, so this binding works
        // for all three layouts.
        holder.tv_introduce.setText(datas.get(position).content);
        Glide.with(context).load(datas.get(position).imageUrl).into(holder.iv_cover);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    /**
     * These subclasses only mark which layout was inflated; their own fields repeat the lookups
     * done in the base constructor.
     */
    private class DynamicViewHolder1 extends DynamicViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public DynamicViewHolder1(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    private class DynamicViewHolder2 extends DynamicViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public DynamicViewHolder2(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

}
