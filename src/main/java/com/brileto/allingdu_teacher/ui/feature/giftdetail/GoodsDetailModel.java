/*
 * Builds the two network calls for the gift screen. Each one gets a service from Api.getDefault
 * with the app context, sends the cache-control value and the app code as a string along with the
 * request bean, and returns the resulting observable. The call then has RxSchedulers.io_main
 * applied, so callers receive it already arranged for scheduling.
 */
package com.brileto.allingdu_teacher.ui.feature.giftdetail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetgoodsDetialBean;
import com.brileto.allingdu_teacher.bean.GoodsDetail;

import rx.Observable;
import rx.functions.Func1;

public class GoodsDetailModel implements GoodsDetailContract.Model {


    //获取商品详情
    @Override
    public Observable<GoodsDetail> getGoodsDetail(GetgoodsDetialBean goodsDetialBean) {
        // Both methods build the service with the same arguments, so the detail and exchange calls
        // differ only in which endpoint method is called.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getGoodsDetail(Api.getCacheControl(), AppApplication.getCode()+"",goodsDetialBean)
                .map(new Func1<GoodsDetail, GoodsDetail>() {
                    @Override
                    public GoodsDetail call(GoodsDetail goodsDetail) {
                        return goodsDetail;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    //兑换商品接口
    @Override
    public Observable<BaseResponse> exchangeGift(GetgoodsDetialBean goodsDetialBean) {
        // The exchange result is a plain BaseResponse; business failures come back as values with
        // their own rspCode, not as stream errors.
        return  Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .exchangeGift(Api.getCacheControl(), AppApplication.getCode()+"",goodsDetialBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
