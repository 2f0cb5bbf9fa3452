/*
 * Declares the three roles for the homework-publishing screen. The model returns RxJava
 * Observables for each server call, and the presenter subscribes to them. The view receives each
 * result through a matching return callback. Only three presenter requests are declared abstract
 * here; the other model calls reach the view through extra public methods on the concrete
 * presenter.
 */
package com.brileto.allingdu_teacher.ui.feature.workpublish;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface WorkPublishContract {
    interface Model extends BaseModel{
        /**
         * Each model call pairs with one view callback of the same payload type; for example,
         * publishWork's BaseResponse ends up in returnPublishWork and isAuto's result in
         * returnIsAuto.
         */
        Observable<BaseResponse> publishWork(PublishWork publishWork);
        Observable<DefaultTime> getDefaultTime(Object token);
        Observable<BaseResponse<Boolean>> allowAuto(AllowAuto allowAuto);
        Observable<BaseResponse<Boolean>> isAuto(String token,String classId);
        Observable<TeacherClassBean> getTeacherClass(TokenBean tokenBean);
        Observable<BaseResponse> setShareSuccess(ShareBean shareBean);
    }

    interface View extends BaseView{
        void  returnPublishWork(BaseResponse publishWork);
        void returnDefaultTime(DefaultTime defaultTime);
        void returnAuto(BaseResponse<Boolean> publishWork);
        void returnIsAuto(BaseResponse<Boolean> publishWork);
        void returnTeacherClassBean(TeacherClassBean teacherClassBean);
        void returnShareSuccess(BaseResponse shareBean);
    }

    /**
     * Fixing the generic parameters to this View and Model types gives the concrete presenter a
     * view and model of exactly these interfaces.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void publishWorkRequest(PublishWork publishWork);
        public abstract void allowAutoRequest(AllowAuto allowAuto);
        public abstract void isAutoRequest(String token,String classId);
    }
}
