package com.brileto.allingdu_teacher.ui.feature.mine.prize;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetPrizeBean;
import com.brileto.allingdu_teacher.bean.PrizeCenter;

import rx.Observable;

/**
 * MVP contract for the prize list: the model returns a page as an Observable, the presenter
 * requests it with a GetPrizeBean, and the view receives the result through returnPrize.
 */
public interface PrizeContract {
    interface Model extends BaseModel {
        Observable<PrizeCenter> getPrize(GetPrizeBean getPrizeBean);
    }

    interface View extends BaseView {
        void returnPrize(PrizeCenter prizeCenter);
    }

    abstract class Presenter extends BasePresenter<PrizeContract.View, PrizeContract.Model> {
        public abstract void prizeRequest(GetPrizeBean getPrizeBean);
    }
}
