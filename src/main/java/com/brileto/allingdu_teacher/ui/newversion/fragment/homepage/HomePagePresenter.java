/*
 * Drives the home page requests: each method subscribes to the matching HomePageModel Observable
 * and hands a successful result to the matching return method on the view. Every subscription is
 * added to mRxManage, so all in-flight requests sit in one collection held by the base class.
 * Failures are only logged. The one exception is shareRequest, which calls stopLoading on both
 * outcomes; for every other request the view hears nothing when it fails. mModel, mView and
 * mContext come from HomePageContract.Presenter and must be set before any request method runs.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homepage;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.Dynamic;
import com.brileto.allingdu_teacher.bean.GetDynamicBean;
import com.brileto.allingdu_teacher.bean.HotBookList;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.SchoolMagazine;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import java.util.List;

/**
 * Each request method is independent of the others; none reads the result of another.
 */
public class HomePagePresenter extends HomePageContract.Presenter {

    @Override
    public void rollActivityRequest(TokenBean bean) {
        // RxSubscriber receives mContext and false; its _onNext and _onError hooks stand in for
        // onNext and onError, with the error already reduced to a message string.
        mRxManage.add(mModel.getRollActivity(bean).subscribe(new RxSubscriber<RollActivityBean>(mContext, false) {
            @Override
            protected void _onNext(RollActivityBean rollActivityBean) {
                // The bean is forwarded without inspection, so any checks of its content belong to
                // the view.
                mView.returnRollActivity(rollActivityBean);
            }

            @Override
            protected void _onError(String message) {
                // Only the message is logged; the view gets no callback, so it keeps whatever it
                // showed before the request.
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void shareRequest(TokenBean bean) {
        mRxManage.add(mModel.getShare(bean).subscribe(new RxSubscriber<MyShare>(mContext, false) {
            @Override
            protected void _onNext(MyShare myShare) {
                // stopLoading runs before returnShare, so the loading state has already ended even
                // if returnShare throws.
                mView.stopLoading();
                mView.returnShare(myShare);
                LogUtils.loge("请求成功");
            }

            @Override
            protected void _onError(String message) {
                // Calling stopLoading on failure as well keeps the loading state from persisting
                // when the share request fails.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void awardInfoRequest(String code) {
        // The BaseResponse wrapper reaches the view intact through returnAwardInfo, so the view
        // unpacks the string list itself.
        mRxManage.add(mModel.getAwardInfo(code).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> response) {
                mView.returnAwardInfo(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void teacheClassRequest(TokenBean bean) {
        mRxManage.add(mModel.getClasses(bean).subscribe(new RxSubscriber<TeacherClassBean>(mContext, false) {
            @Override
            protected void _onNext(TeacherClassBean teacherClassBeen) {
                mView.returnTeacheClass(teacherClassBeen);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void getHotPushBookList(String token) {
        mRxManage.add(mModel.getHotPushBook(token).subscribe(new RxSubscriber<HotBookList>(mContext, false) {
            @Override
            protected void _onNext(HotBookList bookList) {
                mView.returnHotPushBook(bookList);
            }

            @Override
            protected void _onError(String message) {
                // Unlike rollActivityRequest, this handler and the two below it drop the error
                // message and log only the fixed text.
                LogUtils.loge("请求失败");
            }
        }));

    }

    @Override
    public void getDynamic(GetDynamicBean bean) {
        mRxManage.add(mModel.getDynamic(bean).subscribe(new RxSubscriber<Dynamic>(mContext, false) {
            @Override
            protected void _onNext(Dynamic dynamic) {
                mView.returnDynamic(dynamic);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));

    }

    @Override
    public void schoolMagazine(String code) {
        // Same pattern as getDynamic: success goes to returnSchoolMagazine, and failure is only
        // logged.
        mRxManage.add(mModel.schoolMagazine(code).subscribe(new RxSubscriber<SchoolMagazine>(mContext, false) {
            @Override
            protected void _onNext(SchoolMagazine dynamic) {
                mView.returnSchoolMagazine(dynamic);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));

    }
}
