/*
 * Declares the contract shared by the wrong-answer screen, its presenter and its model. The model
 * turns a GetBookDetialBean request into an rx Observable of WrongTestListBean. The view receives
 * results through returnWrongTopicList or returnWrongTestList, and Presenter binds both types
 * through BasePresenter.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

import rx.Observable;

public interface LookWrongContract {
    interface View extends BaseView {
        void returnWrongTestList(WrongTestListBean wrongTestListBean);
        void returnWrongTopicList(WrongTestListBean wrongTestListBean);
    }

    interface Model extends BaseModel {
        Observable<WrongTestListBean>   wrongTopicList(GetBookDetialBean requestBody);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
