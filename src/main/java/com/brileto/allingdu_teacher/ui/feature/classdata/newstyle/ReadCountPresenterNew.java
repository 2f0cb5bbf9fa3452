/*
 * Runs the two network calls of the read-count screen. Each call subscribes to the model's
 * observable and registers the subscription with mRxManage. On success it stops the view's loading
 * state and passes the result to the matching view callback. Only the class-data request reports
 * failure back to the view through showErrorTip; the teacher-class request only logs it.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.newstyle;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ReadCountDataBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class ReadCountPresenterNew extends ReadCountContractNew.Presenter{
    public void teacherClassRequest(TokenBean bean) {

        mRxManage.add(mModel.getTeacherClass(bean).subscribe(new RxSubscriber<TeacherClassBean>(mContext,false) {
            @Override
            protected void _onNext(TeacherClassBean teacherClassBean) {

                mView.stopLoading();
                mView.returnTeacherClass(teacherClassBean);

            }

            @Override
            protected void _onError(String message) {

                mView.stopLoading();
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void getClassData(ReadCountDataBean bean) {

        // Unlike teacherClassRequest, the error path below also calls showErrorTip, which the view
        // uses to roll back a load-more page that failed.
        mRxManage.add(mModel.getClassData(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {

                mView.stopLoading();
                mView.returnClassData(baseResponse);

            }



            @Override
            protected void _onError(String message) {

                mView.stopLoading();
                LogUtils.loge("请求失败" + message);
                mView.showErrorTip(message);
            }
        }));
    }

}
