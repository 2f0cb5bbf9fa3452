/*
 * Shows the same ranked student rows as ClassDataAdapter, but built directly on
 * RecyclerView.Adapter with its own ViewHolder that looks up each child view once.
 * onCreateViewHolder inflates item_classdata without attaching it. onBindViewHolder fills the
 * name, value, avatar and rank badge from the list passed to the constructor, which is kept as
 * given, so changes to that list show up once the adapter is notified.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.finalversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadCount;
import com.brileto.allingdu_teacher.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class ClassDataAdapterNew extends RecyclerView.Adapter<ClassDataAdapterNew.ViewHolder> {
    private List<ReadCount.Data> data;
    private Context context;

    public ClassDataAdapterNew(Context context, List<ReadCount.Data> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing attachToRoot as false lets RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_classdata, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        viewHolder.tv_name.setText(data.get(i).getStudentName());
        viewHolder.tv_value.setText(data.get(i).getValue());
        ImageLoaderUtil.loadImg(viewHolder.iv_header, "https://static-cdn.example/" + data.get(i).getAvatar());
        // Ranks 1 to 3 get a prize image and empty text. Any other rank hides the image with GONE
        // and shows the number, so index 7 shows "7".
        if (data.get(i).index == 1) {
            viewHolder.iv_index.setVisibility(View.VISIBLE);
            // Clears text left over from a recycled row that showed a number.
            viewHolder.tv_index.setText("");
            viewHolder.iv_index.setImageResource(R.drawable.prize_one);
        } else if (data.get(i).index == 2) {
            viewHolder.iv_index.setVisibility(View.VISIBLE);
            viewHolder.tv_index.setText("");
            viewHolder.iv_index.setImageResource(R.drawable.prize_two);
        } else if (data.get(i).index == 3) {
            viewHolder.iv_index.setVisibility(View.VISIBLE);
            viewHolder.tv_index.setText("");
            viewHolder.iv_index.setImageResource(R.drawable.prize_three);
        } else {
            viewHolder.iv_index.setVisibility(View.GONE);
            viewHolder.tv_index.setVisibility(View.VISIBLE);
            viewHolder.tv_index.setText(data.get(i).index + "");
        }
    }

    /**
     * Caches the five child views so that binding does not call findViewById again on every
     * scroll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        ImageView iv_index;
        TextView tv_name;
        TextView tv_value;
        TextView tv_index;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_header = (ImageView) itemView.findViewById(R.id.iv_header);
            iv_index = (ImageView) itemView.findViewById(R.id.iv_index);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            tv_index = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }
}
