/*
 * Subscribes to each model Observable and adds the subscription to mRxManage. Each outcome goes to
 * the view: a result to the matching return callback, an error to showErrorTip. stopLoading is
 * called on every path even though neither method calls showLoading.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.StudentLoginBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class StudentLoginPresenter extends StudentLoginContract.Presenter {

    @Override
    public void studentLogin(StudentLoginBean bean) {
        mRxManage.add(mModel.studentLogin(bean).subscribe(new RxSubscriber<StudentLogin>(mContext, false) {
            @Override
            protected void _onNext(StudentLogin studentLogin) {
                // stopLoading runs before the result is delivered, so the view's callback runs
                // after the indicator is cleared.
                mView.stopLoading();
                mView.returnStudentLogin(studentLogin);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                // Only the login path logs its failure; the class-list path just shows the tip.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void getAllClass(TokenBean bean) {
        mRxManage.add(mModel.getAllClass(bean).subscribe(new RxSubscriber<AllClass>(mContext, false) {
            @Override
            protected void _onNext(AllClass allClass) {
                mView.stopLoading();
                mView.returnAllClass(allClass);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        }));
    }
}
