/*
 * Sends three server requests for the homework-check screen and passes each result to the view:
 * the class list, the recite task list and homework removal. Each method subscribes to an
 * Observable from mModel and registers the subscription with mRxManage. On both success and error
 * the view gets stopLoading first. The methods differ in how an error reaches the user: logged
 * only, shown through showErrorTip, or shown as a short toast.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class ReciteTaskPresenter extends ReciteTaskContract.Presenter {


    /**
     * A failure is only logged, so the view learns of it only through stopLoading and never gets
     * returnAllClass.
     */
    public void getAllClass(TokenBean bean) {
        mRxManage.add(mModel.getAllClass(bean).subscribe(new RxSubscriber<AllClass>(mContext,false) {
            @Override
            protected void _onNext(AllClass allClass) {
                mView.stopLoading();
                mView.returnAllClass(allClass);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Only this request lets the caller choose the RxSubscriber flag; the other two always pass
     * false. A failure goes to the view through showErrorTip, and returnReciteTask is not called.
     */
    public void getReciteTask(GetAllReadingBean bean, boolean isShowDialog) {
        mRxManage.add(mModel.reciteTask(bean).subscribe(new RxSubscriber<ReciteTask>(mContext,isShowDialog) {
            @Override
            protected void _onNext(ReciteTask reciteTask) {
                mView.stopLoading();
                mView.returnReciteTask(reciteTask);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * On failure the view gets stopLoading and the message is shown, never returnRemoveHomework.
     */
    public void removeHomework(DeleteTaskBean bean) {
        mRxManage.add(mModel.removeHomework(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnRemoveHomework(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                ToastUitl.showShort(message);
                LogUtils.loge("请求失败");
            }
        }));
    }


}
