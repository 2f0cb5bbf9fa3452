/*
 * Builds its list in onViewCreated. It sets up a RecyclerView with an empty MyShowAdapter, then
 * asks AlbumPresenter for the album's info using the stored TOKEN and sinologyId.
 * returnSinologyInfo passes that response's chapter list to the adapter. initView only copies the
 * arguments, and initData and every other AlbumContract.View callback here are empty.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.provider.SongInfo;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.bean.SinologyInfoBean;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.AlbumContract;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.AlbumModel;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.AlbumPresenter;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.play.PlayingDetailActivity;
import com.brileto.allingdu_teacher.ui.feature.recite.adapter.MyShowAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;

/**
 * The chapters of an album (arguments "sinologyId", "url" the cover). A chapter starts the whole
 * list playing from it and opens the play screen.
 */
public class ShowFragment extends BaseFragment<AlbumPresenter, AlbumModel> implements AlbumContract.View {
    RecyclerView recyclerView;
    MyShowAdapter myShowAdapter;
    /**
     * Stays 0 and url stays null when the fragment has no arguments, because initView assigns them
     * only when getArguments() is non-null.
     */
    int sinologyId;
    String url;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_show;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            sinologyId = getArguments().getInt("sinologyId");
            url = getArguments().getString("url");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list so the RecyclerView has an adapter before the request returns.
        myShowAdapter = new MyShowAdapter(getActivity(), new ArrayList<SinologyInfo.ChapterList>());
        myShowAdapter.setOnItemClickListener(new MyShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(SongInfo songInfo, int currIndex) {
                // The player queue and the play screen get the same adapter song list and tapped
                // index, so the screen describes the queue that is actually playing.
                StarrySky.with().playMusic(myShowAdapter.getSongInfoList(), currIndex);
                // url is passed through unchanged as the album cover for the play screen.
                PlayingDetailActivity.launch(getActivity(), myShowAdapter.getSongInfoList(), currIndex, url);
            }
        });
        recyclerView.setAdapter(myShowAdapter);
        // TOKEN is read from preferences each time the view is created, so a recreated view sends
        // a fresh request.
        mPresenter.sinologyInfoRequest(new SinologyInfoBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), sinologyId));
    }

    @Override
    public void returnSinologyInfo(SinologyInfo sinologyInfo) {
        // The nested chapterList of this response is handed to the adapter to display.
        myShowAdapter.setData(sinologyInfo.data.chapterList);
    }

    @Override
    public void returnChineseList(ChineseClass hotSinologyList) {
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
