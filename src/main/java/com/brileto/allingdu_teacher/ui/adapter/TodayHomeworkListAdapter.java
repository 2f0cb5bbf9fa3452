/*
 * Binds each homework task to one list row. It fills in the date, weekday and content, labels the
 * task as today-only or continuous and by its kind, and styles the detail and edit buttons by task
 * kind and by whether the task is still running. Clicks can open the task detail screen, open one
 * of two edit screens chosen by the task's type, or post a removal event on the RxBus. That event
 * carries the row's position and the task id for a subscriber to act on. Every decision reads
 * fields of the bound ReciteTask.Data; the adapter keeps no state of its own.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.detailNew.ReciteTaskDetailActivityNew;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.continuoushomework.ModifyContinuousHomeworkActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.todayhomework.ModifyTodayHomeworkActivity;

import java.util.List;

public class TodayHomeworkListAdapter extends MultiItemRecycleViewAdapter<ReciteTask.Data> {


    public TodayHomeworkListAdapter(Context context, List<ReciteTask.Data> data) {
        // Every row uses the one layout item_recitetask, because the type support reports view
        // type 0 for every position.
        super(context, data, new MultiItemTypeSupport<ReciteTask.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_recitetask;
            }

            @Override
            public int getItemViewType(int position, ReciteTask.Data o) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTask.Data o) {
        setItemValues(helper, o, getPosition(helper));
    }


    //设置内容
    private void setItemValues(ViewHolderHelper helper, final ReciteTask.Data data, final int position) {
        helper.setText(R.id.tv_createDate, data.createDate);
        helper.setText(R.id.tv_week, data.week);
        helper.setText(R.id.tv_content, data.content);
        // Both branches set visibility and text, so a recycled row never keeps the other label. A
        // value of 0 gives the today label, and any other value gives the continuous label.
        if (data.isContinuityToDateType == 0) {
            helper.setVisible(R.id.tv_todayOrContinuous, true);
            helper.setText(R.id.tv_todayOrContinuous, "今日");

        } else {
            helper.setVisible(R.id.tv_todayOrContinuous, true);
            helper.setText(R.id.tv_todayOrContinuous, "连续");
        }
        // Types 1 to 3 keep the detail button clickable with the blue style. Type 4 (writing)
        // greys it out and makes it unclickable, which matches the click handler below that never
        // navigates for type 4.
        if (data.taskType == 1) {//朗读作业
            helper.setVisible(R.id.tv_taskType, true);
            helper.setClickable(R.id.tv_detail, true);
            helper.setBackgroundRes(R.id.tv_detail, R.drawable.bg_bluestyle);
            helper.setText(R.id.tv_taskType, "朗读作业");
        } else if (data.taskType == 2) {//背诵作业
            helper.setVisible(R.id.tv_taskType, true);
            helper.setClickable(R.id.tv_detail, true);
            helper.setBackgroundRes(R.id.tv_detail, R.drawable.bg_bluestyle);
            helper.setText(R.id.tv_taskType, "背诵作业");
        } else if (data.taskType == 3) {//吟诵作业
            helper.setVisible(R.id.tv_taskType, true);
            helper.setClickable(R.id.tv_detail, true);
            helper.setBackgroundRes(R.id.tv_detail, R.drawable.bg_bluestyle);
            helper.setText(R.id.tv_taskType, "吟诵作业");
        } else if (data.taskType == 4) {//书写作业
            helper.setVisible(R.id.tv_taskType, true);
            helper.setClickable(R.id.tv_detail, false);
            helper.setBackgroundRes(R.id.tv_detail, R.drawable.bg_graystyle);
            helper.setText(R.id.tv_taskType, "书写作业");
        }

        // A timeType of 0 gives the edit button a blue background with white text; any other value
        // gives it a grey background. Whether editing actually opens is decided in the click
        // handler below, not by clickability.
        if (data.timeType == 0) {
            helper.setBackgroundRes(R.id.tv_modify, R.drawable.bg_bluestyle);
            helper.setTextColor(R.id.tv_modify, mContext.getResources().getColor(R.color.white));
            helper.setClickable(R.id.tv_modify, true);

        } else {
            helper.setBackgroundRes(R.id.tv_modify, R.drawable.bg_graystyle);
            helper.setClickable(R.id.tv_modify, true);
        }
        //检查作业
        helper.setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing tasks only log here, so they never reach the detail screen. Other types
                // pass id and taskType so the detail screen can load the right task.
                if (data.taskType == 4) {
                    LogUtils.loge("不跳转");
                } else {
                    mContext.startActivity(new Intent(mContext, ReciteTaskDetailActivityNew.class)
                            .putExtra("id", data.id)
                            .putExtra("taskType", data.taskType)
                    );
                }

            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // so it matches the row's current place after earlier rows have been removed. The
                // subscriber to remove_todayHomework receives it together with the task id.
                RxBus.getInstance().post("remove_todayHomework", new RemoveTran(helper.getLayoutPosition(), data.id));
            }
        });

        //编辑作业
        helper.setOnClickListener(R.id.tv_modify, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is a single-day task and goes to the today edit screen with its weekday;
                // any other type goes to the continuous edit screen with start and end dates. In
                // both cases a timeType other than 0 only shows a toast saying the task has ended
                // and cannot be changed.
                if (data.type == 0) {//单日
                    if (data.timeType == 0) {
                        mContext.startActivity(new Intent(mContext, ModifyTodayHomeworkActivity.class)
                                .putExtra("id", data.id)
                                .putExtra("createDate", data.createDate)
                                .putExtra("week", data.week)
                                .putExtra("classId", data.classId)
                                .putExtra("content", data.content)
                        );
                    } else {
                        ToastUitl.showShort("任务已结束，不可修改");
                    }

                } else {//连续日
                    if (data.timeType == 0) {
                        mContext.startActivity(new Intent(mContext, ModifyContinuousHomeworkActivity.class)
                                .putExtra("id", data.id)
                                .putExtra("createDate", data.createDate)
                                .putExtra("startDate", data.startDate)
                                .putExtra("endDate", data.endDate)
                                .putExtra("classId", data.classId)
                                .putExtra("content", data.content)
                        );
                    } else {
                        ToastUitl.showShort("任务已结束，不可修改");
                    }

                }

            }
        });

    }
}
