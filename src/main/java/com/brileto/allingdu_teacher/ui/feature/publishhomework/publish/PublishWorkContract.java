/*
 * Declares the three roles of the homework-publishing screen. A Model's methods each return an rx
 * Observable of a server response, a View receives those responses as callbacks, and an abstract
 * Presenter ties the two together through BasePresenter's type parameters. Each Model call pairs
 * with one View callback, e.g. publishWorkNew with returnPublishWorkNew.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.publish;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.PublishWork1;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface PublishWorkContract {
    //管理数据
    interface Model extends BaseModel {
        //发布作业
        Observable<BaseResponse> publishWork(PublishWork param);
        Observable<BaseResponse<Boolean>> allowAuto(AllowAuto param);
        Observable<BaseResponse<Boolean>> isAuto(String studentId, String classId);
        Observable<TeacherClassBean> getTeacherClass(TokenBean param);
        Observable<BaseResponse> setShareSuccess(ShareBean bean);
        Observable<DefaultTime> getDefaultTime(Object param);

        /**
         * Takes a PublishWork1 body rather than a PublishWork; its result goes to
         * returnPublishWorkNew, not returnPublishWork.
         */
        Observable<BaseResponse> publishWorkNew(PublishWork1 param);

    }

    interface View extends BaseView {

        void returnPublishWork(BaseResponse refreshTokenBean);
        void returnPublishWorkNew(BaseResponse refreshTokenBean);

        void returnAuto(BaseResponse<Boolean> refreshTokenBean);

        void returnIsAuto(BaseResponse<Boolean> refreshTokenBean);

        void returnTeacherClassBean(TeacherClassBean bean);

        void returnShareSuccess(BaseResponse bean);
        void returnDefaultTime(DefaultTime defaultTime);
    }

    /**
     * Only three requests are abstract here; PublishWorkPresenter adds the others as plain public
     * methods, so callers need the concrete type to reach them.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void publishWorkRequest(PublishWork param);
        public abstract void allowAutoRequest(AllowAuto param);
        public abstract void isAutoRequest(String studentId, String classId);

    }
}
