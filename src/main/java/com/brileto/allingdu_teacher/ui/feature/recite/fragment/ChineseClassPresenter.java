/*
 * Sends the course-list request the fragment builds and routes the answer back to the view.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;

public class ChineseClassPresenter extends ChineseClassContract.Presenter {
    /**
     * Both outcomes call stopLoading; success reaches returnChineseClass and failure showErrorTip.
     * The subscription is registered with mRxManage.
     */
    public void ChineseClassRequest(ChineseClassBean chineseClassBean) {
        mRxManage.add(mModel.getChineseClass(chineseClassBean)
                .subscribe(new RxSubscriber<ChineseClass>(mContext, false) {

                    @Override
                    protected void _onNext(ChineseClass chineseClass) {
                        mView.stopLoading();
                        // Handing over the whole ChineseClass leaves the choice between replacing
                        // and appending to the view.
                        mView.returnChineseClass(chineseClass);
                    }

                    @Override
                    protected void _onError(String message) {
                        // stopLoading runs before showErrorTip; in the course-list fragment,
                        // showErrorTip is what rolls back currentPage after a failed load-more.
                        // The fixed log message is written after both.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
