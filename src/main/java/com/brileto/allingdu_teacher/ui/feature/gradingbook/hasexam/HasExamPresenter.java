/*
 * Runs the model's exam request for a given request bean and forwards each result to the view's
 * returnExam.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.BookDetailExamList;
import com.brileto.allingdu_teacher.bean.GetExamBean;

public class HasExamPresenter extends HasExamContract.Presenter{

    public void getExam(GetExamBean getExamBean){
        // The subscription is added to mRxManage. On failure only a fixed log line is written, so
        // the view gets no callback and its list and footer state stay as they were.
        mRxManage.add(mModel.getExam(getExamBean).subscribe(new RxSubscriber<BookDetailExamList>(mContext, false) {
            @Override
            protected void _onNext(BookDetailExamList bookDetailExamList) {
                mView.returnExam(bookDetailExamList);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
