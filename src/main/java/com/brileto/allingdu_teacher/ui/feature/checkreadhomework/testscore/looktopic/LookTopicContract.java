/*
 * Links the screen's three parts. The model turns a request body into an observable question list,
 * the view receives the loaded list, and the presenter base pairs one view with one model.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

import rx.Observable;

public interface LookTopicContract {

    interface Model extends BaseModel {

        Observable<WrongTestListBean> topicList(GetBookDetialBean body);
    }

    interface View extends BaseView {

        void returnWrongTopicList(WrongTestListBean bean);
    }

    /**
     * Has no members; the concrete presenter adds the request method that the activity calls.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
