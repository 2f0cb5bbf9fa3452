/*
 * Shows one grade's months as a horizontal strip and, below it in fl_course, a CourseListFragment
 * for the chosen month. The months come from the presenter's getMonth request. returnMonth fills
 * the strip and opens the first month. A tap on a month moves the highlight and swaps in that
 * month's list. The grade from the arguments is handed to each course list as text.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.EagleBanner;
import com.brileto.allingdu_teacher.bean.EagleGrade;
import com.brileto.allingdu_teacher.bean.EagleMonth;
import com.brileto.allingdu_teacher.ui.adapter.MonthAdapter;
import com.brileto.allingdu_teacher.ui.feature.eagle.EagleContract;
import com.brileto.allingdu_teacher.ui.feature.eagle.EagleModel;
import com.brileto.allingdu_teacher.ui.feature.eagle.EaglePresenter;
import com.brileto.allingdu_teacher.ui.fragment.CourseListFragment;

/**
 * One grade of EagleActivity (arguments "GradeName", "grade"): the months in a row, and under them
 * the courses of the chosen month, the first month at the start.
 */
public class TabFragment extends BaseFragment<EaglePresenter, EagleModel> implements EagleContract.View {
    RecyclerView rvMonth;
    MonthAdapter monthAdapter;
    int grade;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Without arguments, grade keeps its default 0, and the course lists then receive "0"
            // as their grade.
            grade = getArguments().getInt("grade");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvMonth = (RecyclerView) view.findViewById(R.id.rv_month);
        rvMonth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no months; returnMonth supplies them once the request answers.
        monthAdapter = new MonthAdapter(getActivity(), null);
        monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view, String month) {
                // Moves the highlight to the tapped month before that month's course list replaces
                // the one shown.
                monthAdapter.setPosition(position);
                showMonth(month);
            }
        });
        rvMonth.setAdapter(monthAdapter);
        // The null argument goes straight to the presenter, and the answer arrives in returnMonth.
        mPresenter.getMonth(null);
    }

    /** Puts the course list of this grade and the given month under the months. */
    private void showMonth(String month) {
        // A new fragment is built on every call, so choosing a month, even the same one again,
        // reloads its list instead of reusing the previous fragment.
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("month", month);
        bundle.putString("grade", String.valueOf(grade));
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even after the fragment state is saved,
        // for example when the month response arrives while the screen is in the background. In
        // that case the change may be lost on restore instead of throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_course, fragment).commitAllowingStateLoss();
    }

    @Override
    public void returnMonth(EagleMonth month) {
        monthAdapter.setData(month.data);
        // With null or empty data, no course list is opened and fl_course keeps whatever it
        // already shows, which is nothing on the first load.
        if (month.data != null && month.data.size() > 0) {
            showMonth(month.data.get(0).getMonth());
        }
    }

    @Override
    public void returnBanner(EagleBanner banner) {
    }

    @Override
    public void returnGrade(EagleGrade grade) {
    }

    @Override
    public void returnCourseList(CourseList courseList) {
    }

    @Override
    public void returnErrorTip(String errorMsg) {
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
