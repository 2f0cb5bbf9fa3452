/*
 * Screen showing the service phone number; onViewClicked finishes it on the back id and opens the
 * dialer on the call id.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.serviceforyou;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 为您服务: shows the service number and dials it.
 */
public class ServiceForYouActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvCall;
    TextView tvServicePhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user
                // confirms the call, so no call permission is needed. The number is the text
                // currently shown in tvServicePhone.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvServicePhone.getText())));
                break;
        }
    }
}
