/*
 * Subscribes to the model's course-list Observable and passes each result straight to the view,
 * registering the subscription with mRxManage.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;

public class CourseListPresenter extends CourseListContract.Presenter{

    public void getCourseList(CourseListBean mLoginBean) {
        mRxManage.add(mModel.getCourseList(mLoginBean).subscribe(new RxSubscriber<CourseList>(mContext,false) {
            @Override
            protected void _onNext(CourseList  beans) {
                mView.returnCourseList(beans);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
