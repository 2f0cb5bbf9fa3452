/*
 * Binds past reading tasks into rows showing a cover, start and end dates, reader counts and four
 * click actions. The cover URL is built by putting a fixed host in front of the task's coverUrl.
 * Row taps open BookDetailNewActivity with the class id stored in shared preferences, or
 * ReadDetailActivity for the task, or post a "remove" event on RxBus, or show a DatePickerWindow.
 * Removal and date changes are not done here; they are left to whoever receives the event or uses
 * the window.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.HisTaskBean;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.ReadDetailActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.DatePickerWindow;

import java.util.List;

public class HisTaskAdapter extends MultiItemRecycleViewAdapter<HisTaskBean.HisTask> {

    public HisTaskAdapter(Context context, List<HisTaskBean.HisTask> datas) {
        super(context, datas, new MultiItemTypeSupport<HisTaskBean.HisTask>() {

            @Override
            public int getItemViewType(int position, HisTaskBean.HisTask hisTask) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_histask;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final HisTaskBean.HisTask hisTask) {
        // String concatenation turns a null coverUrl into the text "null" after the host.
        helper.setImageUrl1(R.id.iv_book, "https://static-files.example/" + hisTask.coverUrl);
        // examType 1 hides iv_ability and any other value shows it. Both branches are needed
        // because rows are recycled.
        if (hisTask.examType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else {
            helper.setVisible(R.id.iv_ability, true);
        }
        // split(" ")[0] keeps the text before the first space: "A B" shows "A", and a value with
        // no space shows unchanged. startDate and endDate must not be null.
        helper.setText(R.id.tv_start_time, hisTask.startDate.split(" ")[0]);
        helper.setText(R.id.tv_end_time, hisTask.endDate.split(" ")[0]);
        // The labels read "reading now", "not started" and "finished", each followed by a count of
        // people.
        helper.setText(R.id.tv_is_read, "正在阅读  " + hisTask.readingCount + "人");
        helper.setText(R.id.tv_not_read, "还未阅读  " + hisTask.unstartCount + "人");
        helper.setText(R.id.tv_has_read, "完成阅读  " + hisTask.complateCount + "人");
        helper.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转图书详情
                Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                // Read at click time, so it uses whatever CLASS_ID is stored when the user taps,
                // not when the row was bound.
                String class_id = (String) SPUtils.getSharedStringData(mContext, "CLASS_ID");
                intent.putExtra("CLASS_ID", class_id);
                intent.putExtra("BOOKID", hisTask.bookId);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.tv_read_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReadDetailActivity.class);
                intent.putExtra("bookName", hisTask.bookName);
                intent.putExtra("READID", hisTask.readId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the event carries the row's current
                // position. Whichever subscriber listens for "remove" does the actual deletion.
                RxBus.getInstance().post("remove", new RemoveTran(helper.getLayoutPosition(), hisTask.readId));
            }
        });
        helper.setOnClickListener(R.id.iv_change_date, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's helper and readId to the window, which is shown anchored at
                // the bottom of the screen.
                new DatePickerWindow(mContext, new TranBean(helper, hisTask.readId)).showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap only writes a log line.
                LogUtils.loge("图书路径");
            }
        });


    }


}
