/*
 * Provides the group calls for ChooseLeaderContract. newAddGroup posts a NewAddGroup and emits a
 * GroupResultBean, while deleteMember posts a SetLeaderBean and emits a DeleteMemberBean. Each
 * gets its service from Api.getDefault, forwards the response unchanged through map and finishes
 * with the io_main transformer.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GroupResultBean;
import com.brileto.allingdu_teacher.bean.NewAddGroup;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseLeaderContract;

import rx.Observable;
import rx.functions.Func1;

public class ChooseLeaderModel implements ChooseLeaderContract.Model {

    @Override
    public Observable<GroupResultBean> newAddGroup(NewAddGroup bean) {
        // The result type differs from the request type: the caller receives a GroupResultBean,
        // not the NewAddGroup it sent.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .newAddGroup(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<GroupResultBean, GroupResultBean>() {
                    @Override
                    public GroupResultBean call(GroupResultBean groupResultBean) {
                        return groupResultBean;
                    }
                })
                .compose(RxSchedulers.<GroupResultBean>io_main());
    }

    @Override
    public Observable<DeleteMemberBean> deleteMember(SetLeaderBean setLeaderBean) {
        // Removal is requested with a SetLeaderBean as the body. GroupAddModel.deleteMember issues
        // the same service call with the same bean type, so a change to that endpoint touches both
        // models.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .deleteMember(Api.getCacheControl(), AppApplication.getCode(), setLeaderBean)
                .map(new Func1<DeleteMemberBean, DeleteMemberBean>() {
                    @Override
                    public DeleteMemberBean call(DeleteMemberBean deleteMemberBean) {
                        return deleteMemberBean;
                    }
                })
                .compose(RxSchedulers.<DeleteMemberBean>io_main());
    }
}
