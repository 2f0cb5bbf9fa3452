/*
 * Subscribes to the model's class-list Observable, registers the subscription in mRxManage and
 * forwards each result to the view's returnMyClass. Errors are only logged; the view is not told.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myclass;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetMyClassBean;
import com.brileto.allingdu_teacher.bean.MyClass;

public class MyClassPresenter extends MyClassContract.Presenter {
    public void getMyClassRequest(GetMyClassBean getMyClassBean) {
        // mContext and true are passed to RxSubscriber, which calls _onNext or _onError.
        mRxManage.add(mModel.getMyClass(getMyClassBean).subscribe(new RxSubscriber<MyClass>(mContext, true) {
            @Override
            protected void _onNext(MyClass myClass) {
                mView.returnMyClass(myClass);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
