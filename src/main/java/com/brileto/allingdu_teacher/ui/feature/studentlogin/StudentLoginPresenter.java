package com.brileto.allingdu_teacher.ui.feature.studentlogin;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.StudentLoginBean;

public class StudentLoginPresenter extends StudentLoginContract.Presenter {

    @Override
    public void studentLogin(StudentLoginBean bean) {
        mRxManage.add(mModel.studentLogin(bean).subscribe(new RxSubscriber<StudentLogin>(mContext, false) {
            @Override
            protected void _onNext(StudentLogin studentLogin) {
                mView.stopLoading();
                mView.returnStudentLogin(studentLogin);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
