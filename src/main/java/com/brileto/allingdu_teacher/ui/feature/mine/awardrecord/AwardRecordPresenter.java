/*
 * Fetches award record pages through the model and forwards each reply to the view. Each call
 * subscribes at once and keeps the subscription in mRxManage. A failure is only logged, so the
 * view is not told about errors.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.awardrecord;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AwardRecord;
import com.brileto.allingdu_teacher.bean.GetTicketRecordBean;

public class AwardRecordPresenter extends AwardRecordContract.Presenter {
    public void getTicketRecord(GetTicketRecordBean bean) {
        mRxManage.add(mModel.getTicketRecord(bean).subscribe(new RxSubscriber<AwardRecord>(mContext, true) {
            @Override
            protected void _onNext(AwardRecord ticketRecord) {
                mView.returnTicketRecord(ticketRecord);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getTicketRecord(String token, int currentPage) {
        // The activity's getData uses this for start, refresh and load-more, and the token and
        // page pass through unchanged.
        mRxManage.add(mModel.getTicketRecord(token, currentPage).subscribe(new RxSubscriber<AwardRecord>(mContext, true) {
            @Override
            protected void _onNext(AwardRecord ticketRecord) {
                mView.returnTicketRecord(ticketRecord);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
