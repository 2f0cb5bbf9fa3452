/*
 * Lists a teacher's classes by name, each with a radio button whose checked state marks the one
 * chosen class. The chosen index lives in a static field set through setPosition. getView only
 * reads it, so a list shows a new choice once it is redrawn.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;

import java.util.List;

public class ChooseClassAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context context;
    List<TeacherClassBean.ClassInfoDtoList> list;

    public ChooseClassAdapter(Context context, List<TeacherClassBean.ClassInfoDtoList> list) {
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
        // The inflated view keeps its holder as a tag, so recycled views skip the findViewById
        // lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_class_choose, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_class);
            holder.select = (RadioButton) convertView.findViewById(R.id.ra_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).className);
        // Removes the default radio graphic. The checked state is still set on every bind below,
        // so a recycled view never keeps a stale check.
        holder.select.setButtonDrawable(null);
        if (selectPosition == position) {
            holder.select.setChecked(true);
        } else {
            holder.select.setChecked(false);
        }

        return convertView;
    }

    public class ViewHolder {
        TextView name;
        RadioButton select;
    }
    /**
     * Static, so every instance shares one selection. It starts at 0, which makes the first class
     * checked before any call to setPosition.
     */
    public static int selectPosition;

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the checks to move.
     */
    public void setPosition(int i) {
        selectPosition = i;
    }
}
