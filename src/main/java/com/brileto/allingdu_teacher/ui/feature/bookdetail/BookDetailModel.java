/*
 * Builds the network calls for the book detail screen. Each method gets the API service from
 * Api.getDefault with the same arguments and calls one endpoint, passing Api.getCacheControl() and
 * AppApplication.getCode(). It returns an Observable composed with RxSchedulers.io_main().
 * BookDetailPresenter subscribes to these Observables and keeps the subscriptions in its
 * mRxManage.
 */
package com.brileto.allingdu_teacher.ui.feature.bookdetail;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.PublishBean;

import rx.Observable;
import rx.functions.Func1;

public class BookDetailModel implements BookDetailContract.Model{

    /**
     * Fetches one book's detail for the given book id, token and lesson. The code goes to the
     * service exactly as getCode returns it, while the two publish calls turn it into a String
     * with +"".
     */
    @Override
    public Observable<BookDetailBean> getBookDetail(String bookId, String token, String lesson) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .getBookDetail(Api.getCacheControl(), AppApplication.getCode(),bookId,token,lesson)
                .map(new Func1<BookDetailBean, BookDetailBean>() {
                    @Override
                    public BookDetailBean call(BookDetailBean bookDetailBean) {
                        return  bookDetailBean;
                    }
                })
                .compose(RxSchedulers.<BookDetailBean>io_main());
    }

    @Override
    public Observable<PublishBean> publish(GetBookDetialBean mGetBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .publish(Api.getCacheControl(),AppApplication.getCode()+"",mGetBookDetialBean)
                .map(new Func1<PublishBean, PublishBean>() {
                    @Override
                    public PublishBean call(PublishBean publishBean) {
                        return publishBean;
                    }
                })
                .compose(RxSchedulers.<PublishBean>io_main());
    }

    /**
     * Same request shape as publish, with the same GetBookDetialBean body, but sent to the
     * publishWithTime endpoint. BookDetailPresenter hands its result to a separate view callback.
     */
    @Override
    public Observable<PublishBean> publishWithTime(GetBookDetialBean mGetBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .publishWithTime(Api.getCacheControl(),AppApplication.getCode()+"",mGetBookDetialBean)
                .map(new Func1<PublishBean, PublishBean>() {
                    @Override
                    public PublishBean call(PublishBean publishBean) {
                        return publishBean;
                    }
                })
                .compose(RxSchedulers.<PublishBean>io_main());
    }
}
