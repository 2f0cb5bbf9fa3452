/*
 * Fetches one page of messages for a token and hands the MessageBean to the view. On error it
 * gives the view the error text after stopping the loading state.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.MessageBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.MessageContract;

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void messageRequest(String token, String currentPage, String pageSize) {
        // token, currentPage and pageSize reach the model as strings, unparsed and unchecked, so
        // page numbering follows whatever the model and server expect.
        mRxManage.add(mModel.getMessageList(token, currentPage, pageSize).subscribe(new RxSubscriber<MessageBean>(mContext, false) {
            @Override
            protected void _onNext(MessageBean messageBean) {
                mView.stopLoading();
                mView.returnMessage(messageBean);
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
