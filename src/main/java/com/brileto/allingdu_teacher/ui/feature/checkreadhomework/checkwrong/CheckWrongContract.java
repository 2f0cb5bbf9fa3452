/*
 * Ties the check-wrong screen's model, view and presenter together. The model returns Observables
 * for check-wrong data and test score lists, built from a GetReadingDetailBean. The view gets one
 * callback for each result.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.CheckWrong;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;

import rx.Observable;

public interface CheckWrongContract {
    interface Model extends BaseModel {
        Observable<CheckWrong> getCheckWrong(GetReadingDetailBean bean);

        Observable<TestScoresList> getTestScoresList(GetReadingDetailBean bean);

    }


    interface View extends BaseView {
        void returnCheckWrong(CheckWrong data);
        void returnTestScoresList(TestScoresList data);

    }

    /**
     * Left abstract and empty; CheckWrongPresenter adds the request methods.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
