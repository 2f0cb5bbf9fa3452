/*
 * Declares the playing screen's contract. The Model fetches a view count and a chapter's share
 * content, and reports a finished share, each as an Observable. The View receives each result
 * through a matching return callback. Presenter adds nothing to BasePresenter<View, Model>.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity.play;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.Share;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ViewCount;
import com.brileto.allingdu_teacher.bean.ViewCountBean;

import rx.Observable;

public interface PlayingContract {
    //model
    interface Model extends BaseModel {
        Observable<ViewCount> viewCount(ViewCountBean viewCountBean);

        Observable<Share> share(String chapterId);

        /**
         * Returns the bare BaseResponse because the view only needs the server's acknowledgement.
         */
        Observable<BaseResponse> setShareSuccess(ShareBean shareBean);
    }

    //view
    interface View extends BaseView {
        void returnViewCount(ViewCount viewCount);

        void returnShareContent(Share share);

        void returnShareSuccess(BaseResponse baseResponse);
    }

    //presenter
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
