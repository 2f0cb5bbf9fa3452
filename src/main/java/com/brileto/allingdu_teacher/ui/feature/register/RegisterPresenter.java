/*
 * Runs the register screen's requests: each public method subscribes to the matching model
 * Observable, hands the subscription to mRxManage, and routes the outcome to mView. mModel, mView,
 * mRxManage and mContext are inherited from BasePresenter and must be set before any method runs.
 * Each success stops the loading indicator before delivering the result, so the view's return
 * method runs with loading already ended.
 */
package com.brileto.allingdu_teacher.ui.feature.register;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetCodeBean;
import com.brileto.allingdu_teacher.bean.GradeList;
import com.brileto.allingdu_teacher.bean.MessageCode;
import com.brileto.allingdu_teacher.bean.Register;
import com.brileto.allingdu_teacher.bean.RegisterBean;
import com.brileto.allingdu_teacher.bean.SchoolList;

public class RegisterPresenter extends RegisterContract.Presenter {

    public void getCode(GetCodeBean getCodeBean) {
        // Adding the subscription to mRxManage keeps it with the presenter's other requests rather
        // than leaving it unreferenced.
        mRxManage.add(mModel.getCode(getCodeBean).subscribe(new RxSubscriber<MessageCode>(mContext, true) {

            @Override
            protected void _onNext(MessageCode messageCode) {
                mView.stopLoading();
                mView.returnCode(messageCode);
            }

            @Override
            protected void _onError(String message) {
                // A failure stops loading and shows the error message; the view gets no return call.
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getRegisterRequest(RegisterBean registerBean) {
        mRxManage.add(mModel.getRegister(registerBean).subscribe(new RxSubscriber<Register>(mContext, true) {

            @Override
            protected void _onNext(Register register) {
                mView.stopLoading();
                mView.returnRegister(register);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getSchoolList(Object object) {
        mRxManage.add(mModel.getSchoolList(object).subscribe(new RxSubscriber<SchoolList>(mContext, true) {

            @Override
            protected void _onNext(SchoolList schoolList) {
                mView.stopLoading();
                mView.returnSchoolList(schoolList);
            }

            // School and grade list failures only stop loading and log; unlike getCode and
            // getRegister they never call showErrorTip, so the view gets neither a result nor an
            // error message.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getGradeList(Object object) {
        mRxManage.add(mModel.getGradeList(object).subscribe(new RxSubscriber<GradeList>(mContext, true) {

            @Override
            protected void _onNext(GradeList gradeList) {
                mView.stopLoading();
                mView.returnGradeList(gradeList);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
