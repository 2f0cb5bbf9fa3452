/*
 * Connects EagleActivity to EagleModel. Each public method subscribes to one model request, adds
 * the subscription to mRxManage, and passes a successful result to the matching View callback.
 * Banner, grade and month failures are only logged. A course list failure is also passed to
 * returnErrorTip. mView and mModel come from setVM, which EagleActivity calls in initPresenter.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;
import com.brileto.allingdu_teacher.bean.EagleBanner;
import com.brileto.allingdu_teacher.bean.EagleGrade;
import com.brileto.allingdu_teacher.bean.EagleMonth;

/**
 * 描述:翱翔天地
 */
public class EaglePresenter extends EagleContract.Presenter {
    public EaglePresenter() {

    }

    public void getBanner(String id) {
        mRxManage.add(mModel.getBanner(id).subscribe(new RxSubscriber<EagleBanner>(mContext, false) {
            @Override
            protected void _onNext(EagleBanner eagleBanners) {
                // returnBanner replaces the activity's banner list and rebuilds the carousel
                // adapter from this response.
                mView.returnBanner(eagleBanners);
            }

            @Override
            protected void _onError(String message) {
                // The failure message is dropped; only a fixed log line is written.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getGrade(Object obj) {
        mRxManage.add(mModel.getGrade(obj).subscribe(new RxSubscriber<EagleGrade>(mContext, false) {
            @Override
            protected void _onNext(EagleGrade eagleGrade) {
                // The view builds its tabs, fragments and pager from this response.
                mView.returnGrade(eagleGrade);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getMonth(Object obj) {
        mRxManage.add(mModel.getMonth(obj).subscribe(new RxSubscriber<EagleMonth>(mContext, false) {
            @Override
            protected void _onNext(EagleMonth eagleMonth) {
                // The activity's returnMonth currently does nothing with the result.
                mView.returnMonth(eagleMonth);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getCourseList(CourseListBean bean) {
        mRxManage.add(mModel.getCourseList(bean).subscribe(new RxSubscriber<CourseList>(mContext, false) {
            @Override
            protected void _onNext(CourseList courseList) {
                mView.returnCourseList(courseList);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                // This is the only request whose error reaches the view, which shows it as a short
                // toast.
                mView.returnErrorTip(message);
            }
        }));
    }

}
