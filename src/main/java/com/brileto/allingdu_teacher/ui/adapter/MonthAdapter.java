/*
 * Lists months as text cells and highlights the one at the selection index, which starts at 0, the
 * first cell. Tapping a cell reports its position, view and month string to the registered
 * listener but does not change the highlight; the caller moves it with setPosition. setData swaps
 * in a new list and redraws.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.EagleMonth;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    Context context;
    List<EagleMonth.Data> data = new ArrayList<>();
    /**
     * Defaults to 0, so the first month is highlighted until setPosition is called.
     */
    int selection = 0;

    public MonthAdapter(Context context, List<EagleMonth.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public MonthAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthAdapter.ViewHolder holder, final int position) {
        holder.tv_month.setText(data.get(position).getMonthName());
        // The captured position stays correct because both setData and setPosition call
        // notifyDataSetChanged, which rebinds every visible cell.
        holder.tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemClickListener has been called.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, v, data.get(position).getMonth());
                }
            }
        });


        // Both branches set the text and background colors because cells are recycled, so a reused
        // cell must lose an old highlight.
        if (selection == position) {
            //如果选中，则修改item中的字体和背景的颜色
            holder.tv_month.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tv_month.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            //如果不选中，则和普通状态一致
            holder.tv_month.setTextColor(context.getResources().getColor(R.color.text_normal));
            holder.tv_month.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_month;

        public ViewHolder(View view) {
            super(view);
            tv_month = (TextView) view.findViewById(R.id.tv_month);
        }
    }

    public void setData(List<EagleMonth.Data> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setPosition(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped cell's position, the clicked view and that item's getMonth() value.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view, String month);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
