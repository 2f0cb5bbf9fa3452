/*
 * Shows hot-book entries as RecyclerView cards, each with a cover, a recommendation text and
 * buttons to publish a task, buy, read an e-book and play a guide-reading audio. Audio goes
 * through the shared MediaPlayUtil instance. playPosition records which row is playing, so binding
 * shows the stop icon on that row and the play icon on the others. Reading posts on RxBus:
 * read_book with the local path when the file already exists in external storage, otherwise
 * download_book with the e-book URL for a subscriber to handle. Changes to playPosition are
 * followed by notifyDataSetChanged, which redraws every card.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.HotBookList;
import com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook.PublishBookNewActivity;
import com.brileto.allingdu_teacher.ui.feature.paybook.SettlementActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.io.File;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    private List<HotBookList.Data> data;
    private Context context;
    private OnItemPlayClickListener onItemPlayClickListener;
    /**
     * Position last passed to playVoice or setPlayPosition; only playVoice reads it, to compare it
     * with playPosition.
     */
    private int selection = -1;
    /**
     * Position of the row whose audio is playing, or -1 when none is playing.
     */
    private int playPosition = -1;

    public BannerAdapter(Context context, List<HotBookList.Data> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotpush, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The cover uses the raw position while the other lookups use position % data.size().
        // Because position is always below getItemCount, both give the same index, for example 3 %
        // 5 is 3.
        Glide.with(context).load(data.get(position).imageUrl).into(holder.iv_cover);
        LogUtils.loge("banner_position = " + position);
        holder.tv_introduce.setText(data.get(position % data.size()).getRecommendContent());
        if (playPosition == position) {
            holder.iv_daodu.setImageResource(R.drawable.hotpush_reading_icon_stop);
        } else {
            holder.iv_daodu.setImageResource(R.drawable.hotpush_reading_icon);
        }
        // The read button is enabled only when the entry has an e-book URL. A disabled view does
        // not fire its click listener, so the read handler below only runs for entries that passed
        // this check.
        if (!StringUtil.isEmpty(data.get(position % data.size()).ebooksUrl)) {
            holder.iv_read.setImageResource(R.drawable.hotpush_eread);
            holder.iv_read.setEnabled(true);
        } else {
            holder.iv_read.setImageResource(R.drawable.hotpush_eread_unselect);
            holder.iv_read.setEnabled(false);
        }

        // The listener set at the end of this method replaces this one, so a tap plays the same
        // URL without this log line.
        holder.iv_daodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.loge("播放音频url = " + data.get(position % data.size()).guideReadUrl);
                playVoice(holder, position, data.get(position % data.size()).guideReadUrl);
            }
        });

        // The card body and the publish-task button both open PublishBookNewActivity with the
        // entry's bookId as the "bookId" extra.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PublishBookNewActivity.class).putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
        holder.iv_publishtask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PublishBookNewActivity.class).putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
        holder.iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SettlementActivity.class).putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
        holder.iv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastIndexOf keeps the leading slash in the name, so appending it to the storage
                // root gives a full path. For example, a URL ending in /books/a.epub yields
                // /a.epub.
                String fileName = data.get(position % data.size()).ebooksUrl.substring(data.get(position % data.size()).ebooksUrl.lastIndexOf("/"));
                LogUtils.loge("fileName = " + fileName);
                String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
                // The existence of the file alone decides between reading locally and asking for a
                // download.
                if (new File(localPath).exists()) {
                    RxBus.getInstance().post("read_book", localPath);
                } else {
                    RxBus.getInstance().post("download_book", data.get(position % data.size()).ebooksUrl);
                }
            }
        });
        holder.iv_daodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(holder, position, data.get(position % data.size()).guideReadUrl);
            }
        });
    }

    /**
     * Toggles playback for a tapped row. If the tapped row is already playing, playback stops. If
     * another row is playing, playback switches to the tapped row's URL. If nothing is playing,
     * playback starts and a completion listener is registered. For example, with row 2 playing,
     * tapping row 2 sets playPosition to -1, and tapping row 4 sets it to 4. Every branch then
     * redraws all rows.
     */
    private void playVoice(final ViewHolder holder, int position, String url) {
        selection = position;
        if (MediaPlayUtil.getInstance().isPlaying()) { //如果正在播放
            if (playPosition == selection) { //（手点击的和正在播放的是同一首）表示暂停，暂停后正在播放的位置为-1

                MediaPlayUtil.getInstance().stop();

                playPosition = -1;
                notifyDataSetChanged();
            } else {
                //播放当前并刷新
                playPosition = position;
                MediaPlayUtil.getInstance().playFromNet(context, url);
                notifyDataSetChanged();
            }
        } else { //当前没在播放
            playPosition = position;
            MediaPlayUtil.getInstance().playFromNet(context, url);
            notifyDataSetChanged();
            // Only the start-from-idle branch sets this listener. It resets playPosition and
            // refreshes, so every row returns to the play icon.
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playPosition = -1;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return data == null ? 0 : data.size();
    }

    /**
     * Only selection changes here, and onBindViewHolder does not read it, so the refresh leaves
     * the play and stop icons as they were.
     */
    public void setPlayPosition(int position) {
        this.selection = position;
        notifyDataSetChanged();
    }

    /**
     * 重置播放位置并刷新界面
     */
    public void itemChange() {
        // MediaPlayUtil is not stopped here, so audio can keep going while every row shows the
        // play icon.
        playPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemPlayClickListener(OnItemPlayClickListener onItemPlayClickListener) {
        this.onItemPlayClickListener = onItemPlayClickListener;
    }

    /**
     * Looks up the card's views once when it is inflated, so onBindViewHolder can reuse the
     * references on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_title;
        TextView tv_introduce;
        ImageView iv_buy, iv_publishtask, iv_read, iv_daodu;
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_introduce = (TextView) view.findViewById(R.id.tv_introduce);
            iv_buy = (ImageView) view.findViewById(R.id.iv_buy);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            iv_publishtask = (ImageView) view.findViewById(R.id.iv_publishtask);
            iv_read = (ImageView) view.findViewById(R.id.iv_read);
            iv_daodu = (ImageView) view.findViewById(R.id.iv_daodu);
        }
    }

    public interface OnItemPlayClickListener {
        void onItemPlayClick(int position, View view);
    }
}
