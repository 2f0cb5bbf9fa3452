/*
 * Supports the shared-reading list. getShareList sends a GetShareListBean and emits a
 * ShareListBean, while comment posts a CommentBean and support posts a SupportBean, both emitting
 * a BaseResponse. All three get the service from Api.getDefault and finish with an identity map
 * and the io_main transformer, and no state is kept between them.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadShareContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadShareModel implements ReadShareContract.Model {

    @Override
    public Observable<ShareListBean> getShareList(GetShareListBean bean) {
        // This is the only call here with a typed result. comment and support return just a
        // BaseResponse, so their effect appears only when the list is fetched again.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getShareList(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean shareListBean) {
                        return shareListBean;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    @Override
    public Observable<BaseResponse> comment(CommentBean bean) {
        // The CommentBean is sent as the request body after the cache-control value and the code.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .comment(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> support(SupportBean bean) {
        // support has the same shape as comment, differing only in its body type and service
        // method.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .support(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
