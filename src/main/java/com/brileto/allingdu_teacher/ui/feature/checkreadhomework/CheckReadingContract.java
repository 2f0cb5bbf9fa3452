/*
 * Ties the check-reading screen's three MVP roles together. The Model exposes five server calls as
 * Observables, and the Presenter subscribes to them. The View receives each result through its
 * matching return callback. Presenter is abstract and bound to this View and Model, so a concrete
 * subclass supplies the request methods.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.CheckReading;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface CheckReadingContract {
    interface View extends BaseView {

        void returnCheckReading(CheckReading checkReading);

        void returnAllClass(AllClass allClass);

        void returnChangeTime(BaseResponse response);

        void returnJudge(BaseResponse response);

        void returnRemove(BaseResponse response);
    }

    /**
     * Each method returns an Observable for one request, and its result goes to the View callback
     * with the same subject.
     */
    interface Model extends BaseModel {

        Observable<CheckReading> getCheckReading(GetAllReadingBean getAllReadingBean);

        Observable<AllClass> getAllTask(TokenBean tokenBean);

        Observable<BaseResponse> changeTime(ChangeDateBean changeDateBean);

        Observable<BaseResponse> judgeRemove(GetTaskBean getTaskBean);

        Observable<BaseResponse> removeTask(GetTaskBean getTaskBean);
    }


    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
