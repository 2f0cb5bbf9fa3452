/*
 * Declares the MVP parts of the teacher's profile page: the model loads a UserInfoBean for a
 * token, and the view shows it through returnMine.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.mine;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.UserInfoBean;

import rx.Observable;

public interface MineContract {

    interface Model extends BaseModel {
        Observable<UserInfoBean> getMine(String mToken);
    }

    interface View extends BaseView {
        void returnMine(UserInfoBean userInfoBean);
    }

    /**
     * Binds the view and model types to BasePresenter; MinePresenter supplies getMineData.
     */
    class Presenter extends BasePresenter<MineContract.View, MineContract.Model> {

    }
}
