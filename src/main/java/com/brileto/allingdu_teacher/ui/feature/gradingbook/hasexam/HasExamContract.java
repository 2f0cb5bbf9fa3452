/*
 * Declares the three roles of this screen. The View receives a loaded exam list, the Model returns
 * that list as an Observable for a request bean, and the Presenter binds a View to a Model through
 * BasePresenter.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.BookDetailExamList;
import com.brileto.allingdu_teacher.bean.GetExamBean;

import rx.Observable;

public interface HasExamContract {

    interface View extends BaseView {
        void returnExam(BookDetailExamList bookDetailExamList);
    }
    interface Model extends BaseModel {
        Observable<BookDetailExamList> getExam(GetExamBean getExamBean);
    }
    class Presenter extends BasePresenter<View, Model> {

    }
}
