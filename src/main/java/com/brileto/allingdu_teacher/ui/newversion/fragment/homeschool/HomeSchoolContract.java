/*
 * Declares the home-school screen's MVP parts: the model fetches a HomeSchool response for a
 * GetHomeSchoolBean request, and the view receives it through returnHomeSchool.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetHomeSchoolBean;
import com.brileto.allingdu_teacher.bean.HomeSchool;

import rx.Observable;

public interface HomeSchoolContract {

    interface Model extends BaseModel {
        Observable<HomeSchool> getHomeSchool(GetHomeSchoolBean getHomeSchoolBean);
    }

    interface View extends BaseView {
        void returnHomeSchool(HomeSchool HomeSchool);
    }

    /**
     * Binds the view and model types to BasePresenter; HomeSchoolPresenter adds the fetch the
     * fragment calls.
     */
    class Presenter extends BasePresenter<HomeSchoolContract.View, HomeSchoolContract.Model> {

    }
}
