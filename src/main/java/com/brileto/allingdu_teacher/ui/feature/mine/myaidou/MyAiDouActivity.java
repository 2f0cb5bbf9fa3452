/*
 * Shows the aidou record list, together with a total passed in by the launching screen, with
 * pull-to-refresh and load-more. initView shows that total, reads the token and requests page 1.
 * Replies arrive in returnMyAidouList, which handles an empty first page and hands the rest to
 * setData. onRefresh and onLoadMore set the page bean's refresh flag, the page number and
 * loadMorePending before fetching. setData and showErrorTip read and reset that state, and a
 * failed load-more steps the page back so it can be retried.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myaidou;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetAiDouBean;
import com.brileto.allingdu_teacher.bean.MyAidouBean;
import com.brileto.allingdu_teacher.ui.html5.AidouRuleActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的爱豆
 */
public class MyAiDouActivity extends BaseActivity<MyAidouPresenter, MyAidouModel> implements MyAidouContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "MyAiDouActivity";

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlToolbar;
    IRecyclerView irecyclerView;
    ImageView ivAidouRule;
    TextView tvAidouNum;
    LinearLayout llReadShareNo;

    /**
     * Starts empty and is handed to the adapter in initView.
     */
    List<MyAidouBean.MyAidou> datas = new ArrayList<>();

    private int currentPage = 1;
    /**
     * True from onLoadMore until setData or showErrorTip handles the outcome. onRefresh leaves it
     * set, which is what lets setData skip one reply.
     */
    private boolean loadMorePending;
    MyAiDouAdapter myAiDouAdapter;
    private String mToken;

    /*
     * 记录是否是第一次加载数据
     * */
    boolean isFirstLoad = true;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaidou;
    }

    @Override
    public void initView() {
        
        // Extra set by the launching screen. When it is absent, the text view keeps its layout
        // default.
        String aiDouNum = getIntent().getStringExtra("aiDouNum");
        if (aiDouNum != null) {
            tvAidouNum.setText(aiDouNum);
        }

        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAiDouAdapter = new MyAiDouAdapter(this, datas);
        irecyclerView.setAdapter(myAiDouAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getData();
    }

    private void getData() {
        // Sends the token, the current page and 10, since Integer.parseInt of this literal always
        // yields 10.
        mPresenter.myAidouListRequest(new GetAiDouBean(mToken, currentPage, Integer.parseInt("10")));
    }

    @Override
    public void returnMyAidouList(MyAidouBean myAidouBean) {
        Log.e(TAG, "我的爱豆-myAidouBean = " + myAidouBean);

        // Only the first reply chooses between the placeholder and the list. Later replies go
        // straight to setData, even when they are empty.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            if (myAidouBean.data.size() == 0) {
                llReadShareNo.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                llReadShareNo.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(myAidouBean);
            }
        } else {
            setData(myAidouBean);
        }
    }

    private void setData(MyAidouBean myAidouBean) {
        List<MyAidouBean.MyAidou> data = myAidouBean.data;
        // A refresh stops the spinner and replaces the list. A load-more appends, and an empty
        // page marks the footer THE_END.
        // A load-more reply that arrives after a refresh was started is dropped.
        if (myAiDouAdapter.getPageBean().isRefresh()) {
            // Which reply gets dropped depends only on arrival order: it is the first one handled
            // in refresh mode while a load-more is still flagged. The next reply in refresh mode
            // then replaces the list.
            if (loadMorePending) {
                loadMorePending = false;
                return;
            }
            irecyclerView.setRefreshing(false);
            myAiDouAdapter.replaceAll(data);
        } else {
            // Clearing the flag here means only a load-more that is still unanswered can cause a
            // drop.
            loadMorePending = false;
            if (data.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                myAiDouAdapter.addAll(data);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        loadMorePending = false;
        // Only a load-more past page 1 is rolled back. For example, if page 3 fails, currentPage
        // becomes 2 and the next load-more asks for 3 again. A failed refresh keeps currentPage at
        // 1.
        if (!myAiDouAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            // Hides the LOADING footer so load-more can be triggered again.
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Set first so the reply is treated as a replacement, while loadMorePending is left as it
        // is.
        myAiDouAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        myAiDouAdapter.getPageBean().setRefresh(false);
        // Marks a load-more as in flight, so that a refresh started before its reply arrives can
        // have that reply skipped.
        loadMorePending = true;
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getData();
    }

    public void onViewClicked(View view) {
        // Both bound image views share this handler, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            /*
            * 爱豆规则
            * */
            case R.id.iv_aidou_rule:
                // Uses the base activity's startActivity(Class) to open the rules screen.
                startActivity(AidouRuleActivity.class);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
