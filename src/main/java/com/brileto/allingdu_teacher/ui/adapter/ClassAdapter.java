/*
 * Lists class names for a single choice that can also be cleared; the chosen row's name view is
 * set selected. setPosition records which row was tapped and whether it is now selected, then
 * refreshes the list. getView reads both values on each bind.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;

import java.util.List;

/**
 * 班级的选择
 */
public class ClassAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context context;
    List<TeacherClassBean.ClassInfoDtoList> list;

    public ClassAdapter(Context context, List<TeacherClassBean.ClassInfoDtoList> list) {
        this.context = context;
        this.list = list;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_class_choose_new, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_class);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).className);
        // A row shows as selected only when it is the last tapped row and the toggle flag is on.
        if (selectPosition == position && isSelect) {
            holder.name.setSelected(true);
        } else {
            holder.name.setSelected(false);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView name;
    }
    /**
     * Starts at -1 so no row matches before the first tap.
     */
    public int selectPosition = -1;
    /**
     * Static, so this on/off flag is shared by all instances, while selectPosition belongs to each
     * instance.
     */
    public static  boolean isSelect;

    public void setPosition(int i) {
        // Tapping the same row flips the flag, and tapping any other row turns it on. Example:
        // from -1, setPosition(2) selects row 2, a second setPosition(2) clears it, then
        // setPosition(5) selects row 5.
        isSelect  = selectPosition == i ? !isSelect : true;
        selectPosition = i;
        notifyDataSetChanged();
    }
}
