/*
 * Builds each server request through Api.getDefault with the same three arguments, and adds
 * Api.getCacheControl() and the application code to every call. Each response then passes through
 * an identity map, and RxSchedulers.io_main is composed on before the chain is returned. No state
 * is kept between calls: each method builds a fresh request chain, and the presenter subscribes to
 * it.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetBookListBean;
import com.brileto.allingdu_teacher.bean.GetBookListBeanNew;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class SearchBookModel implements SearchBookContract.Model {
    /**
     * The class has no fields, so one instance can serve every call.
     */
    public SearchBookModel() {
    }

    @Override
    public Observable<BookTypeBean> getBookType(String param) {
        // The code becomes a String by concatenation with an empty string before it is sent, and
        // param is forwarded unchanged as the request's last argument.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getBookType(Api.getCacheControl(), AppApplication.getCode() + "", param)
                .map(new Func1<BookTypeBean, BookTypeBean>() {
                    @Override
                    public BookTypeBean call(BookTypeBean bookTypeBean) {

                        return bookTypeBean;
                    }
                })
                .compose(RxSchedulers.<BookTypeBean>io_main());
    }

    @Override
    public Observable<BookListBean> getBookList(GetBookListBean bean) {
        // Builds the request the same way as getBookType, but sends the whole GetBookListBean to
        // getBookSearchList.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getBookSearchList(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean bookTypeBean) {

                        return bookTypeBean;
                    }
                })
                .compose(RxSchedulers.<BookListBean>io_main());
    }

    @Override
    public Observable<PublishBean> publish(GetBookDetialBean bean) {
        // publish sends the GetBookDetialBean, and the service replies with a PublishBean, which
        // is what the callback parameter below holds despite its name.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").publish(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<PublishBean, PublishBean>() {
                    @Override
                    public PublishBean call(PublishBean getBookDetialBean) {

                        return getBookDetialBean;
                    }
                })
                .compose(RxSchedulers.<PublishBean>io_main());
    }

    @Override
    public Observable<AllClass> getClasses(TokenBean token) {
        // Unlike the other calls, getCode() is passed without string concatenation, so getAllClass
        // receives it in its own type rather than as a String.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getAllClass(Api.getCacheControl(), AppApplication.getCode(),token)
                .map(new Func1<AllClass, AllClass>() {
                    @Override
                    public AllClass call(AllClass allClass) {


                        return allClass;
                    }
                })
                .compose(RxSchedulers.<AllClass>io_main());
    }

    @Override
    public Observable<BaseResponse> publishNew(GetBookDetialBean bean) {
        // Follows the same flow as publish, but the reply from publishNew is a plain BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").publishNew(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse getBookDetialBean) {

                        return getBookDetialBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BookListBean> getBookListNew(GetBookListBeanNew gblbn) {
        // Sends GetBookListBeanNew to getBookSearchListNew; the reply has the same BookListBean
        // type as getBookList, so both list requests end in callbacks taking that type.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getBookSearchListNew(Api.getCacheControl(), AppApplication.getCode() + "", gblbn)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean bookTypeBean) {

                        return bookTypeBean;
                    }
                })
                .compose(RxSchedulers.<BookListBean>io_main());
    }


}
