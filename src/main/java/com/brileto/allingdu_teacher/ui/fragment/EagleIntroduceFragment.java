/*
 * Shows an HTML introduction passed in the fragment arguments under "introduction", or an
 * empty-state layout when there is none. All of the work happens in initView, which reads the
 * argument, chooses between the scroll view and the empty view, and hands the content to HtmlUtil
 * to load into the web view; the fragment has no presenter and fetches nothing.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.utils.HtmlUtil;
import com.brileto.allingdu_teacher.utils.StringUtil;

public class EagleIntroduceFragment extends BaseFragment {
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private String content;

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            content = getArguments().getString("introduction");
        }
        // The two containers are toggled together, so only one of the web content and the empty
        // view is visible at a time.
        if (!StringUtil.isEmpty(content)) {
            scrollView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            HtmlUtil.setWebView(getActivity(), content, webView);

        } else {
            scrollView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eagleintroduce;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields to the view that the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
