/*
 * Binds each row of a RecyclerView of reading assignments: cover image, start and end dates, and a
 * label and icons chosen by the adapter-wide type field. Tapping the label or the row opens one of
 * four screens with the row's ids, so one list serves four modes set through setType. The delete
 * icon posts a "remove" event on RxBus for another component to act on. The clock icon opens a
 * DatePickerWindow for that row.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CheckReading;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.CheckWrongActivity;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.CheckReadingDetailActivity;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.ReadShareActivity;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.TestScoreActivity;
import com.brileto.allingdu_teacher.widget.DatePickerWindow;

import java.util.List;

public class CheckReadingAdapter extends MultiItemRecycleViewAdapter<CheckReading.Data> {
    /**
     * Mode shared by every row. The values 0 to 3 pick the label, the icons and the target screen.
     * The field starts at 0. Any other value leaves the label as inflated, and taps then do
     * nothing.
     */
    int type;

    public CheckReadingAdapter(Context context, List<CheckReading.Data> mData) {
        // There is one layout and view type 0 for every item, so all rows use item_checkreading
        // whatever their data holds.
        super(context, mData, new MultiItemTypeSupport<CheckReading.Data>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_checkreading;
            }

            @Override
            public int getItemViewType(int i, CheckReading.Data data) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final CheckReading.Data data) {
        setItemValues(helper, data, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final CheckReading.Data data, int position) {
        ImageView image = helper.getView(R.id.iv_img);
        TextView tv_type = helper.getView(R.id.tv_type);
        Glide.with(mContext)
                .load("https://static.example/" + data.coverUrl)
                .placeholder(R.drawable.book_pic)
                .into(image);
        // startDate and endDate must be non-null. Only the text before the first space is shown: a
        // value "D T" shows "D", and a value with no space is shown whole.
        helper.setText(R.id.tv_start_time, data.startDate.split(" ")[0]);
        helper.setText(R.id.tv_end_time, data.endDate.split(" ")[0]);

        // type is read at bind time here, so a change through setType shows on rows only once they
        // are bound again. Only mode 0 shows the delete icon. Modes 1 to 3 hide the date-picker
        // icon and draw the end date in black.
        if (type == 0) {
            tv_type.setText("进度详情");
            helper.setVisible(R.id.iv_delete, true);
        } else if (type == 1) {
            tv_type.setText("测评分数");
            helper.setVisible(R.id.iv_select_time, false);
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.black));
        } else if (type == 2) {
            tv_type.setText("错题账本");
            helper.setVisible(R.id.iv_select_time, false);
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.black));
        } else if (type == 3) {
            tv_type.setText("笔记详情");
            helper.setVisible(R.id.iv_select_time, false);
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.black));
        }
        // examType 1 hides the ability icon and 2 shows it. Any other value leaves the icon as an
        // earlier bind of this holder set it.
        if (data.examType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (data.examType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }

        // type is read when the label is tapped, not when the row is bound, so it follows the
        // latest setType. Each screen receives the label's text as its "title" extra.
        helper.setOnClickListener(R.id.tv_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    mContext.startActivity(new Intent(mContext, CheckReadingDetailActivity.class)
                            .putExtra("readId", data.readId).putExtra("classId", data.classId)
                            .putExtra("title", tv_type.getText().toString()));
                } else if (type == 1) {
                    mContext.startActivity(new Intent(mContext, TestScoreActivity.class)
                            .putExtra("bookId", data.bookId).putExtra("classId", data.classId)
                            .putExtra("readId", data.readId).putExtra("title", tv_type.getText().toString()));
                } else if (type == 2) {
                    mContext.startActivity(new Intent(mContext, CheckWrongActivity.class)
                            .putExtra("bookId", data.bookId).putExtra("classId", data.classId)
                            .putExtra("readId", data.readId).putExtra("title", tv_type.getText().toString()));
                } else if (type == 3) {
                    // Mode 3 is the only one that passes the raw start and end date strings and
                    // the book name, and it passes no readId.
                    mContext.startActivity(new Intent(mContext, ReadShareActivity.class)
                            .putExtra("bookId", data.bookId).putExtra("classId", data.classId)
                            .putExtra("startDate", data.startDate).putExtra("endDate", data.endDate)
                            .putExtra("bookName", data.bookName).putExtra("title", tv_type.getText().toString()));
                }
            }
        });
        // The whole row (rl) repeats the label's four branches exactly, so a change to one
        // listener must be made in the other as well.
        helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    mContext.startActivity(new Intent(mContext, CheckReadingDetailActivity.class)
                            .putExtra("readId", data.readId).putExtra("classId", data.classId)
                            .putExtra("title", tv_type.getText().toString()));
                } else if (type == 1) {
                    mContext.startActivity(new Intent(mContext, TestScoreActivity.class)
                            .putExtra("bookId", data.bookId).putExtra("classId", data.classId)
                            .putExtra("readId", data.readId).putExtra("title", tv_type.getText().toString()));
                } else if (type == 2) {
                    mContext.startActivity(new Intent(mContext, CheckWrongActivity.class)
                            .putExtra("bookId", data.bookId).putExtra("classId", data.classId)
                            .putExtra("readId", data.readId).putExtra("title", tv_type.getText().toString()));
                } else if (type == 3) {
                    mContext.startActivity(new Intent(mContext, ReadShareActivity.class)
                            .putExtra("bookId", data.bookId).putExtra("classId", data.classId)
                            .putExtra("startDate", data.startDate).putExtra("endDate", data.endDate)
                            .putExtra("bookName", data.bookName).putExtra("title", tv_type.getText().toString()));
                }
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the posted RemoveTran carries the
                // row's current position even after rows above it moved. Whatever subscribes to
                // the "remove" tag decides what happens next.
                RxBus.getInstance().post("remove", new RemoveTran(helper.getLayoutPosition(), data.readId));
            }
        });
        helper.setOnClickListener(R.id.iv_select_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets this row's helper and readId wrapped in a TranBean. It is shown
                // at the bottom of the window that holds the tapped icon.
                new DatePickerWindow(mContext, new TranBean(helper, data.readId))
                        .showAtLocation(v, Gravity.BOTTOM, 0, 0);

            }
        });

    }

    /**
     * Changes the mode for later binds and taps. Rows already on screen keep their old label and
     * icons until the adapter is notified and rebinds them.
     */
    public void setType(int type) {
        this.type = type;
    }

}
