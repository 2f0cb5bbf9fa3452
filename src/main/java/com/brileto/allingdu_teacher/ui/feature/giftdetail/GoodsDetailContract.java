/*
 * Defines the gift detail screen's roles. The model returns observables for the detail and
 * exchange calls, and the view receives their results. The presenter is tied to both types through
 * BasePresenter.
 */
package com.brileto.allingdu_teacher.ui.feature.giftdetail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.GetgoodsDetialBean;
import com.brileto.allingdu_teacher.bean.GoodsDetail;

import rx.Observable;

public interface GoodsDetailContract {
    interface Model extends BaseModel {
        //获取商品详情
        Observable<GoodsDetail> getGoodsDetail(GetgoodsDetialBean goodsDetialBean);
        //商品兑换
        Observable<BaseResponse> exchangeGift(GetgoodsDetialBean goodsDetialBean);
    }

    interface View extends BaseView {
        //返回商品详情
        void returnGoodsDetail(GoodsDetail goodsDetail);
        //兑换返回结果
        void returnExchangeGift(BaseResponse baseResponse);
    }


    /**
     * Left empty; the request methods that use the model and view are in GoodsDetailPresenter.
     */
    abstract class Presenter extends BasePresenter<GoodsDetailContract.View, GoodsDetailContract.Model> {

    }
}
