/*
 * Builds both network requests of the detail screen through Api.getDefault with the fixed sku
 * "2003", a cache-control value and the app code as a string. It passes each response on unchanged
 * and applies the shared RxSchedulers transformer.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.bean.PlayCountBean;

import rx.Observable;
import rx.functions.Func1;

/**雄鹰计划课程详情
 * 雄鹰计划的skuId为 2003
 * */

public class EagleDetailModel implements EagleDetailContract.Model {
    /**
     * The same sku is used for both requests.
     */
    String sku = "2003";
    @Override
    public Observable<EagleDetail> getEagleDetail(EagleDetailBean eagleDetailBean) {
        // AppApplication.getCode() + "" turns the code into a String for the request, and the map
        // that follows returns the EagleDetail untouched.
        return Api.getDefault(0, AppApplication.getAppContext(), sku)
                .getEagleDetail(Api.getCacheControl(), AppApplication.getCode() + "", eagleDetailBean).map(new Func1<EagleDetail, EagleDetail>() {
                    @Override
                    public EagleDetail call(EagleDetail courseEntity) {
                        return courseEntity;
                    }
                }).compose(RxSchedulers.<EagleDetail>io_main());
    }

    @Override
    public Observable<BaseResponse> getPlayCount(PlayCountBean playCountBean) {
        // Works like getEagleDetail, but posts a PlayCountBean and yields the plain BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), sku)
                .getPlayCount(Api.getCacheControl(), AppApplication.getCode() + "", playCountBean).map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse responseEntity) {
                        return responseEntity;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
