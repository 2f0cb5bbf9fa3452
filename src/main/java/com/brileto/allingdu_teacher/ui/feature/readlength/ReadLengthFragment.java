/*
 * Shows one period's reading-time list for the class id stored in shared preferences. The
 * READ_TYPE argument (1 day, 2 week, 3 month) selects which adapter and backing list getData
 * installs and which presenter request it sends. The presenter calls back the matching return
 * method, which turns the response data into typed rows. Those rows replace the list on a refresh
 * and are appended on any other load. A failed response hides the list and shows the server
 * message in the empty-state panel. Pull-to-refresh repeats the same request with the adapter's
 * refresh flag set.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.DayLength;
import com.brileto.allingdu_teacher.bean.MonthLength;
import com.brileto.allingdu_teacher.bean.WeekLength;
import com.brileto.allingdu_teacher.ui.feature.readlength.day.DayLengthAdapter;
import com.brileto.allingdu_teacher.ui.feature.readlength.month.MonthLengthAdapter;
import com.brileto.allingdu_teacher.ui.feature.readlength.week.WeekLengthAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @package: com.brileto.allingdu_teacher.ui.feature.readlength
 */
public class ReadLengthFragment extends BaseFragment<ReadLengthPresenter, ReadLengthModel> implements ReadLengthContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "ReadLengthFragment";
    IRecyclerView irecyclerView;
    ImageView iv;
    RelativeLayout rlEmpty;
    TextView tvContent;

    DayLengthAdapter dayLengthAdapter;
    WeekLengthAdapter weekLengthAdapter;
    MonthLengthAdapter monthLengthAdapter;

    /**
     * Only the list that matches mType is ever handed to an adapter; the other two stay unused for
     * this fragment instance.
     */
    List<DayLength.Data> dayLengths = new ArrayList<>();
    List<WeekLength.Data> weekLengths = new ArrayList<>();
    List<MonthLength.Data> monthLengths = new ArrayList<>();


    private String mToken;
    String classId;
    /**
     * The period selector. It stays 0 when no arguments were set, and then getData installs no
     * adapter and sends no request, and onRefresh does nothing.
     */
    int mType;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readlength;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Token and class id are read once per initView and sent unchanged with every request this
        // fragment makes.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        classId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        if (getArguments() != null) {
            mType = getArguments().getInt("READ_TYPE");
        }

        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getData();
    }


    /**
     * Each branch installs a fresh layout manager and adapter before sending the request. This way
     * the return method and onRefresh for the same mType find a non-null adapter.
     */
    private void getData() {
        if (mType == 1) {
            irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            dayLengthAdapter = new DayLengthAdapter(getActivity(), dayLengths);
            irecyclerView.setAdapter(dayLengthAdapter);
            mPresenter.getDayLength(mToken, classId);
        } else if (mType == 2) {
            irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            weekLengthAdapter = new WeekLengthAdapter(getActivity(), weekLengths);
            irecyclerView.setAdapter(weekLengthAdapter);
            mPresenter.getWeekLength(mToken, classId);
        } else if (mType == 3) {

            irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            monthLengthAdapter = new MonthLengthAdapter(getActivity(), monthLengths);
            irecyclerView.setAdapter(monthLengthAdapter);
            mPresenter.getMonthLength(mToken, classId);
        }
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnDayLength(BaseResponse response) {
        Log.e(TAG, "日时长 = " + response.toString());
        // On success, response.data is serialised back to JSON and parsed again with a TypeToken.
        // This turns it into a typed List<DayLength.Data> whatever object type data holds at
        // runtime.
        if (response.success()) {
            irecyclerView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<DayLength.Data> list = gson.fromJson(gson.toJson(response.data), new TypeToken<List<DayLength.Data>>() {}.getType());
            Log.e(TAG, "日时长data = " + list.toString());
            // The adapter page bean's refresh flag picks the mode. When it is set (onRefresh sets
            // it), the spinner stops and the whole list is replaced. Otherwise rows are appended
            // and the load-more footer is hidden. A non-refresh response with 0 rows leaves the
            // list unchanged and shows the THE_END footer instead.
            if (dayLengthAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                dayLengthAdapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    dayLengthAdapter.addAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

                }
            }
        } else {
            // An unsuccessful response swaps the list for the empty panel, whose text becomes the
            // server's rspMsg.
            irecyclerView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            tvContent.setText(response.rspMsg);
        }
    }

    @Override
    public void returnWeekLength(BaseResponse response) {
        Log.e(TAG, "周时长 = " + response);
        if (response.success()) {
            irecyclerView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<WeekLength.Data> list = gson.fromJson(gson.toJson(response.data), new TypeToken<List<WeekLength.Data>>() {}.getType());
            if (weekLengthAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                weekLengthAdapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    weekLengthAdapter.addAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

                }
            }
        } else {
            irecyclerView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            tvContent.setText(response.rspMsg);
        }
    }

    @Override
    public void returnMonthLength(BaseResponse response) {
        Log.e(TAG, "月时长 = " + response);
        if (response.success()) {
            irecyclerView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<MonthLength.Data> list = gson.fromJson(gson.toJson(response.data), new TypeToken<List<MonthLength.Data>>() {}.getType());
            if (monthLengthAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                monthLengthAdapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    monthLengthAdapter.addAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

                }
            }
        } else {
            irecyclerView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            tvContent.setText(response.rspMsg);
        }
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout. Binding the returned view then fills irecyclerView,
        // iv, rlEmpty and tvContent through ReadLengthFragment_ViewBinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh() {
        if (mType == 1) {
            dayLengthAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            mPresenter.getDayLength(mToken, classId);
        } else if (mType == 2) {
            weekLengthAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            mPresenter.getWeekLength(mToken, classId);
        } else if (mType == 3) {
            monthLengthAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            mPresenter.getMonthLength(mToken, classId);
        }

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @Override
    protected void onInvisible() {

    }


}
