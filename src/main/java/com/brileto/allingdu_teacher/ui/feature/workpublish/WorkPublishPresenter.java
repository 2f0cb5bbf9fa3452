/*
 * Each request method subscribes to the matching model Observable with an RxSubscriber built from
 * mContext and false. The subscription is registered in mRxManage, and a result is forwarded to
 * the view's matching return callback. Every error handler only writes to the log, so the view
 * gets no callback from these subscribers when a call fails. Each method uses both mModel and
 * mView, so both must be set before any request is made.
 */
package com.brileto.allingdu_teacher.ui.feature.workpublish;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class WorkPublishPresenter extends WorkPublishContract.Presenter{
    /**
     * Holds no state of its own; mView, mModel, mContext and mRxManage used below come from
     * BasePresenter.
     */
    public WorkPublishPresenter() {
    }

    @Override
    public void allowAutoRequest(AllowAuto allowAuto) {
        // Adding the subscription to mRxManage keeps it with the presenter's other subscriptions
        // instead of leaving it untracked.
        mRxManage.add(mModel.allowAuto(allowAuto)
        .subscribe(new RxSubscriber<BaseResponse<Boolean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                mView.returnAuto(booleanBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // The message is logged with a fixed prefix and the view is not notified.
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void isAutoRequest(String token,String classId) {
        // Forwards the server's Boolean response for this token and class to returnIsAuto.
        mRxManage.add(mModel.isAuto(token,classId)
                .subscribe(new RxSubscriber<BaseResponse<Boolean>>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        mView.returnIsAuto(booleanBaseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    /**
     * This method, setShareSuccess and getDefaultTime are public but not part of the contract, so
     * callers need the concrete WorkPublishPresenter type to reach them.
     */
    public void getTeacherClassRequest(TokenBean tokenBean){
        mRxManage.add(mModel.getTeacherClass(tokenBean)
        .subscribe(new RxSubscriber<TeacherClassBean>(mContext,false) {
            @Override
            protected void _onNext(TeacherClassBean teacherClassBean) {
                mView.returnTeacherClassBean(teacherClassBean);
            }

            @Override
            protected void _onError(String message) {
                // This handler logs only the prefix and drops the message, as do the share and
                // default-time handlers.
                LogUtils.loge("请求失败");
            }
        }));
    }
    public void setShareSuccess(ShareBean shareBean){
        mRxManage.add(mModel.setShareSuccess(shareBean)
                          .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                              @Override
                              protected void _onNext(BaseResponse baseResponse) {
                                  // The share response goes to returnShareSuccess unchanged.
                                  mView.returnShareSuccess(baseResponse);
                              }

                              @Override
                              protected void _onError(String message) {
                                  LogUtils.loge("请求失败");
                              }
                          }));
    }
    public void getDefaultTime(Object token){
        mRxManage.add(mModel.getDefaultTime(token)
                          .subscribe(new RxSubscriber<DefaultTime>(mContext,false) {
                              @Override
                              protected void _onNext(DefaultTime defaultTime) {
                                  // Passes the DefaultTime bean to the view as received.
                                  mView.returnDefaultTime(defaultTime);
                              }

                              @Override
                              protected void _onError(String message) {
                                  LogUtils.loge("请求失败");
                              }
                          }));
    }
    @Override
    public void publishWorkRequest(PublishWork publishWork) {
        // Publishes the work and hands the server's BaseResponse to returnPublishWork.
        mRxManage.add(mModel.publishWork(publishWork)
        .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnPublishWork(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
