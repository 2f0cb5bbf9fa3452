/*
 * Lets a teacher edit the text of an existing task. On start it reads a task id from the launching
 * intent and asks the presenter to fetch that task; the result arrives in returnQueryTask, which
 * fills the date and content views. Publish sends the edited content, the token and the same task
 * id through the presenter. On success, returnChangeWork posts "workPublish_succeed" on RxBus and
 * closes the screen. The view fields are assigned by WorkChangeActivity_ViewBinding.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChangeWorkBean;
import com.brileto.allingdu_teacher.bean.WorkBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChangeWorkContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ChangeWorkModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ChangeWorkPresenter;
import com.brileto.allingdu_teacher.utils.StringUtil;

public class WorkChangeActivity extends BaseActivity<ChangeWorkPresenter, ChangeWorkModel> implements ChangeWorkContract.View, View.OnClickListener {

    @Override
    public void initPresenter() {
        // Pairs this view and the model with the presenter; queryTaskRequest and changeWorkRequest
        // in this class both go through that presenter.
        mPresenter.setVM(this, mModel);
    }

    EditText et_content;
    TextView tv_publish_work;
    TextView tv_change_group;
    ImageView iv_back;
    TextView tv_date;

    /**
     * Read from the "taskId" extra. If the extra is absent it is null, and that null is passed to
     * both the query and the change request.
     */
    private String mTaskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_workchange;
    }

    @Override
    public void initView() {
        mTaskId = getIntent().getStringExtra("taskId");
        tv_change_group.setOnClickListener(this);
        tv_publish_work.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // The query starts as soon as the screen is set up, so whatever is in the content field is
        // replaced when returnQueryTask arrives.
        mPresenter.queryTaskRequest(AppApplication.getToken(),mTaskId);

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnChangeWork(BaseResponse baseResponse) {
        RxBus.getInstance().post("workPublish_succeed",true);
        finish();
    }

    @Override
    public void returnQueryTask(WorkBean workBean) {
        LogUtils.loge("查询的作业数据为"+workBean.toString());
        // Keeps only the part of createTime before the first space and appends week with no
        // separator; e.g. createTime "d t" with week "W" shows "dW".
        tv_date.setText(workBean.data.createTime.split(" ")[0]+workBean.data.week);
        et_content.setText(workBean.data.content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_change_group:
                // Opens group management with HasFinish set to true; nothing comes back to this
                // screen from it.
                Intent intent=new Intent(mContext,GroupAddActivity.class);
                intent.putExtra("HasFinish",true);
                startActivity(intent);
                break;
            case R.id.tv_publish_work:
                // Blank content is refused with a short toast and no request. Otherwise the text
                // currently in the field is sent, not the text that was loaded.
                if (StringUtil.isEmpty(et_content.getText().toString())){
                    ToastUitl.showShort("请输入要发布的内容");
                }else {
                    mPresenter.changeWorkRequest(new ChangeWorkBean(AppApplication.getToken(),et_content.getText().toString(),mTaskId));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
