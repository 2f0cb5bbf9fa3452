/*
 * Declares the view, model and presenter roles for the book publishing screen. The model turns
 * each request bean into an Observable, and the view has one callback per request: book detail,
 * publish, share data and share success.
 */
package com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.BookDetailShare;
import com.brileto.allingdu_teacher.bean.GetBookDetailBean;
import com.brileto.allingdu_teacher.bean.GetPublishBean;
import com.brileto.allingdu_teacher.bean.PublishBook;
import com.brileto.allingdu_teacher.bean.PublishTask;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

public interface PublishBookContract {
    interface View extends BaseView {
        void returnBookDetail(PublishTask publishTask);

        void returnPublishBook(PublishBook publishBook);

        void returnBookDetailShare(BookDetailShare bookDetailShare);

        void returnShareSuccess(BaseResponse baseResponse);
    }

    interface Model extends BaseModel {
        Observable<PublishTask> bookDetail(GetBookDetailBean bean);

        Observable<PublishBook> publishBook(GetPublishBean bean);

        Observable<BookDetailShare> getBookDetailShare(GetBookDetailBean bean);

        Observable<BaseResponse> setShareSuccess(ShareBean bean);

    }

    /**
     * Adds nothing to BasePresenter and only fixes its generic types to this contract's View and
     * Model.
     */
    class Presenter extends BasePresenter<View, Model> {

    }
}
