/*
 * Loads a page of messages. getMessageList passes token, currentPage and pageSize to the API
 * service and returns the MessageBean Observable after an identity map and the io_main
 * transformer.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.MessageBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.MessageContract;

import rx.Observable;
import rx.functions.Func1;

public class MessageModel implements MessageContract.Model {

    @Override
    public Observable<MessageBean> getMessageList(String token, String currentPage, String pageSize) {
        // The paging values are Strings and are forwarded as given, with no range check here. For
        // example, page "2" with size "10" reaches the service unchanged.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getMessageList(Api.getCacheControl(), AppApplication.getCode(), token, currentPage, pageSize)
                .map(new Func1<MessageBean, MessageBean>() {
                    @Override
                    public MessageBean call(MessageBean messageBean) {
                        return messageBean;
                    }
                })
                .compose(RxSchedulers.<MessageBean>io_main());
    }
}
