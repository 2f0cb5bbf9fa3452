/*
 * Groups the bind-class screen's model, view and presenter types; none of them adds members beyond
 * its base type.
 */
package com.brileto.allingdu_teacher.ui.feature.bindclass;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

public interface BindClassContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    class Presenter extends BasePresenter<View, Model> {

    }
}
