/*
 * Fetches one page of a book's exam questions from the remote API and returns it as an Observable.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.BookDetailExamList;
import com.brileto.allingdu_teacher.bean.GetExamBean;

import rx.Observable;
import rx.functions.Func1;

public class HasExamModel implements HasExamContract.Model {

    @Override
    public Observable<BookDetailExamList> getExam(GetExamBean getExamBean) {
        // The request carries the cache-control value from Api, the app code converted to a
        // string, and the request bean. The map passes each response through unchanged, and
        // RxSchedulers.io_main is composed on as the last step.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getExamList(Api.getCacheControl(), AppApplication.getCode()+"", getExamBean)
                .map(new Func1<BookDetailExamList, BookDetailExamList>() {
                    @Override
                    public BookDetailExamList call(BookDetailExamList bookDetailExamList) {
                        return bookDetailExamList;
                    }
                })
                .compose(RxSchedulers.<BookDetailExamList>io_main());
    }
}
