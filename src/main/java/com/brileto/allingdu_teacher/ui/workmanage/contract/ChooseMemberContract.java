/*
 * Declares the presenter, view and model roles for picking group members. One request fetches
 * members for a GetChooseMember query; the other asks whether a group is finished for a given user
 * and task. The model's Observables emit ChooseMemberBean and JudgeResult, matching the two view
 * callbacks.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.GetChooseMember;
import com.brileto.allingdu_teacher.bean.JudgeResult;

import rx.Observable;

public interface ChooseMemberContract {
    /**
     * 选择成员
     * chooseMemberRequest(GetChooseMember member)
     * judgeGroupFinishRequest(String userId, String taskId)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void chooseMemberRequest(GetChooseMember member);

        /**
         * The presenter calls this judgeGroupFinishRequest while the model method is
         * isGroupFinish. Both take userId first and taskId second.
         */
        public abstract void judgeGroupFinishRequest(String userId, String taskId);
    }

    interface View extends BaseView {
        void returnChooseMember(ChooseMemberBean chooseMemberBean);

        void returnIsFinish(JudgeResult judgeResult);

    }

    interface Model extends BaseModel {
        Observable<ChooseMemberBean> chooseMember(GetChooseMember member);

        Observable<JudgeResult> isGroupFinish(String userId, String taskId);
    }
}
