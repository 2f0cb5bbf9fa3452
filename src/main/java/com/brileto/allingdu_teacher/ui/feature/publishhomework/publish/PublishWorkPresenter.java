/*
 * Runs each request of the publishing screen by subscribing to the matching PublishWorkModel
 * Observable with an RxSubscriber built from mContext. Each subscription goes into mRxManage, the
 * manager inherited from BasePresenter. On success the response goes straight to the one View
 * callback for that request. On failure most methods only log, so the View hears nothing, while
 * publishWorkRequestNew also reports the error through showErrorTip. mModel, mView and mContext
 * must be set on the presenter before any method is called.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.publish;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.PublishWork1;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class PublishWorkPresenter extends PublishWorkContract.Presenter {
    @Override
    public void publishWorkRequest(PublishWork param) {
        // The subscription is kept in mRxManage along with every other one this presenter starts.
        mRxManage.add(mModel.publishWork(param).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse refreshTokenBean) {
                mView.returnPublishWork(refreshTokenBean);
            }

            @Override
            protected void _onError(String message) {
                // The error text is appended to the log entry here and in the two methods below.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void allowAutoRequest(AllowAuto param) {
        mRxManage.add(mModel.allowAuto(param).subscribe(new RxSubscriber<BaseResponse<Boolean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Boolean> refreshTokenBean) {
                mView.returnAuto(refreshTokenBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void isAutoRequest(String studentId, String classId) {
        mRxManage.add(mModel.isAuto(studentId, classId).subscribe(new RxSubscriber<BaseResponse<Boolean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Boolean> refreshTokenBean) {
                mView.returnIsAuto(refreshTokenBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
    
    /**
     * Like the three methods after it, this is not in the contract's abstract Presenter, so it is
     * reached only through PublishWorkPresenter.
     */
    public void getTeacherClassRequest(TokenBean param) {
        mRxManage.add(mModel.getTeacherClass(param).subscribe(new RxSubscriber<TeacherClassBean>(mContext,false) {
            @Override
            protected void _onNext(TeacherClassBean bean) {
                mView.returnTeacherClassBean(bean);
            }

            @Override
            protected void _onError(String message) {
                // This method and the next two log only the fixed text, dropping the error
                // message.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void setShareSuccess(ShareBean param) {
        mRxManage.add(mModel.setShareSuccess(param).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse bean) {
                mView.returnShareSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * The param goes to the model untouched, and the DefaultTime result reaches returnDefaultTime.
     */
    public void getDefaultTime(Object param) {
        mRxManage.add(mModel.getDefaultTime(param).subscribe(new RxSubscriber<DefaultTime>(mContext,false) {
            @Override
            protected void _onNext(DefaultTime defaultTime) {
                mView.returnDefaultTime(defaultTime);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void publishWorkRequestNew(PublishWork1 param) {
        mRxManage.add(mModel.publishWorkNew(param).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse refreshTokenBean) {
                mView.returnPublishWorkNew(refreshTokenBean);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the other requests, a failed publish is passed to the View through
                // showErrorTip before it is logged.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
