/*
 * Declares the three roles of the course detail screen. The Model returns Observables for the
 * detail and play-count requests, the View receives their results, and the Presenter is tied to
 * both through BasePresenter's type parameters.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.bean.PlayCountBean;

import rx.Observable;

/**
 * 课程详情契约类
 */

public interface EagleDetailContract {
    interface Model extends BaseModel {
        //课程详情
        Observable<EagleDetail> getEagleDetail(EagleDetailBean eagleDetailBean);
        //播放音频次数加一
        Observable<BaseResponse> getPlayCount(PlayCountBean playCountBean);
    }

    /**
     * returnPlayCount is called only on success; errors from that request are not passed to the
     * view.
     */
    interface View extends BaseView {
        void returnEagleDetail(EagleDetail eagleDetail);
        void returnPlayCount(BaseResponse baseResponse);
    }

    //注意，基类中的类型:<IView,IModel>要和自定义的xxView、xxModel一致
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
