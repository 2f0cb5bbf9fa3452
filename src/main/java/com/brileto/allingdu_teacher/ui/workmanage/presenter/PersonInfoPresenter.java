/*
 * Backs a profile screen with five independent requests to the model: reading the user's info and
 * the duty list by token, and sending header, gender and duty updates. Every callback stops
 * loading first, then passes the bean to the view method named for that request or the error text
 * to showErrorTip. The two reads pass false to RxSubscriber and the three updates pass true.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.DutyListBean;
import com.brileto.allingdu_teacher.bean.UpdateDutyBean;
import com.brileto.allingdu_teacher.bean.UpdateGenderBean;
import com.brileto.allingdu_teacher.bean.UpdateImgBean;
import com.brileto.allingdu_teacher.bean.UserInfoBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.PersonInfoContract;

public class PersonInfoPresenter extends PersonInfoContract.Presenter {

    @Override
    public void userInfoRequest(String token) {
        // Only the token is sent. The UserInfoBean is not cached here, so each call asks the model
        // again and the whole bean comes back through returnUserInfo.
        mRxManage.add(mModel.getUserInfo(token).subscribe(new RxSubscriber<UserInfoBean>(mContext, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                mView.stopLoading();
                mView.returnUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void updateHeaderRequest(UpdateImgBean updateImgBean) {
        // The UpdateImgBean is passed on as given; no file upload happens in this presenter.
        mRxManage.add(mModel.updateHeader(updateImgBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnUpdateHeader(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void updateGenderRequest(UpdateGenderBean updateGenderBean) {
        // Success only reports the BaseResponse. User info is not fetched again, so the view must
        // update its own display or call userInfoRequest.
        mRxManage.add(mModel.updateGender(updateGenderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnUpdateGender(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void updateDutyRequest(UpdateDutyBean updateDutyBean) {
        // Follows the same path as the gender update and reports through returnUpdateDuty.
        mRxManage.add(mModel.updateDuty(updateDutyBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnUpdateDuty(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void getDutyListRequest(String token) {
        // Like userInfoRequest, this needs only the token. The DutyListBean is handed on
        // unfiltered through returnDutyList.
        mRxManage.add(mModel.getDutyList(token).subscribe(new RxSubscriber<DutyListBean>(mContext, false) {
            @Override
            protected void _onNext(DutyListBean dutyListBean) {
                mView.stopLoading();
                mView.returnDutyList(dutyListBean);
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
