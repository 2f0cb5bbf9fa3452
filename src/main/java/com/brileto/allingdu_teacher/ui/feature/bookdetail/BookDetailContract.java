/*
 * Declares the book detail screen's model, view and presenter. The model returns observables for
 * loading a book's detail and for publishing it with or without an end time. The presenter exposes
 * matching requests, and the view receives each result in its return callback.
 */
package com.brileto.allingdu_teacher.ui.feature.bookdetail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.PublishBean;

import rx.Observable;

public interface BookDetailContract {
    interface Model extends BaseModel {

        Observable<BookDetailBean> getBookDetail(String token, String bookId, String remand);

        Observable<PublishBean> publish(GetBookDetialBean getBookDetialBean);

        Observable<PublishBean> publishWithTime(GetBookDetialBean getBookDetialBean);

    }

    interface View extends BaseView {
        void returnBookDetail(BookDetailBean bookDetailBean);

        void returnPublish(PublishBean publishBean);

        void returnPublishWithTime(PublishBean publishBean);
    }

    /**
     * The activity calls bookDetailRequest when it starts and PublishWithTimeRequest after an end
     * date is chosen.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void bookDetailRequest(String mToken, String bookId, String classId);

        public abstract void PublishRequest(GetBookDetialBean getBookDetialBean);

        public abstract void PublishWithTimeRequest(GetBookDetialBean getBookDetialBean);
    }

}
