/*
 * Lists chapters as playable rows. setData converts each chapter into a SongInfo, the rows bind
 * from that SongInfo list, and a tap hands the chosen SongInfo and its index to the registered
 * listener. The constructor stores its chapter list in datas, but rows come only from
 * mSongInfoList, which starts empty and is filled by setData.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.utils.FormatUtil;
import com.lzx.starrysky.provider.SongInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SinologyInfo.ChapterList> datas = new ArrayList<>();
    private Context context;
    /**
     * Duration in milliseconds last measured by getTime, as returned by MediaPlayer.getDuration.
     */
    int Length;
    private static final String TAG = "MyShowAdapter";
    /**
     * getSongInfoList returns this same object, so changes made through it alter what rows bind,
     * but the list is redrawn only on a notify call.
     */
    public List<SongInfo> mSongInfoList;
    public MyShowAdapter(Context context, List<SinologyInfo.ChapterList> datas) {
        this.context = context;
        this.datas = datas;
        mSongInfoList = new ArrayList<>();
    }

    public OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        /**
         * 换歌
         *
         * @param songInfo
         * @param currIndex
         */
        void onItemClickListener(SongInfo songInfo, int currIndex);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<SongInfo> getSongInfoList() {
        return mSongInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item and position are captured per bind, so the listener receives the SongInfo and
        // index this row showed when it was bound.
        final SongInfo info = mSongInfoList.get(position);
        ((MyViewHolder) holder).tv_title.setText(info.getSongName());
        ((MyViewHolder) holder).tv_date.setText(info.getPublishTime());
        ((MyViewHolder) holder).tv_play_count.setText(info.getPlayCount() + "");
        ((MyViewHolder) holder).tv_total_time.setText(FormatUtil.formatMusicTime(info.getDuration()));
        ((MyViewHolder) holder).ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(info, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSongInfoList.size();
    }


    /**
     * Rebuilds the song list from scratch: clearing first means a second call replaces rows rather
     * than appending. For each chapter, the id becomes a string, the view count goes through
     * Integer.valueOf, and the time is multiplied by 1000, so a time of 95 gives a duration of
     * 95000. An empty list leaves no rows, and notifyDataSetChanged then redraws everything.
     */
    public void setData(List<SinologyInfo.ChapterList> dataList) {
        mSongInfoList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(String.valueOf(dataList.get(i).chapterId));
            songInfo.setSongName(dataList.get(i).chapterTitle);
            songInfo.setPlayCount(Integer.valueOf(dataList.get(i).getViewCount()));
            songInfo.setPublishTime(dataList.get(i).createDate);
            Log.e(TAG, "setData_downloadUrl = " + dataList.get(i).downloadUrl);
            songInfo.setDuration(dataList.get(i).getTime() * 1000);
            songInfo.setSongUrl(dataList.get(i).downloadUrl);
            mSongInfoList.add(songInfo);
        }
        Log.e(TAG, "mSongInfoList = " + mSongInfoList);
        notifyDataSetChanged();
    }

    /**
     * Measures a track's length by preparing a MediaPlayer on the URL, which blocks until the
     * player is ready, and stores the result in Length. The finally block releases the player
     * whether preparing succeeded or threw IOException; on failure, Length keeps its previous
     * value.
     */
    private void getTime(String downloadUrl) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(downloadUrl);
            mediaPlayer.prepare();
            Length = mediaPlayer.getDuration();//获取时长
            Log.e(TAG, "Length = " + Length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_total_time;
        private LinearLayout ll_layout;
        private TextView tv_date;
        private TextView tv_play_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_total_time = itemView.findViewById(R.id.tv_total_time);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_play_count = itemView.findViewById(R.id.tv_play_count);
        }
    }
}
