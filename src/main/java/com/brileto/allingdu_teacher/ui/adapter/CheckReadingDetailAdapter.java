/*
 * Feeds a list of strings to an AdapterView, with each item a single text label. Positions are
 * grouped in runs of four that alternate between two item layouts, so the look switches every four
 * items.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;

import java.util.ArrayList;
import java.util.List;

public class CheckReadingDetailAdapter extends BaseAdapter {
    private int Type_One = 1;
    private int Type_Two = 2;
    // 填充数据的list
    List<String> datas = new ArrayList<>();
    // 用来导入布局
    Context context;

    // 构造器
    public CheckReadingDetailAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: positions 0 to 3 give 0/4 = 0, which is even, so Type_One. Positions 4 to 7 give 1,
     * which is odd, so Type_Two. Positions 8 to 11 give 2, so Type_One again.
     */
    @Override
    public int getItemViewType(int position) {
        if (position / 4 % 2 == 0) {
            return Type_One;
        } else {
            return Type_Two;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is never reused, so no row
        // carries state over from a recycled view.
        if (getItemViewType(position) == Type_One) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_name.setText(datas.get(position));
            return v;
        } else {
            View v1 = LayoutInflater.from(context).inflate(R.layout.item_gridview1, null);
            TextView tv_name1 = (TextView) v1.findViewById(R.id.tv_name);
            tv_name1.setText(datas.get(position));
            return v1;
        }

    }


}
