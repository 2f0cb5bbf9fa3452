/*
 * Starts the login and class requests and forwards their results to the view, adding each
 * subscription to mRxManage. The login subscriber is built with true as its second RxSubscriber
 * argument and the class subscriber with false.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class LoginPresenter extends LoginContract.Presenter {


    @Override
    public void userLoginRequest(LoginBean loginBean) {
        mRxManage.add(mModel.userLogin(loginBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // stopLoading runs before delivery on both paths, and returnUserInfo decides
                // success from the response's own flag.
                mView.stopLoading();
                mView.returnUserInfo(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void teacheClassRequest(TokenBean tokenBean) {
        // A failed class request is only logged: the view gets neither a result nor an error tip,
        // so LoginActivity stays where it is.
        mRxManage.add(mModel.getClasses(tokenBean).subscribe(new RxSubscriber<TeacherClassBean>(mContext, false) {
            @Override
            protected void _onNext(TeacherClassBean bean) {
                mView.returnTeacheClass(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
