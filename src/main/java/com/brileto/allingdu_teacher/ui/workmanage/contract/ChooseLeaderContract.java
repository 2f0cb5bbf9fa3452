/*
 * Declares the presenter, view and model roles for a leader-selection screen that can create a
 * group from a NewAddGroup and remove a member described by a SetLeaderBean. The model returns
 * Observables of GroupResultBean and DeleteMemberBean, the same types the two view callbacks take.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GroupResultBean;
import com.brileto.allingdu_teacher.bean.NewAddGroup;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;

import rx.Observable;

public interface ChooseLeaderContract {
    /**
     * 选择组长
     * addGroupRequest(NewAddGroup bean)
     * deleteMemberRequest(SetLeaderBean bean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addGroupRequest(NewAddGroup bean);

        public abstract void deleteMemberRequest(SetLeaderBean bean);
    }

    interface View extends BaseView {
        void returnGroupResult(GroupResultBean groupResultBean);

        void returnDeleteMember(DeleteMemberBean deleteMemberBean);

    }

    interface Model extends BaseModel {
        Observable<GroupResultBean> newAddGroup(NewAddGroup bean);

        /**
         * Removal takes a SetLeaderBean rather than a member-specific type, and it yields a
         * DeleteMemberBean instead of a plain BaseResponse.
         */
        Observable<DeleteMemberBean> deleteMember(SetLeaderBean setLeaderBean);
    }
}
