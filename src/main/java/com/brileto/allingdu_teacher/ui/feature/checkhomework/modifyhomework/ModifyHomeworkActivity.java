/*
 * Lets a teacher edit the text of an existing homework task and save it. initView reads the saved
 * token and the intent's "content" and "id" extras, asks the presenter for the teacher's classes
 * and shows today's date. The class list comes back in returnTeacherClassBean and feeds a
 * drop-down window; picking a row stores that class id under "CLASS_ID" in shared preferences.
 * Save checks that the text has 1 to 300 characters and sends it with the token and task id. A
 * "200" reply posts "refresh_homework" on RxBus and closes the screen.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetModifyHomeworkBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;

import java.util.ArrayList;
import java.util.List;

public class ModifyHomeworkActivity extends BaseActivity<ModifyHomeworkPresenter, ModifyHomeworkModel> implements ModifyHomeworkContract.View {
    /**
     * These view fields start null and are filled by ModifyHomeworkActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate.
     */
    Toolbar toolbar;
    TextView tvClass;//班级名称
    LinearLayout llClass;//班级item点击
    TextView tvDate;
    EditText etContent;
    TextView tvSave;//保存

    private ChooseClassWindow mChooseClassWindow;
    /**
     * Replaced outright by the server list in returnTeacherClassBean; initPopu hands whichever
     * list is current at that moment to a new adapter.
     */
    private List<TeacherClassBean.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    private static final String TAG = "ModifyHomeworkActivity";

    /**
     * Sent with the update request, while the class-list request takes its token from
     * AppApplication.getToken() instead.
     */
    String mToken;//本地持久化的token
    String mDefaultClassId;//默认班级id
    /**
     * Index of the row the adapter draws as checked; it starts at 0 and changes only when a row in
     * the popup is tapped.
     */
    int selectPosition = 0;
    /**
     * Filled together with classNames from the server reply, one entry per class in the same
     * order; both lists are appended to, not cleared, on each reply.
     */
    private List<String> ids = new ArrayList<>();
    List<String> classNames = new ArrayList<>();
    /**
     * Both come from intent extras; reciteTaskId is passed unchanged as the id of the homework
     * being updated.
     */
    String content, reciteTaskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_homework;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        content = getIntent().getStringExtra("content");
        reciteTaskId = getIntent().getStringExtra("id");
        // Without a "content" extra the box stays empty, so Save is refused until the user types
        // something.
        if (content != null) {
            etContent.setText(content);
        }
        mChooseClassWindow = new ChooseClassWindow(this);
        mDefaultClassId = SPUtils.getSharedStringData(this, "CLASS_ID");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // The call is asynchronous; the class list arrives later in returnTeacherClassBean, so the
        // class label is blank until then.
        mPresenter.getTeacherClassRequest(new TokenBean(AppApplication.getToken()));
        // The date is formatted once for display and formatted again as the input from which the
        // week label appended after it is computed.
        tvDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()) + TimeUtil.getWeekNumber(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()), TimeUtil.dateFormatYMD));
    }

    /**
     * Called each time the class row is opened, so every opening builds a fresh adapter over the
     * latest list.
     */
    private void initPopu(ChooseClassWindow mChooseClassWindow) {
        ListView mLv_class = mChooseClassWindow.mLv_class;
        final ChooseClassAdapter mChooseClassAdapter = new ChooseClassAdapter(this, mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        mChooseClassAdapter.notifyDataSetChanged();
        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // selectPosition is updated before the refresh so that getView re-checks only the
                // tapped row.
                selectPosition = position;
                mChooseClassAdapter.notifyDataSetChanged();
                mDefaultClassId = mClassInfoDtoList.get(position).classId;
                tvClass.setText(mClassInfoDtoList.get(position).className);
                // Persisting the id means initView picks up this class as mDefaultClassId the next
                // time the screen opens.
                SPUtils.setSharedStringData(mContext, "CLASS_ID", mDefaultClassId);
                ModifyHomeworkActivity.this.mChooseClassWindow.dismiss();
            }
        });
    }

    /**
     * Draws one row per class: its name and a radio button that is checked only at selectPosition.
     */
    private class ChooseClassAdapter extends BaseAdapter {
        LayoutInflater mInflater;
        Context context;
        List<TeacherClassBean.ClassInfoDtoList> list;

        public ChooseClassAdapter(Context context, List<TeacherClassBean.ClassInfoDtoList> list) {
            this.context = context;
            this.list = list;
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, so the layout is inflated
            // and its views looked up only for new rows.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_class_choose, viewGroup, false);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.tv_class);
                holder.select = (RadioButton) view.findViewById(R.id.ra_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.name.setText(list.get(i).className);
            // Removing the button drawable hides the radio circle, but the checked state is still
            // set below.
            holder.select.setButtonDrawable(null);
            if (selectPosition == i) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            return view;
        }

        public class ViewHolder {
            TextView name;
            RadioButton select;
        }
    }

    @Override
    public void returnTeacherClassBean(TeacherClassBean teacherClass) {
        Log.e(TAG, "老师班级-teacherClass = " + teacherClass);
        mClassInfoDtoList = teacherClass.data.classInfoDtoList;
        for (int i = 0; i < teacherClass.data.classInfoDtoList.size(); i++) {
            classNames.add(teacherClass.data.classInfoDtoList.get(i).className);
            ids.add(teacherClass.data.classInfoDtoList.get(i).classId);
            tvClass.setText(teacherClass.data.classInfoDtoList.get(0).className);
            mDefaultClassId = teacherClass.data.classInfoDtoList.get(0).classId;
        }
    }

    @Override
    public void returnUpdateHomework(BaseResponse baseResponse) {
        Log.e(TAG, "返回的修改作业结果-baseResponse = " + baseResponse);
        // rspCode is compared as the string "200"; on any other code the server message is shown
        // and the screen stays open for another try.
        if (baseResponse.rspCode.equals("200")) {
            ToastUitl.showShort(baseResponse.rspMsg);
            // The event is posted before finish(), while this screen still exists.
            RxBus.getInstance().post("refresh_homework", true);
            finish();
        } else {
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }

    /**
     * Loading and error callbacks do nothing here; failures are handled in the presenter's
     * subscribers.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and wires the view fields and the two click listeners.
        ButterKnife.bind(this);
    }

    /**
     * Both bound click listeners land here and branch on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class:
                // The window is shown first and filled afterwards; initPopu then rebuilds its
                // adapter on each opening.
                mChooseClassWindow.showAsDropDown(llClass);
                initPopu(mChooseClassWindow);
                break;
            case R.id.tv_save:
                // Length counts characters, so 300 passes and 301 is refused; the empty check runs
                // only for text within the limit.
                if (etContent.getText().toString().length() > 300) {
                    ToastUitl.showShort("输入内容请控制在300字之内");
                } else {
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        Toast.makeText(mContext, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.updateHomework(new GetModifyHomeworkBean(mToken, etContent.getText().toString(), reciteTaskId));
                    }
                }
                break;
        }
    }
}
