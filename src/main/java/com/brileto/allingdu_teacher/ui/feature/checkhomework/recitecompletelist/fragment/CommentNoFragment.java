/*
 * Shows a paged list of recitation submissions for one task, fetched with commentStatus 0, and
 * keeps it in step with upload and playback events. getCompleteList sends the token, task id, page
 * size, page number, type and status to the presenter, which answers through
 * returnReciteCompleteList or showErrorTip. setData then replaces or appends rows depending on the
 * adapter's refresh flag and currentPage. A "record_success" event reloads page 1, and when
 * AudioPlayer reports the end of playback, completePlay posts "completePlay", which resets the
 * adapter's static flags. The static datas list and the adapter's static getList and isPlay flags
 * are shared by every instance.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetReciteTaskDetailBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ReciteTaskDetail;
import com.brileto.allingdu_teacher.music.AudioPlayer;
import com.brileto.allingdu_teacher.music.Music;
import com.brileto.allingdu_teacher.music.OnPlayerEventListener;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.ReciteTaskDetailContract;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.ReciteTaskDetailModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.ReciteTaskDetailPresenter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.comment.ReciteCompleteListNoAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
* 朗读列表未点评
* */


public class CommentNoFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {

    /**
     * Assigned from the inflated layout by CommentNoFragment_ViewBinding; tvTest takes the list's
     * place when page 1 comes back empty.
     */
    IRecyclerView irecyclerView;
    TextView tvTest;
    /**
     * Read from the READ_TYPE argument and sent unchanged in every request.
     */
    int type;//页面种类
    boolean isFirstLoad = true;

    private String mToken;
    /**
     * Starts at 1, is raised before each load-more request and lowered again if that request
     * fails; returnReciteCompleteList and setData compare it with 1 to choose between replacing
     * and appending.
     */
    private int currentPage = 1;//当前页
    int commentStatus = 0;//评论情况,0,未评论,1,已评论
    String reciteTaskId;//跟随列表后带的id,其他用
    /**
     * Sent with every request, so each load-more asks for the next 200 rows.
     */
    String pageSize = "200";
    ReciteCompleteListNoAdapter reciteCompleteListAdapter;

     List<Music> music = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_comment_no;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The token is read from shared preferences under "TOKEN" whenever the view is set up, and
        // every request carries it.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // Without arguments, type stays 0 and reciteTaskId stays null, but the first request below
        // is still sent.
        if (getArguments() != null) {
            type = getArguments().getInt("READ_TYPE");
            reciteTaskId = getArguments().getString("reciteTaskId");//跟随列表后续带的东西
            LogUtils.loge("传过来的type"+type);
        }
        // The adapter starts from its own empty list rather than the static datas, which other
        // instances may fill or clear.
        reciteCompleteListAdapter = new ReciteCompleteListNoAdapter(getActivity(), new ArrayList<ReciteCompleteList.ReciteList>());
        irecyclerView.setAdapter(reciteCompleteListAdapter);
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // Static, so it is shared with every other adapter of this class; it is set true just
        // before the first fetch and set false by onRefresh and by the "completePlay" handler.
        ReciteCompleteListNoAdapter.getList = true;
        getCompleteList();
        //上传完录音成功
        mRxManager.on("record_success",new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                LogUtils.loge("CommentNoFragment record_success");
                currentPage = 1;
                getCompleteList();
            }
        });

        // Receives the event that completePlay below posts when playback ends; it clears both
        // static adapter flags and redraws every row.
        mRxManager.on("completePlay", new Action1<Boolean>() {
            @Override
            public void call(Boolean isloadingComplete) {
                ReciteCompleteListNoAdapter.getList = false;
                ReciteCompleteListNoAdapter.isPlay = false;
                reciteCompleteListAdapter.notifyDataSetChanged();
            }
        });

        // Pairs with the removal in onDestroyView, so player events stop reaching this fragment
        // once its views are gone.
        AudioPlayer.get().addOnPlayEventListener(this);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Clears the static isPlay flag and redraws every row each time the fragment returns to
        // the front.
        ReciteCompleteListNoAdapter.isPlay = false;
        reciteCompleteListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the request from the current field values, so currentPage must already hold the
     * wanted page before this is called.
     */
    private void getCompleteList() {
        mPresenter.getCompleteList(
                new GetReciteTaskDetailBean(
                        mToken,
                        reciteTaskId,
                        pageSize,
                        currentPage,
                        type,
                        commentStatus
                        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills irecyclerView and tvTest from the view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        AudioPlayer.get().removeOnPlayEventListener(this);
    }
    /**
     * One list for every instance; a non-empty page 1 makes it point at that response's list
     * object itself, not a copy.
     */
    public static List<ReciteCompleteList.ReciteList> datas = new ArrayList<>();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing empties the list object datas points at, which is the last non-empty page 1
        // response list.
        if(datas.size()>0){
            datas.clear();
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh only stops the spinner. A failed load-more hides the footer and steps
        // the page back, e.g. a failed page 3 leaves currentPage at 2, so the next load-more asks
        // for page 3 again; page 1 is never lowered.
        if (reciteCompleteListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh flag is set before the request so that setData replaces the rows instead of
        // appending to them.
        ReciteCompleteListNoAdapter.getList = false;
        reciteCompleteListAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getCompleteList();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The refresh flag is cleared so that setData appends this page, or shows the end footer
        // if it is empty.
        reciteCompleteListAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getCompleteList();
    }

    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {

    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    List<ReciteCompleteList.ReciteList> reciteLists = new ArrayList<>();
    @Override
    public void returnReciteCompleteList(ReciteCompleteList reciteCompleteList) {
        LogUtils.loge("未点评列表-reciteCompleteList = "+reciteCompleteList);
         reciteLists = reciteCompleteList.data.reciteList;
        // An empty page 1 shows tvTest, hides the list and passes the empty page to setData so a
        // pending refresh ends. Later pages always reach setData, even when empty.
        if(currentPage ==1){
            if(reciteLists.size()==0){
                tvTest.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
                setData(reciteLists);
            }else{
                tvTest.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                // datas and reciteLists now refer to the same list object.
                datas = reciteCompleteList.data.reciteList;
                LogUtils.loge("添加未点评列表的size = "+datas.size() + "数据为"+datas.toString());
                setData(reciteLists);
            }
        }else{
            setData(reciteLists);
        }
    }

    private void setData(List<ReciteCompleteList.ReciteList> data) {
        // During a refresh the rows are replaced with whatever arrived, even an empty page.
        // Otherwise, e.g. page 3 with 5 rows hides the footer and appends them, page 1 with rows
        // replaces, and any empty page shows THE_END while leaving the rows as they were.
        if (reciteCompleteListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            reciteCompleteListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                if(currentPage == 1){
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reciteCompleteListAdapter.replaceAll(data);
                }else{
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reciteCompleteListAdapter.addAll(data);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void completePlay() {
        // AudioPlayer calls this when playback ends; the true value is passed to the
        // "completePlay" handler registered in initView.
        RxBus.getInstance().post("completePlay", true);
    }

    @Override
    public void onChange(String path) {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onPublish(int progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onPlayRecord(String num) {
    }
}
