/*
 * Shows a teacher a paged, two-column grid of books and lets them narrow it by book type, grade,
 * an ability-only flag, an experts flag and the current class, then publish a book to that class.
 * Each filter change follows the same order: set the adapter page bean's refresh flag to true,
 * clear datas, reset currentPage to 1, then call getData, whose reply comes back through
 * returnBookList or returnBookListNew. Pull-to-refresh and load-more use that refresh flag and
 * currentPage to decide whether a reply replaces or extends the list, and returnFailure undoes a
 * failed page step. Publishing starts from a RxBus "publish" event that stores the tapped row's
 * helper and bookId. returnPublishNew shows the result dialog, and confirming it posts
 * "publish_succeed", which this activity receives itself to reload from page 1.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetBookListBeanNew;
import com.brileto.allingdu_teacher.bean.GradeTypeBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.PublishTime;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.adapter.BookListAdapter;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookContract;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookModel;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookPresenter;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchDetailActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.BookTypeWindow;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GradingBookActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * One popup instance serves both the book-type list (initPopu) and the grade list
     * (initPopu_grade); the adapters dismiss it through this field.
     */
    private BookTypeWindow mBookTypeWindow;//分类弹出框
    /**
     * Stays null until returnBookType runs, so the type popup built in initPopu gets whatever has
     * arrived by then.
     */
    private List<BookTypeBean.BookType> bookTypeData;//图书类型数据
    /**
     * Sent with every list request; a BookTypeAdapter click sets it and a change_classId event
     * resets it to 0.
     */
    private int bookTypeId = 0;//默认0全部  而且获取新数据标识为时传0
    /**
     * True only after the ability tab is chosen; the teacher tab and change_classId set it back to
     * false.
     */
    private boolean onlyAbilityBook = false;//默认全部
    /**
     * Page number sent by getData: 1 after any refresh or filter change, raised by one on each
     * load-more and lowered again by returnFailure when that load fails.
     */
    private int currentPage = 1;//默认第一页
    /**
     * Grade id from the grade popup, 0 to 9, where 0 is the "all grades" entry built in
     * initPopu_grade.
     */
    private int gradeLevel = 0;//默认所有年级
    /**
     * List handed to BookListAdapter when it is built; filter changes clear it before asking for
     * page 1.
     */
    private List<BookListBean.Book> datas = new ArrayList<>();
    private String bookName = "";//图书名  默认为空
    /**
     * Set true only by the teacher tab; the all, grade and ability tabs set it false.
     */
    private boolean isExperts = false;//默认false

    /**
     * Made visible when a refresh reply holds no books and hidden when it holds at least one.
     */
    RelativeLayout rl_empty;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    /**
     * Starts from the stored CLASS_ID and is replaced by change_classId events; the class chooser
     * updates mDefaultClassId and classIds instead.
     */
    private String mClassId;
    /**
     * Row helper of the book last sent through a publish or bookDetail_publish event;
     * returnPublish and the publish dialog swap its iv_publish icon.
     */
    private ViewHolderHelper helper;
    /**
     * Book id taken from the last publish event and sent in the publish request.
     */
    int bookId;
    private BookListAdapter mBookListAdapter;
    LinearLayout ll_search;
    IRecyclerView irc_book_search;
    ImageView iv;
    ImageView ivBack;

    RelativeLayout rl_all;
    RelativeLayout rl_grade;
    RelativeLayout rl_ability;
    TextView tv_all;
    TextView tv_grade;
    TextView tv_cate;
    TextView tvTeacher;
    View v1;
    View v2;
    View v3;
    View v4;
    LinearLayout ll_cate;
    SingleDialog singleDialog;
    /**
     * Set true only when the chooser is opened from the class header and never reset here; a class
     * pick reloads the book list only while it is true.
     */
    boolean isActivity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_gradingbook;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private ChooseClassWindow mChooseClassWindow;
    List<String> classNames = new ArrayList<>();
    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    /**
     * Drives which chooser row is checked and is written back to CLASS_ID when a class is picked.
     */
    String mDefaultClassId;//当前的班级Id
    /**
     * Class ids in the order of the class list, used by initPopu to find the checked row by
     * indexOf.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Index of the checked chooser row; -1 when mDefaultClassId is not in ids, which leaves no row
     * checked.
     */
    int selectPosition = 0;
    private ChooseClassAdapter mChooseClassAdapter;
    /**
     * Holds a single class id: it is cleared and refilled on each class change rather than added
     * to.
     */
    List<Integer> classIds = new ArrayList<>();//网络请求的时候需要用这个参数

    @Override
    public void initView() {
        singleDialog = new SingleDialog(GradingBookActivity.this, R.layout.dialog_publish, R.id.dialog_sure);
        mChooseClassWindow = new ChooseClassWindow(this);
        //默认班级
        mClassId = SPUtils.getSharedStringData(this, "CLASS_ID");
        mDefaultClassId = SPUtils.getSharedStringData(mContext, "CLASS_ID");
        String mClassName = SPUtils.getSharedStringData(mContext, "CLASS_NAME");
        tvClass.setText(mClassName);
        //请求网络默认的班级id
        classIds.add(Integer.parseInt(mClassId));
        // First request uses all defaults: type 0, page 1, grade 0, empty book name, and the
        // stored class.
        getData(false);
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        datas.clear();
        mBookListAdapter = new BookListAdapter(this, datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        mPresenter.getAllClass(new TokenBean(AppApplication.getToken()));
        //图书类型
        mPresenter.bookTypeRequest(AppApplication.getToken());
        //通过RxBus接收发布数据
        mRxManager.on("publish", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // While the class label contains 全部, the publish request is not sent; the class
                // chooser opens instead so one class can be picked first.
                if (tvClass.getText().toString().contains("全部")) {
                    mChooseClassWindow.showAsDropDown(llClass);
                    initPopu(mChooseClassWindow);
                    return;
                }
                // Helper and bookId are kept in fields so the reply handlers can update this same
                // row's icon.
                helper = tranBean.helper;
                bookId = tranBean.bookId;
                mPresenter.PublishNewRequest(new GetBookDetialBean(AppApplication.getToken(), bookId, classIds));
            }
        });

        // Type, ability filter, grade and page go back to their defaults before the reload, and
        // classIds takes the new class. isExperts and bookName keep their values.
        mRxManager.on("change_classId", new Action1<String>() {
            @Override
            public void call(String classId) {
                mClassId = classId;
                classIds.clear();
                classIds.add(Integer.parseInt(classId));
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                bookTypeId = 0;
                onlyAbilityBook = false;
                currentPage = 1;
                gradeLevel = 0;
                getData(false);
            }
        });

        // Keeps the row helper from the detail screen's publish, so the confirmation dialog
        // updates that row's icon.
        mRxManager.on("bookDetail_publish", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                helper = tranBean.helper;
            }
        });

        // Reload from page 1 after a confirmed publish, as a pull-to-refresh does.
        mRxManager.on("publish_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                onRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the request from the current filter fields, so callers change those fields first;
     * hideLoadingAnim is handed to the presenter unchanged, true for tab and popup picks and false
     * for refresh and load-more.
     */
    private void getData(boolean hideLoadingAnim) {
        mPresenter.bookListRequestNew(new GetBookListBeanNew(AppApplication.getToken(), bookTypeId, onlyAbilityBook, currentPage, isExperts, Integer.parseInt("10"), gradeLevel, bookName,classIds), hideLoadingAnim);

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * Only stores the types; the popup reads them the next time the "all" tab is opened.
     */
    @Override
    public void returnBookType(BookTypeBean data) {
        bookTypeData = data.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());

    }

    @Override
    public void returnBookList(BookListBean data) {
        LogUtils.loge("返回的图书数据" + data.toString());
        List<BookListBean.Book> books = data.data;
        LogUtils.loge("返回的图书数据为" + books.toString());

        // The page bean's refresh flag alone decides whether a reply replaces or extends the list.
        // Filter changes set it to true before getData, as onRefresh does.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            // On a refresh the reply replaces the whole list; an empty reply shows rl_empty, a
            // non-empty one hides it, and the refresh spinner stops in both cases.
            if (books.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_book_search.setRefreshing(false);//停止刷新
            mBookListAdapter.replaceAll(books);
            LogUtils.loge("填充数据");
        } else {
            // On load-more a non-empty page is appended and the footer is hidden, while an empty
            // page sets the footer to THE_END and leaves the list as it was.
            if (books.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(books);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Handles its reply exactly as returnBookList does, including the same refresh-flag test.
     */
    @Override
    public void returnBookListNew(BookListBean data) {
        LogUtils.loge("返回的图书数据" + data.toString());
        List<BookListBean.Book> books = data.data;
        LogUtils.loge("返回的图书数据为" + books.toString());

        if (mBookListAdapter.getPageBean().isRefresh()) {
            if (books.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_book_search.setRefreshing(false);//停止刷新
            mBookListAdapter.replaceAll(books);
            LogUtils.loge("填充数据");
        } else {
            if (books.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(books);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Marks the stored row's publish icon as released and shows the start and end dates in a
     * dialog.
     */
    @Override
    public void returnPublish(PublishBean data) {
        ((ImageView) helper.getView(R.id.iv_publish)).setImageResource(R.drawable.release_icon_disselected);
        // startDate and endDate arrive as strings of whole numbers; Long.parseLong throws on
        // anything else before the dialog is built.
        String startTime = TimeUtil.formatData( TimeUtil.dateFormatYMD, Long.parseLong(data.data.startDate));
        String endTime = TimeUtil.formatData( TimeUtil.dateFormatYMD, Long.parseLong(data.data.endDate));
        String message = "开始时间:"+startTime+"\n结束时间:"+endTime;
        //提示可以查看发布
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("图书发布成功").setMessage(message)
                .setPositiveButton("查看发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts "check_publish" for another screen; this activity does not
                        // subscribe to it.
                        RxBus.getInstance().post("check_publish", true);
                        dialog.dismiss();
                    }
                }).setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Undoes the page step of a failed load-more: with page 3 failing, currentPage goes back to 2
     * and the next load-more asks for 3 again.
     */
    @Override
    public void returnFailure(String msg) {
        // The currentPage > 1 test stops the page number from going below 1.
        if (!mBookListAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage -= 1;
        }
        // Clears the refresh flag, so the next reply is appended unless a refresh or filter change
        // sets it again.
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setRefreshing(false);
    }

    /**
     * Keeps the class list for the chooser and fills classNames and ids in the same order as
     * mClassInfoDtoList.
     */
    @Override
    public void returnAllClass(AllClass classinfo) {
        Log.e("Test", "所有班级allClass = " + classinfo);
        classNames.clear();
        mClassInfoDtoList = classinfo.data.classInfoDtoList;
        for (int i = 0; i < classinfo.data.classInfoDtoList.size(); i++) {
            classNames.add(classinfo.data.classInfoDtoList.get(i).className);
            Log.e("Test", "所有班级 默认班级id = " + mDefaultClassId);
            ids.add(classinfo.data.classInfoDtoList.get(i).classId);
        }
    }

    /**
     * On success shows the publish dialog with the dates; on failure only shows rspMsg as a toast.
     */
    @Override
    public void returnPublishNew(BaseResponse data) {
        LogUtils.loge("返回的发布结果" + data.toString());

        if (data.success()) {
            Gson gson = new Gson();
            // data.data has no fixed type here, so it goes back to JSON and is read again as
            // PublishTime to reach startDate and endDate.
            PublishTime publicDetial = gson.fromJson(gson.toJson(data.data), PublishTime.class);

            // The dates are Numbers and may come as doubles, so they are rounded to a long before
            // formatting; for example 1.6E12 becomes 1600000000000.
            String startTime = TimeUtil.formatData( TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publicDetial.startDate.doubleValue())));
            String endTime = TimeUtil.formatData( TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publicDetial.endDate.doubleValue())));

            String message = "开始时间:"+startTime+"\n结束时间:"+endTime;

            String start = TimeUtil.formatData( TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publicDetial.startDate.doubleValue())));
            String end = TimeUtil.formatData( TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publicDetial.endDate.doubleValue())));
            // The dialog is shown before its two date TextViews are looked up and filled.
            singleDialog.show();
            TextView tv_start = singleDialog.findViewById(R.id.tv_startTime);
            TextView tv_end = singleDialog.findViewById(R.id.tv_endTime);
            tv_start.setText("开始时间:"+start);
            tv_end.setText("结束时间:"+end);

            //监听
            singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                @Override
                public void OnSingleItemClick(SingleDialog dialog, View view) {
                    switch (view.getId()){
                        case R.id.dialog_sure:
                            singleDialog.dismiss();

                            // This activity's own publish_succeed subscription then calls
                            // onRefresh, so the list reloads from page 1.
                            RxBus.getInstance().post("publish_succeed", true);
                            ((ImageView) helper.getView(R.id.iv_publish)).setImageResource(R.drawable.release_icon_disselected);
                            break;
                    }
                }
            });
        } else {
            ToastUitl.showShort(data.rspMsg);
        }
    }

    /**
     * The four tabs each move the underline marker (v1 to v4) and the highlight colour to
     * themselves; ability and teacher reload at once, while all and grade only open a popup and
     * reload when an item in it is picked.
     */
    @OnClick({R.id.iv_back, R.id.ll_class, R.id.ll_search, R.id.rl_all, R.id.rl_grade, R.id.rl_ability, R.id.rl_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                startActivity(SearchDetailActivity.class);
                break;
            // The popup is built on first use and reused after that; initPopu fills it with the
            // book types each time.
            case R.id.rl_all:
                isExperts = false;
                if(mBookTypeWindow == null){
                    mBookTypeWindow = new BookTypeWindow(this);
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }
                // v1 to v4 are the tab underlines: only the chosen tab's marker is visible.
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                tvTeacher.setTextColor(getResources().getColor(R.color.login_hint));

                break;
            // Reuses the same popup as the all tab, but fills it with the grade list.
            case R.id.rl_grade:
                isExperts = false;
                if(mBookTypeWindow == null){
                    mBookTypeWindow = new BookTypeWindow(this);
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                }else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                }

                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);

                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.main_color));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                tvTeacher.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            // Reloads page 1 with onlyAbilityBook true; bookTypeId and gradeLevel keep their
            // values.
            case R.id.rl_ability:
                isExperts = false;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.main_color));
                tvTeacher.setTextColor(getResources().getColor(R.color.login_hint));
                onlyAbilityBook = true;
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                mBookListAdapter.notifyDataSetChanged();
                currentPage = 1;
                getData(true);
                break;
            // Reloads page 1 with isExperts true and the ability filter cleared.
            case R.id.rl_teacher:
                isExperts = true;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                tvTeacher.setTextColor(getResources().getColor(R.color.main_color));
                onlyAbilityBook = false;
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                mBookListAdapter.notifyDataSetChanged();
                currentPage = 1;
                getData(true);
                break;
            // isActivity is set so the class picked here also reloads the book list.
            case R.id.ll_class:
                mChooseClassWindow.showAsDropDown(llClass);
                initPopu(mChooseClassWindow);
                isActivity = true;
                break;
        }
    }

    private void initPopu_choose(BookTypeWindow mBookTypeWindow) {
        mBookTypeWindow.irc_book_type.setVisibility(View.INVISIBLE);
        mBookTypeWindow.ll_choose.setVisibility(View.VISIBLE);

        TextView tv_all_cate = mBookTypeWindow.contentView.findViewById(R.id.tv_all_cate);
        TextView tv_ability_cate = mBookTypeWindow.contentView.findViewById(R.id.tv_ability_cate);
        tv_ability_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                onlyAbilityBook = true;
                GradingBookActivity.this.mBookTypeWindow.dismiss();
                currentPage = 1;
                getData(true);
            }
        });
        tv_all_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                onlyAbilityBook = false;
                GradingBookActivity.this.mBookTypeWindow.dismiss();
                currentPage = 1;
                getData(true);
            }
        });

    }

    /**
     * Switches the shared popup to its list view and fills it with a fixed grade list, rebuilt on
     * each open.
     */
    private void initPopu_grade(BookTypeWindow mBookTypeWindow) {
        mBookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        mBookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);

        // Ten entries with ids 0 to 9; id 0 is the "all grades" choice and matches gradeLevel's
        // default.
        List<GradeTypeBean> gradeTyeps = new ArrayList<>();
        GradeTypeBean gradeAll = new GradeTypeBean();
        gradeAll.setGradeTypeId(0);
        gradeAll.setGradeTypeName("全部年级");

        GradeTypeBean gradeOne = new GradeTypeBean();
        gradeOne.setGradeTypeId(1);
        gradeOne.setGradeTypeName("一年级");

        GradeTypeBean gradeTwo = new GradeTypeBean();
        gradeTwo.setGradeTypeId(2);
        gradeTwo.setGradeTypeName("二年级");

        GradeTypeBean gradeThree = new GradeTypeBean();
        gradeThree.setGradeTypeId(3);
        gradeThree.setGradeTypeName("三年级");

        GradeTypeBean gradeFour = new GradeTypeBean();
        gradeFour.setGradeTypeId(4);
        gradeFour.setGradeTypeName("四年级");

        GradeTypeBean gradeFive = new GradeTypeBean();
        gradeFive.setGradeTypeId(5);
        gradeFive.setGradeTypeName("五年级");

        GradeTypeBean gradeSix = new GradeTypeBean();
        gradeSix.setGradeTypeId(6);
        gradeSix.setGradeTypeName("六年级");

        GradeTypeBean gradeSeven = new GradeTypeBean();
        gradeSeven.setGradeTypeId(7);
        gradeSeven.setGradeTypeName("七年级");

        GradeTypeBean gradeEight = new GradeTypeBean();
        gradeEight.setGradeTypeId(8);
        gradeEight.setGradeTypeName("八年级");

        GradeTypeBean gradeNight = new GradeTypeBean();
        gradeNight.setGradeTypeId(9);
        gradeNight.setGradeTypeName("九年级");


        gradeTyeps.add(gradeAll);
        gradeTyeps.add(gradeOne);
        gradeTyeps.add(gradeTwo);
        gradeTyeps.add(gradeThree);
        gradeTyeps.add(gradeFour);
        gradeTyeps.add(gradeFive);
        gradeTyeps.add(gradeSix);
        gradeTyeps.add(gradeSeven);
        gradeTyeps.add(gradeEight);
        gradeTyeps.add(gradeNight);
        LogUtils.loge("list"+gradeTyeps.toString());

        IRecyclerView irc_book_type = mBookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));


        GradeTypeAdapter mGradeTypeAdapter = new GradeTypeAdapter(this, gradeTyeps);
        irc_book_type.setAdapter(mGradeTypeAdapter);

    }
    /**
     * Switches the shared popup to its list view and shows the book types in two columns.
     */
    private void initPopu(BookTypeWindow mBookTypeWindow) {
        mBookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        mBookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);

        IRecyclerView irc_book_type = mBookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // A new adapter is built on each open, so types that arrived since the last open are
        // shown.
        BookTypeAdapter mBookTypeAdapter = new BookTypeAdapter(this, bookTypeData);
        irc_book_type.setAdapter(mBookTypeAdapter);
    }

    /**
     * Class rows for the chooser popup; the checked row comes from the activity's selectPosition,
     * not from the list items.
     */
    private class ChooseClassAdapter extends BaseAdapter {
        Context context;
        List<AllClass.ClassInfoDtoList> list;
        LayoutInflater mInflater;

        public ChooseClassAdapter(Context context, List<AllClass.ClassInfoDtoList> list) {
            super();
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row and its ViewHolder when one is given, and builds and tags a new
         * one otherwise.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_class_choose, parent, false);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.tv_class);
                holder.select = (RadioButton) convertView.findViewById(R.id.ra_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(list.get(position).className);
            // The radio's own button drawable is removed for each row.
            holder.select.setButtonDrawable(null);
            // Only the row at selectPosition is checked; with -1 none is.
            if (selectPosition == position) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView name;
            RadioButton select;
        }
    }

    /**
     * Rebuilds the chooser adapter from the latest class list on each open and checks the row of
     * mDefaultClassId.
     */
    private void initPopu(ChooseClassWindow mChooseClassWindow) {
        ListView mLv_class = mChooseClassWindow.mLv_class;
        mChooseClassAdapter = new ChooseClassAdapter(this, this.mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        // indexOf gives the first matching index, or -1 when the id is absent.
        selectPosition = ids.indexOf(mDefaultClassId);
        mChooseClassAdapter.notifyDataSetChanged();
        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                // The picked class becomes the default for the checked row, the header label and
                // the stored CLASS_ID and CLASS_NAME.
                mDefaultClassId = mClassInfoDtoList.get(position).classId; //获取班级id
                String className = mClassInfoDtoList.get(position).className;//获取班级名
                tvClass.setText(className);
                SPUtils.setSharedStringData(mContext, "CLASS_ID", mDefaultClassId);
                SPUtils.setSharedStringData(mContext, "CLASS_NAME", className);
                // Posts refresh_classData for other screens; this activity does not subscribe to
                // it.
                RxBus.getInstance().post("refresh_classData", true);
                //网络请求需要用到
                if (classIds.size() >= 0) {
                    classIds.clear();
                    classIds.add(Integer.parseInt(mDefaultClassId));
                }
                GradingBookActivity.this.mChooseClassWindow.dismiss();
                // Reloads only after the chooser was opened from the class header; a chooser
                // opened by the publish event leaves the list as it is until then.
                if(isActivity){
                    onRefresh();
                }else {
                    LogUtils.loge("不刷新列表");
                }
            }
        });
    }

    //分类 图书类型
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {
        /**
         * Every type uses the same item_booktype row, so the view type is always 0.
         */
        public BookTypeAdapter(Context context, List<BookTypeBean.BookType> datas) {
            super(context, datas, new MultiItemTypeSupport<BookTypeBean.BookType>() {

                @Override
                public int getLayoutId(int i) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int i, BookTypeBean.BookType bookType) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, BookTypeBean.BookType item) {
            setItemValues(helper, item, getPosition(helper));
        }

        /**
         * Picking a type sets bookTypeId, shows its name on the all tab and reloads page 1; grade
         * and ability filters keep their values.
         */
        private void setItemValues(ViewHolderHelper helper, BookTypeBean.BookType item, int position) {
            helper.setText(R.id.tv_typename, item.bookTypeName);
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookTypeId = item.bookTypeId;
                    currentPage = 1;
                    tv_all.setText(item.bookTypeName);
                    mBookTypeWindow.dismiss();
                    mBookListAdapter.getPageBean().setRefresh(true);
                    datas.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    getData(true);
                }
            });
        }
    }

    //年级
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {
        /**
         * Uses the same row layout as the type list, with a single view type.
         */
        public GradeTypeAdapter(Context context, List<GradeTypeBean> datas) {
            super(context, datas, new MultiItemTypeSupport<GradeTypeBean>() {

                @Override
                public int getLayoutId(int i) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int i, GradeTypeBean bookType) {
                    return 0;
                }
            });
        }

        /**
         * Picking a grade sets gradeLevel, shows its name on the grade tab and reloads page 1; the
         * other filters are kept.
         */
        @Override
        public void convert(ViewHolderHelper helper, GradeTypeBean gradeType) {
            LogUtils.loge("班级名"+gradeType.getGradeTypeName());
            helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBookTypeWindow.dismiss();
                    mBookListAdapter.getPageBean().setRefresh(true);
                    datas.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    // Id 0 means every grade, so choosing it removes the grade filter.
                    gradeLevel = gradeType.getGradeTypeId();
                    tv_grade.setText(gradeType.getGradeTypeName());
                    getData(true);
                }
            });
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Sets the refresh flag so the reply replaces the list, and starts again from page 1 with
        // every filter kept.
        if (irc_book_search != null) {
            mBookListAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irc_book_search.setRefreshing(true);
            getData(false);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        // Clears the refresh flag so the reply is appended; returnFailure undoes the page step if
        // the request fails.
        if (irc_book_search != null) {
            mBookListAdapter.getPageBean().setRefresh(false);
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // From page 1 the next request asks for page 2, and so on.
            currentPage += 1;
            getData(false);
        }
    }
}
