/*
 * Starts the model's requests and forwards each result to the view; every subscription is
 * registered with mRxManage. The two requests handle failure differently. A failed check-wrong
 * request is only logged. A failed score-list request is logged and also passed to showErrorTip.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.CheckWrong;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;

public class CheckWrongPresenter extends CheckWrongContract.Presenter {
    public void checkWrongRequest(GetReadingDetailBean bean) {
        mRxManage.add(mModel.getCheckWrong(bean).subscribe(new RxSubscriber<CheckWrong>(mContext, false) {
            @Override
            protected void _onNext(CheckWrong dataBeanList) {
                mView.returnCheckWrong(dataBeanList);

            }

            @Override
            protected void _onError(String message) {
                // Failure is only logged here, so the view gets no callback and no message.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getTestScoresList(GetReadingDetailBean bean) {
        mRxManage.add(mModel.getTestScoresList(bean).subscribe(new RxSubscriber<TestScoresList>(mContext, false) {
            @Override
            protected void _onNext(TestScoresList dataBeanList) {
                mView.returnTestScoresList(dataBeanList);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                // The view gets the error message; CheckWrongActivity's showErrorTip is empty, so
                // nothing is shown there.
                mView.showErrorTip(message);
            }
        }));
    }
}
