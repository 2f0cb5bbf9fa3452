/*
 * Binds course rows, all using one layout, showing a cover, title and introduction. One row at a
 * time can play its voice clip through the shared MediaPlayUtil player. The playing row is tracked
 * in playPosition and isPlay; playVoice changes both and redraws the list. Each bind marks the
 * play icon selected only on that row. A row tap opens the course detail when item.isSign is
 * non-zero, and otherwise shows a dialog whose title comes from setSignMsg.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import java.util.List;

/**
 * 雄鹰讲堂课程列表
 */
public class CourseListAdapter extends MultiItemRecycleViewAdapter<CourseList.Data> {

    /**
     * Position of the last play tap; written in playVoice but not read anywhere else in this
     * class.
     */
    private int selection = -1;
    /**
     * Text for the dialog shown on unsigned courses. It must be set through setSignMsg before a
     * row is tapped, or the title is given null.
     */
    private String signMsg;
    /**
     * Static, so all instances share the playing row; -1 means no row is playing.
     */
    public static int playPosition = -1;
    /**
     * Read together with playPosition, so an index left behind on its own can't light an icon.
     */
    private boolean isPlay ;

    @Override
    public void convert(ViewHolderHelper helper, CourseList.Data item) {
        setItemValues(helper, item, getPosition(helper));
    }

    public CourseListAdapter(Context context, List<CourseList.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<CourseList.Data>() {
            @Override
            public int getLayoutId(int postion) {
                return R.layout.item_courselist;
            }

            @Override
            public int getItemViewType(int position, CourseList.Data o) {
                return 0;
            }
        });
    }

    private void setItemValues(final ViewHolderHelper helper, final CourseList.Data item, final int i) {
        ImageView iv_cover = (ImageView) helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("https://static-cdn.example/" + item.getCoverUrl()).into(iv_cover);
        helper.setText(R.id.tv_title, item.getBookName());
        helper.setText(R.id.tv_introduce, item.getIntroduce());
        // i is the position passed in from convert, compared with the row saved when playback
        // started.
        if (playPosition == i && isPlay){
            helper.setImageSelected(R.id.iv_play, true);
        }else {
            helper.setImageSelected(R.id.iv_play, false);
        }
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSign == 0) {
                    // An unsigned course only gets a notice dialog, which closes on its confirm
                    // button.
                    final SingleDialog dialog = new SingleDialog(mContext, R.layout.dialog_nosign, R.id.dialog_sure);
                    dialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                        @Override
                        public void OnSingleItemClick(SingleDialog dlg, View view) {
                            if (view.getId() == R.id.dialog_sure) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                    TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                    tv_title.setText(getSignMsg());
                } else {
                    mContext.startActivity(new Intent(mContext, EagleDetailActivity.class)
                            .putExtra("eagleId", item.eagleId));
                }
            }
        });
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(helper, item.getVoiceUrl());
            }
        });

    }

    /**
     * Takes one of three paths depending on whether the player is busy and which row was tapped.
     * Example: if row 3 is playing and row 3 is tapped again, the clip stops and the state clears.
     * If row 3 is playing and row 5 is tapped, row 5's clip starts. If nothing is playing, the
     * tapped row's clip starts.
     */
    private void playVoice(final ViewHolderHelper helper, String voiceUrl) {
        // The layout position is taken at tap time, so it reflects the row's current place in the
        // list.
        selection = helper.getLayoutPosition();
        if (MediaPlayUtil.getInstance().isPlaying()) {
            if (playPosition == selection) {
                MediaPlayUtil.getInstance().stop();
                isPlay = false;
                playPosition = -1;
                notifyDataSetChanged();
            } else {
                // Moving playPosition to the new row means the redraw below clears the icon on the
                // previous row.
                playPosition = helper.getLayoutPosition();
                showDialog();
                isPlay = true;
                MediaPlayUtil.getInstance().playFromNet(mContext, voiceUrl);
                notifyDataSetChanged();
                // Completion clears playPosition and isPlay and redraws the list, so a later
                // rebind shows no row as playing.
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Also sets this holder's icon directly, though the redraw just after
                        // rebinds every visible row from the cleared state.
                        helper.setImageSelected(R.id.iv_play, false);
                        isPlay = false;
                        playPosition = -1;
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            playPosition = helper.getLayoutPosition();
            showDialog();
            isPlay = true;
            MediaPlayUtil.getInstance().playFromNet(mContext, voiceUrl);
            notifyDataSetChanged();
            // Same completion handling as the row-switch path, so a clip that ends on its own
            // resets the playing row.
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    helper.setImageSelected(R.id.iv_play, false);
                    isPlay = false;
                    playPosition = -1;
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void showDialog() {

    }

    public String getSignMsg() {
        return signMsg;
    }

    /**
     * Set by the owner before any row is tapped; getSignMsg reads it when the unsigned dialog
     * opens.
     */
    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }
}
