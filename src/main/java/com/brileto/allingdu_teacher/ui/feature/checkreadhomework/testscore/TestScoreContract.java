/*
 * Declares the contract for the score screen. The model returns Rx observables for the score list,
 * a review score and a share report. The view receives each result through a matching return
 * method, and the presenter type ties one view to one model.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReviewScore;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;

import rx.Observable;

public interface TestScoreContract {
    interface Model extends BaseModel {
        Observable<TestScoresList> getTestScoresList(GetReadingDetailBean getReadingDetailBean);

        Observable<ReviewScore> getReviewScore(GetReadingDetailBean getReadingDetailBean);

        Observable<BaseResponse> setShareSuccess(ShareBean shareBean);
    }

    interface View extends BaseView {
        void returnTestScoresList(TestScoresList scoresList);

        void returnReviewScore(ReviewScore reviewScore);

        void returnShareSuccess(BaseResponse baseResponse);
    }

    /**
     * Has no members of its own; the request methods are defined in TestScorePresenter.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
