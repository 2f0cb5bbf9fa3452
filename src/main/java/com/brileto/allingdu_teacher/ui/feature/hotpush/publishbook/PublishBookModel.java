/*
 * Implements the four network calls for the publish screen. Each method gets a client from
 * Api.getDefault with the same arguments and calls the matching endpoint with the cache-control
 * value, the app code and the request bean. It then returns the Observable after an identity map
 * and the RxSchedulers.io_main transformer. No state is kept between calls, so callers may issue
 * them in any order.
 */
package com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.BookDetailShare;
import com.brileto.allingdu_teacher.bean.GetBookDetailBean;
import com.brileto.allingdu_teacher.bean.GetPublishBean;
import com.brileto.allingdu_teacher.bean.PublishBook;
import com.brileto.allingdu_teacher.bean.PublishTask;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

public class PublishBookModel implements PublishBookContract.Model {
    @Override
    public Observable<PublishTask> bookDetail(GetBookDetailBean bean) {
        // A client is requested on every call with identical arguments in all four methods, so a
        // change to those arguments must be made in each one.
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .bookdetail(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<PublishTask, PublishTask>() {
                    @Override
                    public PublishTask call(PublishTask publishTask) {
                        return publishTask;
                    }
                })
                .compose(RxSchedulers.<PublishTask>io_main());
    }
    @Override
    public Observable<PublishBook> publishBook(GetPublishBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .publishBook(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<PublishBook, PublishBook>() {
                    @Override
                    public PublishBook call(PublishBook publishBook) {
                        return publishBook;
                    }
                })
                .compose(RxSchedulers.<PublishBook>io_main());
    }

    @Override
    public Observable<BookDetailShare> getBookDetailShare(GetBookDetailBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .bookDetailShare(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BookDetailShare, BookDetailShare>() {
                    @Override
                    public BookDetailShare call(BookDetailShare bookDetailShare) {
                        return bookDetailShare;
                    }
                })
                .compose(RxSchedulers.<BookDetailShare>io_main());
    }

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .setShareSuccess(Api.getCacheControl(),AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
