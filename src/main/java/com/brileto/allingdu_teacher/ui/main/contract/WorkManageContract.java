/*
 * Declares the three-part contract for the work-management screen: a Model that returns RxJava
 * Observables for each server call, a View that receives each result through a matching return
 * callback, and an abstract Presenter that links the two. A Presenter request method is expected
 * to call the matching Model method and pass the emitted value to the matching View callback. For
 * example, hisTaskRequest calls getHisTask, whose result reaches returnHisTask. BasePresenter
 * types the Presenter on this View and Model.
 */
package com.brileto.allingdu_teacher.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisTaskBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.WelcomeBean;

import java.util.List;

import rx.Observable;

public interface WorkManageContract {
    /**
     * The presenter calls these once a request emits. returnShare has no matching abstract request
     * in the Presenter below.
     */
    interface View extends BaseView {
        void returnRollActivity(RollActivityBean bean);

        void returnWelcome(WelcomeBean bean);

        void returnTeacheClass(TeacherClassBean bean);

        void returnHisTask(HisTaskBean bean);

        void returnJudge(BaseResponse response);

        void returnRemove(BaseResponse response);

        void returnChangeTime(BaseResponse response);

        void returnAwardInfo(BaseResponse<List<String>> response);

        void returnIsFinish(JudgeResult bean);

        void returnIsAuto(BaseResponse<Boolean> response);

        void returnShare(MyShare share);

    }

    /**
     * Each method returns an Observable for one server call. judgeRemove, removeTask and
     * changeTime yield a raw BaseResponse, while getAwardInfo and isAuto yield BaseResponse with a
     * typed payload.
     */
    interface Model extends BaseModel {
        Observable<RollActivityBean> getRollActivity(TokenBean  bean);

        Observable<WelcomeBean> getWelcome(TokenBean  bean);

        Observable<TeacherClassBean> getClasses(TokenBean bean);

        Observable<HisTaskBean> getHisTask(GetTaskBean bean);

        Observable<BaseResponse> judgeRemove(GetTaskBean bean);

        Observable<BaseResponse> removeTask(GetTaskBean bean);

        Observable<BaseResponse> changeTime(ChangeDateBean bean);

        Observable<BaseResponse<List<String>>> getAwardInfo(String id);

        Observable<JudgeResult>isGroupFinish(String ePeth,String groupId);

        Observable<BaseResponse<Boolean>> isAuto(String id,String type);

        Observable<MyShare> getShare(TokenBean bean);

    }

    /**
     * Declares ten abstract request methods. A subclass may add more, as WorkManagePresenter does
     * with shareRequest.
     */
    abstract class Presenter extends BasePresenter<WorkManageContract.View, WorkManageContract.Model> {
        public abstract  void rollActivityRequest(TokenBean bean);
        public abstract  void welcomeRequest(TokenBean bean);
        public abstract  void teacheClassRequest(TokenBean bean);
        public abstract  void hisTaskRequest(GetTaskBean bean);
        public abstract void judgeRequest(GetTaskBean bean);
        public abstract void removeRequest(GetTaskBean bean);
        public abstract void changeTimeRequest(ChangeDateBean bean);
        public abstract void awardInfoRequest(String  id);
        public abstract void judgeGroupFinishRequest(String eth,String id);
        public abstract void isAutoRequest(String id,String type);
    }
}
