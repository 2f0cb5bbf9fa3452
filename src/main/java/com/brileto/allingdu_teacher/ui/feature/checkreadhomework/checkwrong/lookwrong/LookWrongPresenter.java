/*
 * Asks the model for the wrong-topic list and forwards each result to the view's
 * returnWrongTopicList. The subscription is registered with mRxManage. A failed request is only
 * logged, so the view gets no callback on error.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

/**
 * 查看错题 Presenter
 */
public class LookWrongPresenter extends LookWrongContract.Presenter {

    /**
     * 获取错题列表
     */
    public void wrongTopicListRequest(GetBookDetialBean bean) {
        mRxManage.add(mModel.wrongTopicList(bean).subscribe(new RxSubscriber<WrongTestListBean>(mContext, true) {
            @Override
            protected void _onNext(WrongTestListBean bean) {
                mView.returnWrongTopicList(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
