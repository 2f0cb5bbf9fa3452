/*
 * Feedback form that keeps emoji out of the content box as they are typed and checks both fields
 * again on submit. A TextWatcher remembers the text before each edit and restores it when the edit
 * inserts an emoji; the submit listener validates in a fixed order and only then calls
 * feedBackRequest, whose result comes back through returnFeedBack. The view fields are filled by
 * ButterKnife.bind in onCreate.
 */
package com.brileto.allingdu_teacher.ui.feature.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.FeedBackBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.FeedBackContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.FeedBackModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.FeedBackPresenter;
import com.brileto.allingdu_teacher.utils.StringUtil;

/**
 * @Description 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter, FeedBackModel> implements FeedBackContract.View {
    /**
     * Left package-private because FeedBackActivity_ViewBinding assigns these four fields
     * directly.
     */
    ImageView mToolbar;
    EditText et_content;
    EditText et_contact;
    Button bt_submit;
    // 输入表情前的光标位置
    private int cursorPos;
    /**
     * Set while the watcher itself rewrites the text, so the change that rewrite causes is not
     * checked or recorded again.
     */
    private boolean resetText;
    private String inputAfterText;
    private String mContent;
    private String mContact;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped during a restore so the saved text stays the one from before the emoji
                // was typed.
                if (!resetText) {
                    cursorPos = et_content.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // count - before is the net number of chars added; typing a two-char emoji at
                    // position 5 with nothing replaced gives before 0 and count 2, so indices 5
                    // and 6 are tested.
                    if (count - before >= 2) { //表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(start + before, start + count);
                        if (KeyBordUtil.isEmoji(input.toString())) {
                            // The flag must be set before setText, since setText fires this
                            // watcher again; that nested onTextChanged call only clears the flag.
                            resetText = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            et_content.setText(inputAfterText);
                            CharSequence text = et_content.getText();
                            // The caret is placed after the last character of the restored text,
                            // which is possible only when the text is Spannable.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContent = et_content.getText().toString();
                mContact = et_contact.getText().toString();
                // Checks run as emoji in either field, then empty content, then empty contact,
                // then length, so only the first problem is shown; empty content with an emoji
                // contact reports the emoji.
                if (KeyBordUtil.isEmoji(mContact) || KeyBordUtil.isEmoji(mContent)) {
                    ToastUitl.showShort("不能输入表情");
                } else {
                    if (StringUtil.isEmpty(mContent)) {
                        ToastUitl.showShort("反馈内容不能为空");
                    } else if (StringUtil.isEmpty(mContact)) {
                        ToastUitl.showShort("联系方式不能为空");
                    } else {
                        // A 300-character content is accepted and 301 is rejected.
                        if (mContent.length() > 300) {
                            ToastUitl.showShort("反馈内容控制在300字以内哦");
                        } else {
                            mPresenter.feedBackRequest(new FeedBackBean(AppApplication.getToken(), mContent, mContact));
                        }
                    }
                }
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnFeedBack(BaseResponse baseResponse) {
        ToastUitl.showShort(baseResponse.rspMsg);
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the toolbar click by FeedBackActivity_ViewBinding; closes the form without
     * submitting.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
