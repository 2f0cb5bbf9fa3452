/*
 * Lists the audio items of one book, identified by the eagleId argument, by asking the detail
 * presenter and building an adapter from the returned book videos. initView loads the token and
 * id, requests the data at once and subscribes to two bus events: one forwards a play position to
 * the adapter, and the other reloads the list. Each non-empty result builds a new adapter and
 * publishes the list in the static bookVideos field; an empty result shows the empty view instead.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.bean.PositionBean;
import com.brileto.allingdu_teacher.ui.adapter.EagleSoundAdapter;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailContract;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailModel;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EagleSoundListFragment extends BaseFragment<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    EagleSoundAdapter eagleSoundAdapter;
    String token;

    /**
     * Static, so every instance shares it and it outlives the fragment; it holds the last
     * non-empty list returned, and an empty result leaves it unchanged.
     */
    public static List<EagleDetail.DataBean.BookVideosBean> bookVideos = new ArrayList<>();
    /**
     * Stays 0 when no arguments are given.
     */
    private int eagleId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eaglesoundlist;
    }

    @Override
    protected void initView() {
        // token and eagleId must be set before getData, which sends both in the request.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            eagleId = getArguments().getInt("eagleId");
        }
        getData();
        mRxManager.on("refresh_eagleList", new Action1<PositionBean>() {
            @Override
            public void call(PositionBean bean) {
                LogUtils.loge("refresh_eagleList");
                int playPosition = bean.playPosition;
                // eagleSoundAdapter exists only after a non-empty returnEagleDetail, so this
                // handler ignores positions that arrive before one.
                if (eagleSoundAdapter != null) {
                    eagleSoundAdapter.setPosition(playPosition);
                }

            }

        });
        // Any post on this event reloads the detail; the Boolean value is ignored.
        mRxManager.on("get_eagleList", new Action1<Boolean>() {
            @Override
            public void call(Boolean bool) {
                getData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void getData() {
        mPresenter.getEagleDetail(new EagleDetailBean(token, eagleId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInvisible() {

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

    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        // Only a non-empty list builds a new adapter, so after an empty result any previous
        // adapter stays attached to the hidden recycler view.
        if (eagleDetail.data.bookVideos.size() > 0) {
            bookVideos = eagleDetail.data.bookVideos;
            rlEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // With no item animator, row changes are applied without animation.
            recyclerView.setItemAnimator(null);
            eagleSoundAdapter = new EagleSoundAdapter(getActivity(), eagleDetail.data.bookVideos);
            recyclerView.setAdapter(eagleSoundAdapter);
            // The adapter receives the same eagleId that was used to fetch this detail.
            eagleSoundAdapter.setEagleId(eagleId);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void returnPlayCount(BaseResponse baseResponse) {

    }
}
