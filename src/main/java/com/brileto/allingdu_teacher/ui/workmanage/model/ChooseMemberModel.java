/*
 * Serves the member-selection screen. chooseMember posts a GetChooseMember query and emits a
 * ChooseMemberBean, and isGroupFinish asks about one class and emits a JudgeResult. Both wrap the
 * service call from Api.getDefault in an identity map plus the io_main transformer and return the
 * Observable for the presenter to subscribe to.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.GetChooseMember;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseMemberContract;

import rx.Observable;
import rx.functions.Func1;

public class ChooseMemberModel implements ChooseMemberContract.Model {

    @Override
    public Observable<ChooseMemberBean> chooseMember(GetChooseMember member) {
        // The query travels as a request body object, while isGroupFinish below sends its two
        // strings as separate arguments.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .chooseMember(Api.getCacheControl(), AppApplication.getCode(), member)
                .map(new Func1<ChooseMemberBean, ChooseMemberBean>() {
                    @Override
                    public ChooseMemberBean call(ChooseMemberBean chooseMemberBean) {
                        return chooseMemberBean;
                    }
                })
                .compose(RxSchedulers.<ChooseMemberBean>io_main());
    }

    @Override
    public Observable<JudgeResult> isGroupFinish(String token, String classId) {
        // This is the same call as GroupAddModel.isGroupFinish: token and classId follow the
        // cache-control value and the code from AppApplication.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .isGroupFinish(Api.getCacheControl(), AppApplication.getCode(), token, classId)
                .map(new Func1<JudgeResult, JudgeResult>() {
                    @Override
                    public JudgeResult call(JudgeResult judgeResult) {
                        return judgeResult;
                    }
                })
                .compose(RxSchedulers.<JudgeResult>io_main());
    }
}
