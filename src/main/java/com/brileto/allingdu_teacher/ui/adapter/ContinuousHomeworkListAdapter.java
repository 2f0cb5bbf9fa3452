/*
 * Binds homework task rows, all using one layout, showing the date range, content and task kind.
 * Each row also has a modify button styled by whether the task is still running. Delete taps are
 * handed off through RxBus with the row position and task id. The modify button opens one of two
 * edit screens chosen by the task's type, or shows a toast when the task has ended.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.continuoushomework.ModifyContinuousHomeworkActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.todayhomework.ModifyTodayHomeworkActivity;

import java.util.List;

public class ContinuousHomeworkListAdapter extends MultiItemRecycleViewAdapter<ReciteTask.Data> {

    @Override
    public void convert(ViewHolderHelper helper, ReciteTask.Data item) {
        // The position is passed on, but setItemValues reads the holder's live position itself
        // where it needs one.
        setItemValues(helper, item, getPosition(helper));
    }

    public ContinuousHomeworkListAdapter(Context context, List<ReciteTask.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<ReciteTask.Data>() {
            @Override
            public int getLayoutId(int postion) {
                return R.layout.item_continuoushomeworklist;
            }

            @Override
            public int getItemViewType(int position, ReciteTask.Data o) {
                return 0;
            }
        });
    }

    /**
     * type 0-当日作业； 其他-连续作业
     * timeType int 时间类型， 0:任务中， 1：任务结束
     * taskType 1-朗读作业； 2- 背诵作业； 3- 吟诵作业； 4- 书写作业
     *
     * @param helper
     * @param item
     * @param i
     */
    private void setItemValues(final ViewHolderHelper helper, final ReciteTask.Data item, int i) {
        // The range is built from the raw startDate and endDate strings joined by a separator.
        helper.setText(R.id.tv_date, item.startDate + " 至 " + item.endDate);
        helper.setText(R.id.tv_content, item.content);
        // Task kinds 1 to 4 each show their own label. Any other value leaves the label's text and
        // visibility as the recycled view had them.
        if (item.taskType == 1) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType, "朗读作业");
        } else if (item.taskType == 2) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType, "背诵作业");
        } else if (item.taskType == 3) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType, "吟诵作业");
        } else if (item.taskType == 4) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType, "书写作业");
        }

        // timeType 0 means the task is still in progress, so the modify button gets the blue
        // style; any other value gets the gray style.
        if (item.timeType == 0) {
            helper.setBackgroundRes(R.id.tv_modify, R.drawable.bg_bluestyle);
            helper.setTextColor(R.id.tv_modify, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_modify, R.drawable.bg_graystyle);
        }
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the button is tapped, not when the row is bound.
                // The posted index therefore matches the row's current place even after earlier
                // rows were removed.
                RxBus.getInstance().post("remove_continuousHomework", new RemoveTran(helper.getLayoutPosition(), item.id));
            }
        });
        helper.setOnClickListener(R.id.tv_modify, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0 is a same-day homework, edited with its week. Any other type is a
                // continuous homework, edited with its start and end dates. Both paths pass id,
                // createDate, classId and content.
                if (item.type == 0) {
                    // Only a running task (timeType 0) can be edited; an ended one gets a short
                    // toast instead.
                    if (item.timeType == 0) {
                        mContext.startActivity(new Intent(mContext, ModifyTodayHomeworkActivity.class)
                                .putExtra("id", item.id)
                                .putExtra("createDate", item.createDate)
                                .putExtra("week", item.week)
                                .putExtra("classId", item.classId)
                                .putExtra("content", item.content)
                        );
                    } else {
                        ToastUitl.showShort("任务已结束，不可修改");
                    }
                } else {
                    if (item.timeType == 0) {
                        mContext.startActivity(new Intent(mContext, ModifyContinuousHomeworkActivity.class)
                                .putExtra("id", item.id)
                                .putExtra("createDate", item.createDate)
                                .putExtra("startDate", item.startDate)
                                .putExtra("endDate", item.endDate)
                                .putExtra("classId", item.classId)
                                .putExtra("content", item.content)
                        );
                    } else {
                        ToastUitl.showShort("任务已结束，不可修改");
                    }
                }

            }
        });

    }
}
