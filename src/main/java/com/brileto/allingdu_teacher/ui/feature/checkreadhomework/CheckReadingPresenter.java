/*
 * Runs the check-reading screen's requests. Each public method subscribes to one Model Observable,
 * registers the subscription with mRxManage and routes the result to the View's matching return
 * callback. Every success and error path calls stopLoading first. mView, mModel, mContext and
 * mRxManage come from BasePresenter and must be set before any request is made.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.CheckReading;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class CheckReadingPresenter extends CheckReadingContract.Presenter {

    public void getClassRequest(GetAllReadingBean getAllReadingBean,boolean isShowDialog){
        // isShowDialog goes straight to RxSubscriber as its second argument. This is the only
        // request whose dialog flag the caller chooses.
        mRxManage.add(mModel.getCheckReading(getAllReadingBean).subscribe(new RxSubscriber<CheckReading>(mContext,isShowDialog) {
            @Override
            protected void _onNext(CheckReading checkReading) {
                mView.stopLoading();
                mView.returnCheckReading(checkReading);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                // This failure log omits the message text, unlike the failure logs of the other
                // requests.
                LogUtils.loge("请求失败");
            }
        }));
    }
    public void AllClassRequest(TokenBean tokenBean){
        // On failure this request only stops loading and logs. The View gets no error tip and
        // returnAllClass is not called.
        mRxManage.add(mModel.getAllTask(tokenBean).subscribe(new RxSubscriber<AllClass>(mContext,false) {
            @Override
            protected void _onNext(AllClass allClass) {
                mView.stopLoading();
                mView.returnAllClass(allClass);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void changeTimeRequest(ChangeDateBean changeDateBean){
        // The dialog flag is false, so any waiting state the View shows is ended only by the
        // stopLoading calls below.
        mRxManage.add(mModel.changeTime(changeDateBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnChangeTime(baseResponse);
            }

            // This request, removeRequest and getClassRequest report their error message to the
            // user through showErrorTip. The other requests just log it.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
    public void judgeRequest(GetTaskBean getTaskBean){
        mRxManage.add(mModel.judgeRemove(getTaskBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnJudge(baseResponse);
            }

            // Like AllClassRequest, a failure here reaches the View only through stopLoading.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
               LogUtils.loge("请求失败"+message);
            }
        }));
    }
    public void removeRequest(GetTaskBean getTaskBean){
        // removeRequest is the only request that always passes true, so RxSubscriber shows its
        // dialog while a removal runs.
        mRxManage.add(mModel.removeTask(getTaskBean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnRemove(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

}
