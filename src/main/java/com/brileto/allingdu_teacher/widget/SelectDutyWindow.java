/*
 * Turns a list of duty beans into a plain text list in a full-width popup, one row per duty
 * showing its name. A tap publishes the whole matching bean over RxBus, so the caller never sees
 * the pick directly and must subscribe to the tag.
 */
package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.DutyListBean;
import com.jaydenxiao.common.baserx.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom duty list. A pick posts "update_duty" with the chosen duty and closes the window.
 */
public class SelectDutyWindow extends PopupWindow {

    public SelectDutyWindow(Context context, final List<DutyListBean.Duty> duties) {
        // This reuses the class-list layout only for its lv_class ListView.
        super(LayoutInflater.from(context).inflate(R.layout.popup_choose_class, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Names are copied in list order, so a row's position indexes the same duty in duties.
        // duties must not be null; an empty list shows an empty popup.
        List<String> names = new ArrayList<>();
        for (DutyListBean.Duty duty : duties) {
            names.add(duty.dutiesName);
        }
        ListView listView = (ListView) getContentView().findViewById(R.id.lv_class);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // duties is read at click time, so the caller's list must keep the order and size
                // it had when the window was built.
                RxBus.getInstance().post("update_duty", duties.get(position));
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
