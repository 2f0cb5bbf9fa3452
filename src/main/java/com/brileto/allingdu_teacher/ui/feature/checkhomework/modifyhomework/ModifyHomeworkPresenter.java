/*
 * Runs the screen's two requests: it subscribes to the model's observables and passes each result
 * to the view. Every subscription is added to mRxManage. A failed class request is only logged,
 * while a failed update is also shown to the user as a toast with the error message.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.bean.GetModifyHomeworkBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class ModifyHomeworkPresenter extends ModifyHomeworkContract.Presenter {
    public void getTeacherClassRequest(TokenBean tokenBean) {
        // The subscription is registered with mRxManage, which keeps it alongside the presenter's
        // other requests.
        mRxManage.add(mModel.getTeacherClass(tokenBean).subscribe(new RxSubscriber<TeacherClassBean>(mContext, false) {
            @Override
            protected void _onNext(TeacherClassBean teacherClass) {
                mView.returnTeacherClassBean(teacherClass);
            }

            @Override
            protected void _onError(String message) {
                // A failure here is logged only, so the view gets no callback and the class label
                // stays unset.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void updateHomework(GetModifyHomeworkBean modifyHomeworkBean) {
        mRxManage.add(mModel.getUpdateHomework(modifyHomeworkBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnUpdateHomework(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the class request, an update failure also shows the message, so the user
                // knows the save did not go through.
                LogUtils.loge("请求失败");
                ToastUitl.showShort(message);
            }
        }));
    }
}
