/*
 * Shows a paged list of reading results for a date range (studentName, score, loveBean and an
 * optional voice recording per row), starting with today's date. initView wires the list, sends
 * the first page request through the presenter, and subscribes to two RxBus events: "choose_time"
 * changes the start or end date and "query" checks the range and restarts paging. Pull-to-refresh
 * and load-more share currentPage and the adapter page bean's refresh flag, which returnReadCount
 * and showErrorTip read to decide whether to replace rows, append them or roll back. The inner
 * adapter tracks the playing row with selection, playPosition and isPlay over the shared
 * MediaPlayUtil instance, and onDestroy stops playback and clears its completion listener.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChooseTimeBean;
import com.brileto.allingdu_teacher.bean.GetReadTaskBean;
import com.brileto.allingdu_teacher.bean.ReadTaskBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GetReadCountContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.GetReadCountModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.GetReadCountPresenter;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.ChooseWindow;
import com.brileto.allingdu_teacher.widget.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReadCountActivity extends BaseActivity<GetReadCountPresenter, GetReadCountModel> implements GetReadCountContract.View,
        OnLoadMoreListener, OnRefreshListener,View.OnClickListener {
    /**
     * View fields filled by ReadCountActivity_ViewBinding; they are null before binding and again
     * after unbind.
     */
    IRecyclerView mIRecyclerView;
    RelativeLayout rl_top;
    TextView tv_choose;
    ImageView iv_back;
    TextView tv_date;
    private ReadCountAdapter mReadCountAdapter;
    /**
     * One-based page number sent with every request, always with a page size of "10"; onLoadMore
     * increments it, onRefresh and the query handler reset it to 1, and showErrorTip undoes a
     * failed load-more.
     */
    private int currentPage = 1;
    /**
     * Dates in TimeUtil.dateFormatYMD form; initView sets both to today and "choose_time" events
     * replace them.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The same list instance is handed to the adapter, so clearing it here empties what the
     * adapter shows.
     */
    private List<ReadTaskBean.ReadTask> data = new ArrayList<>();
    private ChooseWindow mChooseWindow;
    /**
     * Layout position of the row last tapped, or -1 before any tap; convert shows the pause icon
     * only on this row and only while isPlay is true.
     */
    private int selection = -1;
    private boolean isPlay = false; //当前是否在播放
    /**
     * Layout position of the row whose audio was last started; playRecord compares it with
     * selection to tell a second tap on the same row from a switch to another row.
     */
    private int playPosition = -1;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcount;
    }

    @Override
    public void initView() {
        data.clear();
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mReadCountAdapter = new ReadCountAdapter(mContext, data);
        mIRecyclerView.setAdapter(mReadCountAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // Start and end are both set to the current day, so the first request covers one day only.
        startTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());
        endTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());

        // First page request; the reply arrives in returnReadCount, or in showErrorTip on failure.
        mPresenter.readCountRequest(new GetReadTaskBean(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext, "CLASS_ID"), startTime, endTime, currentPage + "", "10"));

        tv_choose.setOnClickListener(this);
        // Type 1 sets the start date and type 2 the end date; other types are ignored. A new date
        // only takes effect when the next query or page request is sent.
        mRxManager.on("choose_time", new Action1<ChooseTimeBean>() {
            @Override
            public void call(ChooseTimeBean bean) {
                switch (bean.type) {
                    case 1:
                        startTime = bean.time;
                        break;
                    case 2:
                        endTime = bean.time;
                        break;
                }

            }
        });
        // Posted by the choose window's query button with that window as payload, so the handler
        // can close it.
        mRxManager.on("query", new Action1<ChooseWindow>() {
            @Override
            public void call(ChooseWindow window) {
                LogUtils.loge("查询的时间区间"+startTime+"--"+endTime);
                // Both dates are compared as milliseconds and equal dates pass, so a single-day
                // range is allowed; if the start is later than the end, a toast is shown and the
                // window stays open.
                if(TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD,startTime)>TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD,endTime)){
                    ToastUitl.showShort("开始时间不能大于结束时间");
                }else {
                    window.dismiss();
                    // The old rows are cleared and the page reset to 1, so the new range does not
                    // append to the previous results; the reply replaces the list as a refresh.
                    data.clear();
                    mReadCountAdapter.notifyDataSetChanged();
                    mReadCountAdapter.getPageBean().setRefresh(true);
                    currentPage = 1;
                    mPresenter.readCountRequest(new GetReadTaskBean(AppApplication.getToken(),
                            SPUtils.getSharedStringData(mContext, "CLASS_ID"), startTime, endTime, currentPage + "", "10"));
                }
            }
        });
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @Override
    public void returnReadCount(ReadTaskBean bean) {
        LogUtils.loge("返回的阅读统计数据为" + bean.toString());

        // The dates echoed by the server are cached under "start_time" and "end_time" and shown in
        // the header joined by "至", so the header shows the range from the reply.
        ACache.get(mContext).put("start_time", bean.data.startTime);
        ACache.get(mContext).put("end_time", bean.data.endTime);
        tv_date.setText(bean.data.startTime + "至" + bean.data.endTime);
        List<ReadTaskBean.ReadTask> list = bean.data.list;
        // A refresh reply stops the spinner and replaces every row; a load-more reply appends a
        // non-empty page and hides the footer, while an empty page sets the footer to THE_END and
        // adds nothing.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadCountAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(list);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh only stops the spinner; a failed load-more hides the footer and steps
        // currentPage back so the next attempt asks for the same page, and the guard keeps it from
        // dropping below 1.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The flag is cleared before the request so returnReadCount takes the append branch; for
        // example, with three pages loaded this asks for page 4.
        mReadCountAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.readCountRequest(new GetReadTaskBean(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext, "CLASS_ID"), startTime, endTime, currentPage + "", "10"));
    }

    @Override
    public void onRefresh() {
        // The refresh flag is set and the page reset to 1 so that the reply replaces the whole
        // list.
        mReadCountAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.readCountRequest(new GetReadTaskBean(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext, "CLASS_ID"), startTime, endTime, currentPage + "", "10"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose:
                // A new window is built on each tap. The start and end rows open the date picker
                // with type 1 or 2, the same types the "choose_time" subscription handles, and the
                // query button posts "query" with this window.
                mChooseWindow = new ChooseWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ll_choose_start:
                                DatePickerDialog.showDialogForLoading(ReadCountActivity.this, true, 1);

                                break;
                            case R.id.ll_choose_end:
                                DatePickerDialog.showDialogForLoading(ReadCountActivity.this, true, 2);

                                break;
                            case R.id.tv_query:
                                RxBus.getInstance().post("query", mChooseWindow);
                                break;
                        }
                    }
                });
                // The window drops down below the top bar.
                mChooseWindow.showAsDropDown(rl_top);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is a shared instance, so stopping it and removing the listener keeps its
        // completion callback from reaching this activity's adapter after destroy.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(null);
        super.onDestroy();
    }

    /**
     * Single row type: every item uses item_readcount with view type 0.
     */
    public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {

        public ReadCountAdapter(Context context, List<ReadTaskBean.ReadTask> datas) {
            super(context, datas, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {

                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_readcount;
                }

                @Override
                public int getItemViewType(int position, ReadTaskBean.ReadTask msg) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(final ViewHolderHelper helper, ReadTaskBean.ReadTask item) {
            helper.setText(R.id.tv_name, item.studentName);
            helper.setText(R.id.tv_score, item.score);
            helper.setText(R.id.tv_bean_count, item.loveBean);
            final String voiceUrl = item.voiceUrl;
            final ImageView ivPlay = helper.getView(R.id.iv_play);
            final ImageView ivPause = helper.getView(R.id.iv_pause);

            // Rows without a voiceUrl hide the player and show tv_play in its place.
            if (StringUtil.isEmpty(voiceUrl)) {
                helper.setVisible(R.id.rl_play, false);
                helper.setVisible(R.id.tv_play, true);
            } else {
                helper.setVisible(R.id.rl_play, true);
                helper.setVisible(R.id.tv_play, false);
                // Rows are recycled, so every bind sets both icons: only the selected row reflects
                // isPlay, and every other row shows the play icon.
                if (selection == helper.getLayoutPosition()) {
                    LogUtils.loge("点击就要执行" + selection + " " + helper.getAdapterPosition());
                    if (isPlay) {
                        LogUtils.loge("播放");
                        ivPlay.setVisibility(View.GONE);
                        ivPause.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.loge("暂停");
                        ivPlay.setVisibility(View.VISIBLE);
                        ivPause.setVisibility(View.GONE);
                    }
                } else {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                }
            }

            // Both icons call the same playRecord, which decides from the player state whether the
            // tap starts, stops or switches playback.
            helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playRecord(helper, voiceUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_pause, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playRecord(helper, voiceUrl);
                }
            });
        }

        /**
         * With the player busy, a tap on the row at playPosition stops it, and a tap on another
         * row stops it and starts that row; with the player idle, the tapped row starts. For
         * example, tapping row 2 while row 0 plays gives selection 2, which differs from
         * playPosition 0, so playback stops, playPosition becomes 2, isPlay becomes true and row 2
         * shows the pause icon.
         */
        private void playRecord(ViewHolderHelper helper, final String voiceUrl) {
            selection = helper.getLayoutPosition();
            if (MediaPlayUtil.getInstance().isPlaying()) {
                //正在播放
                if (playPosition == selection) {
                    //同样的item
                    MediaPlayUtil.getInstance().stop();
                    ReadCountActivity.this.isPlay = false;
                } else {
                    //不同的item
                    MediaPlayUtil.getInstance().stop();
                    playPosition = helper.getLayoutPosition();
                    // The stored voiceUrl is a path appended to a fixed base address.
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://media-store.example/" + voiceUrl);
                    ReadCountActivity.this.isPlay = true;
                    // This replaces any earlier listener on the shared player; when the audio ends
                    // it clears isPlay and rebinds the rows so the play icon comes back.
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            ReadCountActivity.this.isPlay = false;
                            ReadCountAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                //停止播放的时候
                playPosition = helper.getLayoutPosition();
                MediaPlayUtil.getInstance().playFromNet(mContext, "https://media-store.example/" + voiceUrl);
                ReadCountActivity.this.isPlay = true;
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        ReadCountActivity.this.isPlay = false;
                        ReadCountAdapter.this.notifyDataSetChanged();
                    }
                });
            }
            // Rebinds every row so the icons match the new selection and isPlay.
            notifyDataSetChanged();
        }
    }
}
