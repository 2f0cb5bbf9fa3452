/*
 * Implements every contract call with the same three-step chain. It gets a service from
 * Api.getDefault with one fixed set of arguments and calls the matching endpoint with
 * Api.getCacheControl() and the app code. It then applies RxSchedulers.io_main() to the result.
 * The map step in each chain returns its input unchanged, so values and errors reach the presenter
 * exactly as the endpoint emits them. No method subscribes; each returns the chain, and the
 * presenter's subscribe() is what starts delivery.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class BookDetailNewModel implements BookDetailNewContract.Model{


    /**
     * Takes three strings and passes AppApplication.getCode() as it is. Most other calls append
     * +"" to turn the code into a String, and bookDetailNew is the other exception.
     */
    @Override
    public Observable<BookDetailBean> getBookDetail(String language, String bookType, String bpid) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .getBookDetail(Api.getCacheControl(), AppApplication.getCode(),language, bookType, bpid)
                .map(new Func1<BookDetailBean, BookDetailBean>() {
                    @Override
                    public BookDetailBean call(BookDetailBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BookDetailBean>io_main());
    }

    /**
     * publish, publishWithTime, publishNew and publishWithTimeNew all send a GetBookDetialBean.
     * They differ only in the endpoint called and in whether a PublishBean or a plain BaseResponse
     * comes back.
     */
    @Override
    public Observable<PublishBean> publish(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .publish(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<PublishBean, PublishBean>() {
                    @Override
                    public PublishBean call(PublishBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<PublishBean>io_main());
    }

    /**
     * The timed variant of publish. The bean is passed through untouched, so whatever timing data
     * it carries must already be set by the caller.
     */
    @Override
    public Observable<PublishBean> publishWithTime(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .publishWithTime(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<PublishBean, PublishBean>() {
                    @Override
                    public PublishBean call(PublishBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<PublishBean>io_main());
    }

    /**
     * The paging or filtering of the share list, if any, is whatever the caller put in
     * GetShareListBean; nothing here alters it.
     */
    @Override
    public Observable<ShareListBean> getShareList(GetShareListBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .getShareList(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    /**
     * Returns the raw BaseResponse, so the caller must read any success status from that response
     * itself.
     */
    @Override
    public Observable<BaseResponse> support(SupportBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .support(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Same shape as support: a bean in and a BaseResponse out, with no status check applied here.
     */
    @Override
    public Observable<BaseResponse> comment(CommentBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .comment(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Sends a GetSetUpBean; the View gets the outcome through returnSetUp.
     */
    @Override
    public Observable<BaseResponse> setUp(GetSetUpBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .setUp(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * The method name differs from the endpoint it calls, getAllClass. The AllClass it emits is
     * what the View receives in returnAllClass.
     */
    @Override
    public Observable<AllClass> getAllTask(TokenBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .getAllClass(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<AllClass, AllClass>() {
                    @Override
                    public AllClass call(AllClass response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<AllClass>io_main());
    }

    /**
     * The bean-based publish that yields a BaseResponse instead of the PublishBean that publish
     * gives.
     */
    @Override
    public Observable<BaseResponse> publishNew(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .publishNew(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * The timed counterpart of publishNew, with the same bean type and the same BaseResponse
     * result.
     */
    @Override
    public Observable<BaseResponse> publishWithTimeNew(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .publishWithTimeNew(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Calls the getBookDetailNew endpoint with getCode() passed unconverted, like getBookDetail,
     * but with a request bean in place of three strings.
     */
    @Override
    public Observable<BookDetailBean> bookDetailNew(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .getBookDetailNew(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<BookDetailBean, BookDetailBean>() {
                    @Override
                    public BookDetailBean call(BookDetailBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BookDetailBean>io_main());
    }

    /**
     * Sends a GetRecommendBean and emits the server's BaseResponse for returnSetRecommend.
     */
    @Override
    public Observable<BaseResponse> setRecommend(GetRecommendBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .setRecommend(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Sends a ShareBean after a share; the result goes to returnShareSuccess.
     */
    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2003")
                .setShareSuccess(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }


}
