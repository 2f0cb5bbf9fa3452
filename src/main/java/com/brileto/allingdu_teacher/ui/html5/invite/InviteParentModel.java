/*
 * Implements the invite-parent requests. Each method gets an API client from Api.getDefault with
 * the same arguments, then calls one endpoint with the cache-control value, the app code as a
 * string and the request body. It returns the resulting Observable for InviteParentPresenter to
 * subscribe to.
 */
package com.brileto.allingdu_teacher.ui.html5.invite;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.RecommendForParent;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

public class InviteParentModel implements InviteParentContract.Model {
    @Override
    public Observable<BaseResponse> getShare(Object requestBody) {
        // AppApplication.getCode()+"" passes the code as text by string concatenation.
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .getShareParent(Api.getCacheControl(),AppApplication.getCode()+"",requestBody)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<RecommendForParent> getInvitePage(Object requestBody) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .getInvitePage(Api.getCacheControl(),AppApplication.getCode()+"",requestBody)
                .map(new Func1<RecommendForParent, RecommendForParent>() {
                    @Override
                    public RecommendForParent call(RecommendForParent baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<RecommendForParent>io_main());
    }

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean requestBody) {
        // The ShareBean is sent as the body as it is; InviteParentActivity fills in its token,
        // link, title, text and platform type.
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .setShareSuccess(Api.getCacheControl(),AppApplication.getCode()+"",requestBody)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
