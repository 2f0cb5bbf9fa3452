/*
 * Shows and controls the shared EagleAudioPlayer; the activity keeps no playlist of its own.
 * initView reads the token and eagleId, wires the four buttons, shows the starting title and icon,
 * and reports the starting row's play. When a refresh_eagleList event arrives, the handler reads
 * the player's current row, updates the title and icon, and reports that row. Every play-count
 * response goes through returnPlayCount, which posts get_eagleList.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.PlayCountBean;
import com.brileto.allingdu_teacher.bean.PositionBean;
import com.brileto.allingdu_teacher.music.eagle.EagleAudioPlayer;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailContract;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailModel;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import rx.functions.Action1;

/**
 * Player of an eagle course's audio (extras position, title, eagleId, index): play and pause,
 * previous and next row. Each row it plays is reported to the server, and the list is then
 * asked to reload ("get_eagleList") so that it shows the new play count.
 */
public class PlayActivity extends BaseActivity<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View, View.OnClickListener {
    TextView tvTitle;
    ImageView ivPlayPause;
    String token;
    int eagleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eagleplay;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(this, "TOKEN");
        // Stays -1 when the extra is missing, and that value is then sent unchanged in every
        // play-count report from this screen.
        eagleId = getIntent().getIntExtra("eagleId", -1);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPlayPause = (ImageView) findViewById(R.id.iv_play_pause);
        for (int id : new int[]{R.id.iv_back, R.id.iv_play_pause, R.id.iv_pre, R.id.iv_next}) {
            findViewById(id).setOnClickListener(this);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
        showPlaying();
        // Reports the row the caller started with, taken from the index extra (0 if absent),
        // before any refresh event has arrived.
        mPresenter.setPlayCount(new PlayCountBean(token, eagleId, getIntent().getIntExtra("index", 0)));
        mRxManager.on("refresh_eagleList", new Action1<PositionBean>() {
            @Override
            public void call(PositionBean bean) {
                EagleDetail.DataBean.BookVideosBean current = EagleAudioPlayer.get().getCurrent();
                tvTitle.setText(current.getTitle());
                showPlaying();
                mPresenter.setPlayCount(new PlayCountBean(token, eagleId, current.getIndex()));
            }
        });
    }

    private void showPlaying() {
        // Reads the player's state at the moment of the call, so it has to run after pause or
        // resume for the icon to match.
        ivPlayPause.setImageResource(EagleAudioPlayer.get().isPlaying() ? R.drawable.pause_icon : R.drawable.playdetail_icon);
    }

    @Override
    public void onClick(View view) {
        EagleAudioPlayer player = EagleAudioPlayer.get();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play_pause:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.resume();
                }
                showPlaying();
                break;
            case R.id.iv_pre:
                if (player.hasPrevious()) {
                    // Steps one row back from the player's own position. The title and play count
                    // are not touched here; only the refresh_eagleList handler updates them.
                    player.play(player.getPosition() - 1);
                } else {
                    // hasPrevious and hasNext guard the ±1 step, so play never receives a position
                    // before the first or after the last row.
                    ToastUitl.showShort("没有上一首了");
                }
                break;
            case R.id.iv_next:
                if (player.hasNext()) {
                    player.play(player.getPosition() + 1);
                } else {
                    ToastUitl.showShort("没有下一首了");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void returnPlayCount(BaseResponse baseResponse) {
        // Runs on each play-count response, so every reported row triggers one list reload.
        RxBus.getInstance().post("get_eagleList", true);
    }

    /**
     * Detail data is not used by this screen, and the loading and error callbacks below are left
     * empty as well.
     */
    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }
}
