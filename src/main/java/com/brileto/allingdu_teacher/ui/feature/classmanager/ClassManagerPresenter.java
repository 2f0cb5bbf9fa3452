/*
 * Turns screen requests into model calls. Each public method subscribes to the matching model
 * observable and adds the subscription to mRxManage. A successful result is forwarded to the
 * matching View return method. Errors from either request are only logged, so the view gets no
 * callback on failure. mModel and mView must be set before either method runs.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ClassManager;
import com.brileto.allingdu_teacher.bean.GetClassManagerBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

/**
 * 描述:我的班级逻辑
 */
public class ClassManagerPresenter extends ClassManagerContract.Presenter {


    public ClassManagerPresenter() {

    }

    public void getClassManagerRequest(GetClassManagerBean bean) {
        // RxSubscriber is built from mContext and false. Its _onNext receives the response and its
        // _onError receives the failure message.
        mRxManage.add(mModel.getClassManager(bean).subscribe(new RxSubscriber<ClassManager>(mContext, false) {
            @Override
            protected void _onNext(ClassManager bean) {
                mView.returnClassManager(bean);
            }

            @Override
            protected void _onError(String message) {
                // The failure message is not used; only a fixed log line is written.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void setShareSuccess(ShareBean bean) {
        mRxManage.add(mModel.setShareSuccess(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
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
}
