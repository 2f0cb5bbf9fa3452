/*
 * Shows one book's details in a fixed set of text views. initView reads a
 * BookDetailBean.BookDetail from the "BookDetail" argument and copies its fields into TextViews
 * bound through ButterKnife. The fragment has no presenter and makes no requests of its own. If
 * the bundle holds no "BookDetail" entry, data is null and every view keeps the text from the
 * layout.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.BookDetailBean;

public class BookBriefFragment extends BaseFragment {
    private static final String TAG = "BookBriefFragment";

    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_pagenum)
    TextView tv_pagenum;
    @BindView(R.id.tv_learnnum)
    TextView tv_learnnum;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_isbn)
    TextView tv_isbn;
    @BindView(R.id.tv_description)
    TextView tv_description;

    @Override
    protected int getLayoutResource() {
        // Supplies the layout whose ids tv_author through tv_description the bindings below look
        // up.
        return R.layout.fragment_bookbrief;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {
    }


    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Logs the component name of AppManager's current activity, which must exist when the view
        // is set up.
        LogUtils.loge("当前activity"+ AppManager.getAppManager().currentActivity().getComponentName().toString());

        // The argument must have been stored as a BookDetail, or this cast fails.
        final BookDetailBean.BookDetail data = (BookDetailBean.BookDetail) getArguments().getSerializable("BookDetail");
        Log.e(TAG, "简介data = " + data);
        if (data != null) {
            tv_author.setText(data.author);
        }
        if (data != null) {
            tv_grade.setText(data.gradeDsid);
        }
        if (data != null) {
            // Appending "" turns pageCount into a String, so setText shows the number instead of
            // receiving an int, which TextView.setText would treat as a resource id.
            tv_pagenum.setText(data.pageCount + "");
            tv_publish.setText(data.publisher);
            tv_isbn.setText(data.isbn);
            tv_learnnum.setText(data.newWordNumber);
            tv_description.setText(data.description);
        }
    }
}
