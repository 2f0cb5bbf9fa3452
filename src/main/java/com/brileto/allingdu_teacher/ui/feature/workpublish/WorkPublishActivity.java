/*
 * Runs several presenter calls around one screen. initView reads TOKEN and CLASS_ID, shows
 * CLASS_NAME, and requests the default date range and the class's auto setting. returnDefaultTime
 * stores the range, which the publish button sends with the trimmed text. A successful publish
 * gives share fields read from response.data and opens a ShareWindow. A completed share is
 * reported to the server, and the server's reply or the window's cancel closes the screen.
 */
package com.brileto.allingdu_teacher.ui.feature.workpublish;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Publishes read-aloud work to the current class's groups over the server's default dates, sets
 * whether the work is published automatically, and shares the published work to WeChat or QQ.
 */
public class WorkPublishActivity extends BaseActivity<WorkPublishPresenter, WorkPublishModel> implements WorkPublishContract.View {
    EditText etContent;
    TextView tvDate;
    CheckBox cbAuto;
    /**
     * startDate and endDate stay null until returnDefaultTime receives data, so publishing before
     * then sends null dates.
     */
    private String token, classId, startDate, endDate;
    /**
     * Set by returnPublishWork and read by share() and its completion callback, so a share only
     * has content after a successful publish.
     */
    private String shareUrl, shareTitle, shareContent;
    private ShareWindow mShareWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_workpublish;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(mContext, "TOKEN");
        classId = SPUtils.getSharedStringData(mContext, "CLASS_ID");
        etContent = (EditText) findViewById(R.id.et_content);
        tvDate = (TextView) findViewById(R.id.tv_date);
        cbAuto = (CheckBox) findViewById(R.id.cb_auto);
        ((TextView) findViewById(R.id.tv_class)).setText(SPUtils.getSharedStringData(mContext, "CLASS_NAME"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf throws NumberFormatException when the stored CLASS_ID is null or
                // not numeric. The single class goes as a one-element list.
                mPresenter.publishWorkRequest(new PublishWork(token, Collections.singletonList(Integer.valueOf(classId)),
                        etContent.getText().toString().trim(), 1, startDate, endDate));
            }
        });
        mPresenter.getDefaultTime(null);
        // Brings the checkbox to the server's state. Its change listener is attached only when
        // this result arrives.
        mPresenter.isAutoRequest(token, classId);
    }

    @Override
    public void returnDefaultTime(DefaultTime defaultTime) {
        if (defaultTime.data != null) {
            startDate = defaultTime.data.startDate;
            endDate = defaultTime.data.endDate;
            // Shown as the start date, the 至 separator, then the end date.
            tvDate.setText(startDate + "至" + endDate);
        }
    }

    @Override
    public void returnIsAuto(BaseResponse<Boolean> response) {
        // The listener is detached so that applying the server's state does not fire
        // allowAutoRequest back to the server; it is reattached below for the user's changes.
        cbAuto.setOnCheckedChangeListener(null);
        // Checked only when the call succeeded and data is exactly TRUE; a null or false result
        // leaves it unchecked.
        cbAuto.setChecked(response.success() && Boolean.TRUE.equals(response.data));
        cbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is the new state. returnAuto toasts the server's reply, but the box is
                // not reverted if the server refuses.
                mPresenter.allowAutoRequest(new AllowAuto(token, classId, isChecked));
            }
        });
    }

    @Override
    public void returnAuto(BaseResponse<Boolean> response) {
        ToastUitl.showShort(response.rspMsg);
    }

    @Override
    public void returnPublishWork(BaseResponse response) {
        ToastUitl.showShort(response.rspMsg);
        // On failure only the toast appears and no share window opens.
        if (!response.success()) return;
        // data is turned into a Gson tree so the three share fields can be read by key whatever
        // type it was deserialized to.
        JsonObject data = new Gson().toJsonTree(response.data).getAsJsonObject();
        shareUrl = data.get("shareUrl").getAsString();
        shareTitle = data.get("shareTitle").getAsString();
        shareContent = data.get("shareContent").getAsString();
        // A new window is built for each successful publish.
        mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_wechat:
                        share(Wechat.NAME, "2");
                        break;
                    case R.id.iv_qq:
                        share(QQ.NAME, "1");
                        break;
                    // Cancel closes the whole screen, not just the window.
                    case R.id.tv_cancel:
                        finish();
                        break;
                }
                // Runs after every branch, so the window closes after a platform is chosen as well
                // as on cancel.
                mShareWindow.dismiss();
            }
        });
        mShareWindow.showAtLocation(etContent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * shareType is passed unchanged into ShareBean: "2" from the WeChat branch and "1" from the QQ
     * branch.
     */
    private void share(String platform, final String shareType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The myapp image is decoded again on each share and used as the card picture.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.myapp));
        sp.setTitle(shareTitle);
        // The same URL is used for both the title link and the page link.
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform p = ShareSDK.getPlatform(platform);
        // Only onComplete reports to the server; an error or a cancel just toasts and leaves the
        // screen open.
        p.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The fixed label 作业发布 marks this share as coming from the publish screen.
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, shareType, "作业发布"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUitl.showShort("分享取消");
            }
        });
        // The result arrives later through the listener set above, not as a return value.
        p.share(sp);
    }

    @Override
    public void returnShareSuccess(BaseResponse response) {
        // Closes the screen once the server replies to the share report, whatever code that reply
        // carries.
        finish();
    }

    @Override
    public void returnTeacherClassBean(TeacherClassBean teacherClassBean) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
}
