/*
 * Full-screen picture screen: initView loads the image whose address arrives in the Intent, and
 * the back button finishes the activity.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myhonor.preview;

import android.view.View;
import android.widget.ImageView;

import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

/**
 * Preview of an honour certificate: the picture at the address of extra imageUrl.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The address is read once, when the view is built, from the extra named "imageUrl", so
        // the caller must put it under that exact key.
        ImageLoaderUtils.display(mContext, (ImageView) findViewById(R.id.iv_preview), getIntent().getStringExtra("imageUrl"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
