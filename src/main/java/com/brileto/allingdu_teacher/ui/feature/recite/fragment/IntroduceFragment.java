/*
 * Shows an introduction text passed in through the fragment arguments under the key "introduce",
 * with no presenter or data loading.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;

public class IntroduceFragment extends BaseFragment {
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void initData() {

    }

    private String content;

    @Override
    protected void initView() {
        // Without arguments, content stays null, and the null check below then leaves the text
        // view as the layout defines it.
        if (getArguments() != null) {
            content = getArguments().getString("introduce");
        }

        if (content != null) {
            tvIntroduce.setText(content);
        }
    }

    TextView tvIntroduce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that super.onCreateView returns, which connects this fragment's
        // bound fields such as tvIntroduce to that layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
