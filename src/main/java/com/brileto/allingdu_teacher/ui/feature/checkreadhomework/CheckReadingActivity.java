/*
 * Loads the teacher's classes first, picks the default one, and then pages through its reading
 * tasks ten at a time; pull-to-refresh replaces the list and load-more appends to it. Row actions
 * arrive as mRxManager events. "remove" asks the server whether the task may be deleted and
 * deletes it after confirmation, while "choose_time" sends a new end date. Each request and its
 * reply are separate calls, so the fields readId, position, date and helper carry the row's data
 * to the callback. The adapter's page bean tells returnCheckReading whether the reply belongs to a
 * refresh or a load-more.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.CheckReading;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The teacher's reading tasks of one class (or all of them), in one of four modes given by the
 * int extra "type": 0 reading progress, 1 test scores, 2 wrong-question book, 3 reading notes.
 * A row opens the mode's screen (see CheckReadingAdapter); in mode 0 a task can also be deleted
 * and its end date changed.
 */
public class CheckReadingActivity extends BaseActivity<CheckReadingPresenter, CheckReadingModel>
        implements CheckReadingContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Indexed by type, so a type outside 0 to 3 throws when the title is set.
     */
    private static final String[] TITLES = {"阅读进度", "测评分数", "错题账本", "阅读笔记"};

    TextView tvTitle;
    TextView tvClass;
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;
    private CheckReadingAdapter adapter;
    ChooseClassWindow mChooseClassWindow;
    /**
     * Empty until returnAllClass runs, so the class picker shows no entries before the class list
     * arrives.
     */
    private List<AllClass.ClassInfoDtoList> classList = new ArrayList<>();
    private int type;
    private int classId;
    /**
     * One-based page number sent with each request. onRefresh resets it to 1, onLoadMore advances
     * it and showErrorTip takes the step back.
     */
    private int currentPage = 1;
    /**
     * Marks a load-more in flight, so an error rolls back that page step but never a refresh.
     */
    private boolean loadingMore;
    /**
     * readId and position are set by the "remove" event and read again when the answers arrive in
     * returnJudge and returnRemove.
     */
    private String readId;
    private int position;
    /**
     * date and helper are set by "choose_time" and read in returnChangeTime to show the new date
     * in that row.
     */
    private String date;
    private ViewHolderHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkreading;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvClass = (TextView) findViewById(R.id.tv_class);
        irecyclerView = (IRecyclerView) findViewById(R.id.irc_checkreading);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvClass.setOnClickListener(this);
        tvTitle.setText(TITLES[type]);

        irecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckReadingAdapter(this, new ArrayList<CheckReading.Data>());
        adapter.setType(type);
        irecyclerView.setAdapter(adapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        initRx();
        // Tasks are not requested here; they follow once returnAllClass has picked a class.
        mPresenter.AllClassRequest(new TokenBean(AppApplication.getToken()));
    }

    private void initRx() {
        mRxManager.on("remove", new Action1<RemoveTran>() {
            @Override
            public void call(RemoveTran o) {
                readId = o.readId;
                position = o.position;
                mPresenter.judgeRequest(new GetTaskBean(AppApplication.getToken(), readId));
            }
        });
        mRxManager.on("choose_time", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Keeps the text before the first slash and appends a midnight time, the form the
                // change-date request carries. returnChangeTime later shows only the part before
                // the space.
                date = tranBean.date.split("/")[0] + " " + "00:00:00";
                helper = tranBean.helper;
                mPresenter.changeTimeRequest(new ChangeDateBean(AppApplication.getToken(), tranBean.readId, date));
            }
        });
    }

    private void getData(boolean isShowDialog) {
        // Asks for page currentPage with ten rows and sends the mode as a string; both callers
        // here pass false for isShowDialog.
        mPresenter.getClassRequest(new GetAllReadingBean(AppApplication.getToken(), classId, currentPage, 10, String.valueOf(type)), isShowDialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_class) {
            List<String> names = new ArrayList<>();
            for (AllClass.ClassInfoDtoList c : classList) {
                names.add(c.className);
            }
            mChooseClassWindow = new ChooseClassWindow(this);
            mChooseClassWindow.mLv_class.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            mChooseClassWindow.mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // names was built in classList order, so the clicked index picks the matching
                    // class.
                    chooseClass(classList.get(i));
                    mChooseClassWindow.dismiss();
                }
            });
            mChooseClassWindow.showAsDropDown(v);
        }
    }

    private void chooseClass(AllClass.ClassInfoDtoList c) {
        tvClass.setText(c.className);
        // classId arrives as a string and must parse as an int, or this throws
        // NumberFormatException.
        classId = Integer.parseInt(c.classId);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // This refresh flag is what returnCheckReading reads to replace the list instead of
        // appending to it.
        adapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData(false);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        adapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadingMore = true;
        currentPage++;
        getData(false);
    }

    @Override
    public void returnAllClass(AllClass allClass) {
        // With no classes, no tasks are requested at all.
        if (allClass.data == null || allClass.data.classInfoDtoList == null || allClass.data.classInfoDtoList.isEmpty()) {
            return;
        }
        classList = allClass.data.classInfoDtoList;
        AllClass.ClassInfoDtoList chosen = classList.get(0);
        // Falls back to the first class when none matches defaultClassId; if several match, the
        // last one wins.
        for (AllClass.ClassInfoDtoList c : classList) {
            if (c.classId.equals(allClass.data.defaultClassId)) {
                chosen = c;
            }
        }
        chooseClass(chosen);
    }

    @Override
    public void returnCheckReading(CheckReading checkReading) {
        loadingMore = false;
        // A missing data list is treated as an empty page.
        List<CheckReading.Data> data = checkReading.data == null ? new ArrayList<CheckReading.Data>() : checkReading.data;
        if (adapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            adapter.replaceAll(data);
            irecyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
            rlEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (data.size() > 0) {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            adapter.addAll(data);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void returnJudge(BaseResponse info) {
        // String.valueOf turns a null data into "null", which matches neither answer, so no dialog
        // appears.
        String yes = String.valueOf(info.data);
        if (yes.equals("YES")) {
            new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示")
                    .setMessage("确定删除该条阅读任务吗?删除后相关记录将不再保存")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id sent is whatever readId holds when the button is pressed.
                            mPresenter.removeRequest(new GetTaskBean(AppApplication.getToken(), readId));
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else if (yes.equals("NO")) {
            new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示")
                    .setMessage("抱歉!当前阅读任务已产生阅读记录,不可删除!")
                    .setPositiveButton("好的", null).create().show();
        }
    }

    @Override
    public void returnRemove(BaseResponse info) {
        if (info.success()) {
            // The position from the "remove" event counts two rows before the first task, so it is
            // shifted by two to index the adapter's data.
            adapter.removeAt(position - 2);
            if (adapter.getSize() == 0) {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUitl.showShort(info.getRspMsg());
        }
    }

    @Override
    public void returnChangeTime(BaseResponse info) {
        if (info.success()) {
            // helper is the row that raised "choose_time"; only the date part before the space is
            // shown.
            TextView tvEndTime = helper.getView(R.id.tv_end_time);
            tvEndTime.setText(date.split(" ")[0]);
        } else {
            ToastUitl.showShort(info.getRspMsg());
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
        // The refresh spinner is cleared in every case. For a failed load-more, currentPage is
        // stepped back so the next attempt requests the same page again.
        ToastUitl.showShort(msg);
        irecyclerView.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }
}
