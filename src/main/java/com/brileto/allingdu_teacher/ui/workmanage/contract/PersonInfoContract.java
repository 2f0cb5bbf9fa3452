/*
 * Declares the presenter, view and model roles for the user's profile: loading user info, loading
 * the duty list, and updating the avatar, gender or duty. Each presenter request has a model
 * method with the same argument. The Observable that model method returns carries the type its
 * matching view callback takes.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.DutyListBean;
import com.brileto.allingdu_teacher.bean.UpdateDutyBean;
import com.brileto.allingdu_teacher.bean.UpdateGenderBean;
import com.brileto.allingdu_teacher.bean.UpdateImgBean;
import com.brileto.allingdu_teacher.bean.UserInfoBean;

import rx.Observable;

/**
 * 个人信息
 */
public interface PersonInfoContract {
    /**
     * 用户信息
     * userInfoRequest(String userId)
     * updateHeaderRequest(UpdateImgBean updateImgBean)
     * updateGenderRequest(UpdateGenderBean updateGenderBean)
     * updateDutyRequest(UpdateDutyBean updateDutyBean)
     * getDutyListRequest(String userId)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The two reads take only a userId and return typed beans, while the three updates each
         * take their own bean and answer with a plain BaseResponse.
         */
        public abstract void userInfoRequest(String userId);

        public abstract void updateHeaderRequest(UpdateImgBean updateImgBean);

        public abstract void updateGenderRequest(UpdateGenderBean updateGenderBean);

        public abstract void updateDutyRequest(UpdateDutyBean updateDutyBean);

        public abstract void getDutyListRequest(String userId);
    }

    interface View extends BaseView {
        void returnUserInfo(UserInfoBean userInfoBean);

        void returnDutyList(DutyListBean dutyListBean);

        /**
         * The three update callbacks all take a BaseResponse, so which update finished is known
         * only from which callback is invoked.
         */
        void returnUpdateHeader(BaseResponse baseResponse);

        void returnUpdateGender(BaseResponse baseResponse);

        void returnUpdateDuty(BaseResponse baseResponse);
    }

    interface Model extends BaseModel {
        Observable<UserInfoBean> getUserInfo(String userId);

        Observable<BaseResponse> updateHeader(UpdateImgBean updateImgBean);

        Observable<BaseResponse> updateGender(UpdateGenderBean updateGenderBean);

        Observable<BaseResponse> updateDuty(UpdateDutyBean updateDutyBean);

        Observable<DutyListBean> getDutyList(String userId);
    }
}
