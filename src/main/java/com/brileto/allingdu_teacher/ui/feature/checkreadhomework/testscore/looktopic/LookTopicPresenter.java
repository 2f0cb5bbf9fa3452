/*
 * Starts the list request through the model and passes each successful response to the view's
 * returnWrongTopicList. Each subscription is added to mRxManage from the base presenter.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

public class LookTopicPresenter extends LookTopicContract.Presenter {
    public void topicListRequest(GetBookDetialBean bean) {
        mRxManage.add(mModel.topicList(bean).subscribe(new RxSubscriber<WrongTestListBean>(mContext, true) {
            @Override
            protected void _onNext(WrongTestListBean o) {
                mView.returnWrongTopicList(o);
            }

            @Override
            protected void _onError(String message) {
                // A failure is only logged. The view gets no callback, so its pages and counter
                // stay empty.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
