/*
 * Defines the three roles of the home page. The model issues requests as rx Observables, and the
 * presenter, typed over this View and Model, exposes one request method per call. The view takes
 * one callback per result. The calls pair by name across the three interfaces, for example
 * teacheClassRequest, getClasses and returnTeacheClass.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homepage;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.Dynamic;
import com.brileto.allingdu_teacher.bean.GetDynamicBean;
import com.brileto.allingdu_teacher.bean.HotBookList;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.SchoolMagazine;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import java.util.List;

import rx.Observable;

public interface HomePageContract {
    //model
    interface Model extends BaseModel {
        Observable<RollActivityBean> getRollActivity(TokenBean bean);

        Observable<MyShare> getShare(TokenBean bean);

        /**
         * Unlike the others, this result comes wrapped in a BaseResponse around a list of strings,
         * and returnAwardInfo receives it still wrapped.
         */
        Observable<BaseResponse<List<String>>> getAwardInfo(String code);

        Observable<TeacherClassBean> getClasses(TokenBean bean);

        /**
         * Takes the token as a plain string rather than as a TokenBean.
         */
        Observable<HotBookList> getHotPushBook(String token);

        /**
         * The only request that takes a GetDynamicBean as its argument.
         */
        Observable<Dynamic> getDynamic(GetDynamicBean bean);

        /**
         * Keyed by a code string, like getAwardInfo.
         */
        Observable<SchoolMagazine> schoolMagazine(String code);
    }

    //view
    interface View extends BaseView {
        void returnRollActivity(RollActivityBean response);

        void returnShare(MyShare response);

        void returnAwardInfo(BaseResponse<List<String>> response);

        void returnTeacheClass(TeacherClassBean response);

        void returnHotPushBook(HotBookList response);

        void returnDynamic(Dynamic response);

        void returnSchoolMagazine(SchoolMagazine response);
    }

    //presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void rollActivityRequest(TokenBean bean);

        public abstract void shareRequest(TokenBean bean);

        public abstract void awardInfoRequest(String code);

        public abstract void teacheClassRequest(TokenBean bean);

        public abstract void getHotPushBookList(String token);

        public abstract void getDynamic(GetDynamicBean bean);

        public abstract void schoolMagazine(String code);
    }
}
