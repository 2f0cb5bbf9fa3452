package com.brileto.allingdu_teacher.ui.feature.mine.myhonor;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.MyHonor;

import rx.Observable;

/**
 * MVP contract for honor records: the view receives a MyHonor, the model returns an Observable of
 * it from a token and an int, and the presenter is a BasePresenter typed on both.
 */
public interface MyHonorContract {
    interface View extends BaseView{
        void returnMyHonorRecord(MyHonor myHonor);

    }
    interface Model extends BaseModel{
        /**
         * MyHonorActivity's getData supplies the token and 1 for this pair of arguments through
         * the presenter.
         */
        Observable<MyHonor> getMyHonorRecord(String token, int userType);

    }
    /**
     * Empty here; MyHonorPresenter adds the request method.
     */
    class Presenter extends BasePresenter<View, Model>{

    }
}
