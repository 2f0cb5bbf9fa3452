/*
 * Binds a list of audio entries into rows that all use one layout, and highlights the row whose
 * position equals the shared static selection field. Tapping a row does four things in order: it
 * starts playback of that position through EagleAudioPlayer, records the position as the
 * selection, redraws every row, and opens PlayActivity with the position, title, eagleId and
 * index. setPosition lets outside code move the highlight. setEagleId should be called before any
 * tap, or the eagleId extra carries the field's default of 0.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.music.eagle.EagleAudioPlayer;
import com.brileto.allingdu_teacher.ui.feature.eagle.PlayActivity;

import java.util.List;

public class EagleSoundAdapter extends MultiItemRecycleViewAdapter<EagleDetail.DataBean.BookVideosBean> {


    /**
     * Static, so every instance of this adapter shares it. The value -1 highlights nothing,
     * because positions start at 0. Writes from outside show only after a notifyDataSetChanged,
     * which setPosition does.
     */
    public static int selection = -1;
    /**
     * Sent to PlayActivity as the eagleId extra. It is 0 until setEagleId runs.
     */
    private int eagleId;

    public EagleSoundAdapter(Context context, List<EagleDetail.DataBean.BookVideosBean> datas) {
        // Every item returns view type 0, which maps to the single item_eagle_soundlist layout.
        super(context, datas, new MultiItemTypeSupport<EagleDetail.DataBean.BookVideosBean>() {

            @Override
            public int getItemViewType(int position, EagleDetail.DataBean.BookVideosBean dataBean) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_eagle_soundlist;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, EagleDetail.DataBean.BookVideosBean item) {
        // The same position drives the highlight check and is captured by the click listener set
        // below.
        int currentPosition = getPosition(helper);
        setItemValues(helper, item, currentPosition);

    }


    /**
     * 为item的控件设置数据
     */
    private void setItemValues(ViewHolderHelper helper, final EagleDetail.DataBean.BookVideosBean data, final int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setText(R.id.tv_date, data.getCreateDate());
        helper.setText(R.id.tv_play_count, data.getViewCount() + "");
        helper.setText(R.id.tv_total_time, data.getVoiceLength());

        // If selection is 2, only the row bound at position 2 gets main_color and the select
        // icons. Both branches set every icon and color because rows are recycled, so a reused row
        // could otherwise keep a stale highlight.
        if (selection == position) {
            //如果选中，则修改item中的图片和字体的颜色
            helper.setImageResource(R.id.iv_play_count, R.drawable.audio_select_icon);
            helper.setImageResource(R.id.iv_time, R.drawable.clock_select_icon);

            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_play_count, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_total_time, mContext.getResources().getColor(R.color.main_color));
        } else {
            //如果不选中，则和普通状态一致
            helper.setImageResource(R.id.iv_play_count, R.drawable.audio_icon);
            helper.setImageResource(R.id.iv_time, R.drawable.clock_icon);

            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_play_count, mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_total_time, mContext.getResources().getColor(R.color.login_hint));
        }


        // The listener is set again on each bind, so its captured position and data always match
        // the row being bound.
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据所在的position播放音频
                EagleAudioPlayer.get().play(position);
                //记录当前选中的position用于后期需要给item添加改变颜色的flag对象
                selection = position;
                //通知数据改变
                notifyDataSetChanged();
                // position is the adapter position used for playback, while index comes from the
                // bean itself; the two can differ.
                mContext.startActivity(new Intent(mContext, PlayActivity.class)
                        .putExtra("position", position)
                        .putExtra("title", data.getTitle())
                        .putExtra("eagleId",eagleId)
                        .putExtra("index", data.getIndex()));
            }
        });
    }

    /**
     * Moves the highlight, for example when playback advances elsewhere, and redraws all rows so
     * the old row loses its colors.
     */
    public void setPosition(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    public void setEagleId(int eagleId) {
        this.eagleId = eagleId;
    }


}
