/*
 * Lists books in a two-column grid that a teacher can filter by book type, grade level and an
 * ability-only toggle, and publishes a chosen book to the class id stored in preferences. Every
 * filter change and pull-to-refresh resets currentPage to 1, sets the adapter page bean's refresh
 * flag, and calls bookListRequest with the current filter fields. returnBookList then reads that
 * flag to replace the list or append a page, and returnFailure rolls the page counter back after a
 * failed load-more. The type and grade popups share one BookTypeWindow, which gets a fresh adapter
 * each time it is shown. Publishing runs from an RxBus event through the presenter to
 * returnPublish, which relies on the row holder saved by that event.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.publishbook;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.GetBookListBean;
import com.brileto.allingdu_teacher.bean.GradeTypeBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookContract;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookModel;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookPresenter;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchDetailActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.BookTypeWindow;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PublishBookActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "PublishBookActivity";
    @BindView(R.id.irc_book_search)
    IRecyclerView irc_book_search;
    @BindView(R.id.ll_cate)
    LinearLayout ll_cate;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R.id.rl_ability)
    RelativeLayout rl_ability;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ic_select)
    ImageView ic_select;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    String mDefaultClassId;
    /**
     * Created on the first tap of the type or grade tab and reused by both, so its content is
     * rebuilt on every show.
     */
    private BookTypeWindow mBookTypeWindow;
    /**
     * Starts at 0 and changes only when a type cell is tapped; sent with every list request.
     */
    private int bookTypeId = 0;
    private boolean onlyAbilityBook = false;  //默认是false 全部书籍；能力书籍传true
    /**
     * One-based page counter: set to 1 by refresh and filter changes, raised by onLoadMore, and
     * lowered again by returnFailure when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Starts at 0, the id the grade popup gives its all-grades entry; the other entries set 1 to
     * 9.
     */
    private int gradeLevel = 0;
    /**
     * Read from preferences in initView; publishing parses it as an int, so a non-numeric value
     * throws NumberFormatException there.
     */
    private String mClassId;
    /**
     * List handed to publicListAdapter; filter handlers clear it and then notify the adapter
     * before the new page arrives.
     */
    private List<BookListBean.Book> datas = new ArrayList<>();
    /**
     * Never reassigned in this activity, so every request sends an empty name.
     */
    private String bookName = "";
    List<String> classNames = new ArrayList<>();

    private String allId;

    /**
     * Its page bean's refresh flag is the switch returnBookList uses to choose between replacing
     * and appending rows.
     */
    private PublicListAdapter publicListAdapter;
    /**
     * Null until returnBookType runs; initPopu passes whatever it holds at that moment to
     * BookTypeAdapter.
     */
    private List<BookTypeBean.BookType> bookTypeData;
    /**
     * Row holder from the latest publish1 event, read by returnPublish to change that row's icon;
     * each new event overwrites it.
     */
    private ViewHolderHelper helper;
    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    List<String> ids = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_publishbook;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Reads the stored class id, wires click, refresh and load-more listeners, builds the grid,
     * then asks for the first book page and the book type list before subscribing to publish
     * events.
     */
    @Override
    public void initView() {

        mClassId = SPUtils.getSharedStringData(this, "CLASS_ID");
        ivBack.setOnClickListener(this);
        rl_all.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_ability.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // Empties the list before the adapter wraps it, so the grid begins with no rows.
        datas.clear();
        publicListAdapter = new PublicListAdapter(this, datas);
        irc_book_search.setAdapter(publicListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        // The first load takes its token from AppApplication, while every later reload reads the
        // TOKEN preference.
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
        // Fetches types now so the type popup has data by the time the user opens it.
        mPresenter.bookTypeRequest(AppApplication.getToken());
        // A row's publish icon posts "publish1": the book goes to the stored class, and
        // returnPublish greys that row's icon.
        mRxManager.on("publish1", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                helper = tranBean.helper;
                List<Integer> classIds = new ArrayList<>();
                // The request carries one class id; a non-numeric mClassId throws here.
                classIds.add(Integer.parseInt(mClassId));
                mPresenter.PublishRequest(new GetBookDetialBean(AppApplication.getToken(), tranBean.bookId, classIds));
            }
        });

    }


    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * Keeps the type list for the type popup; a popup opened before this response shows whatever
     * bookTypeData held then.
     */
    @Override
    public void returnBookType(BookTypeBean bean) {
        bookTypeData = bean.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());
    }

    /**
     * Handles both first-page and later-page responses, choosing by the refresh flag the caller
     * set before the request.
     */
    @Override
    public void returnBookList(BookListBean bean) {
        LogUtils.loge("返回的图书数据" + bean.toString());
        List<BookListBean.Book> data = bean.data;
        LogUtils.loge("返回的图书数据为" + data.toString());
        // Refresh path: show the empty placeholder only when the first page has no rows, stop the
        // spinner, then replace all rows.
        if (publicListAdapter.getPageBean().isRefresh()) {
            if (data.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_book_search.setRefreshing(false);
            publicListAdapter.replaceAll(data);
            LogUtils.loge("填充数据");
        } else {
            // Load-more path: a non-empty page is appended and the footer hidden; an empty page
            // sets the footer to THE_END, e.g. page 3 returning 0 books ends paging with
            // currentPage left at 3.
            if (data.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                publicListAdapter.addAll(data);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    /**
     * Greys the icon of the row that started the publish, then shows the returned start and end
     * dates.
     */
    @Override
    public void returnPublish(PublishBean bean) {
        ((ImageView) helper.getView(R.id.iv_publish)).setImageResource(R.drawable.release_icon_disselected);
        // startDate and endDate must be numeric strings; each is parsed as a long and formatted
        // with dateFormatYMD, and a non-numeric value throws NumberFormatException.
        String startTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(bean.data.startDate));
        String endTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(bean.data.endDate));
        String msg = "开始时间:" + startTime + "\n" + "结束时间:" + endTime;

        // The positive button posts check_publish1 with true on RxBus for whichever subscribers
        // listen for it; the negative button only closes the dialog.
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("图书发布成功")
                .setMessage(msg)
                .setPositiveButton("查看发布", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        RxBus.getInstance().post("check_publish1", true);
                        dialog.dismiss();
                        Log.e(TAG, "check_publish1");
                    }
                })
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create().show();

    }

    /**
     * Rolls back a failed load-more so the next one asks for the same page: with currentPage 3
     * failing it drops to 2, and the next onLoadMore asks for 3 again.
     */
    @Override
    public void returnFailure(String msg) {
        // The currentPage > 1 check keeps the counter from going below 1.
        if (!publicListAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        // Clears the refresh flag and spinner on every failure, refresh or not.
        publicListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setRefreshing(false);
    }

    @Override
    public void returnAllClass(AllClass bean) {
        Log.e(TAG, "所有班级= " + bean);

    }


    @Override
    public void returnBookListNew(BookListBean bean) {

    }

    @Override
    public void returnPublishNew(BaseResponse bean) {

    }

    /**
     * Routes taps on back, search, the type tab, the grade tab and the ability toggle; each tab
     * tap also shows its own underline and highlight colour and dims the other two.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                startActivity(SearchDetailActivity.class);
                break;
            case R.id.rl_all:
                // Both branches show the window below ll_cate and then fill it; the only
                // difference is creating it on first use.
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(this);
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case R.id.rl_grade:
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(this);
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);

                    initPopu_grade(mBookTypeWindow);
                }
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.main_color));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case R.id.rl_ability:
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.main_color));

                // Flips the ability-only filter and its check mark, then clears the list and
                // reloads from page 1 with the refresh flag set so the result replaces the rows.
                if (onlyAbilityBook) {          //若为true 则点击后变为false
                    onlyAbilityBook = false;
                    ic_select.setVisibility(View.INVISIBLE);
                    datas.clear();
                    publicListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    publicListAdapter.getPageBean().setRefresh(true);
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
                } else {
                    onlyAbilityBook = true;
                    ic_select.setVisibility(View.VISIBLE);
                    datas.clear();
                    publicListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    publicListAdapter.getPageBean().setRefresh(true);
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
                }

                break;
        }
    }

    /**
     * Shows the two-option choice panel in place of the type grid; each option sets
     * onlyAbilityBook, closes the window and requests page 1 again with the other filters
     * unchanged.
     */
    private void initPopu_choose(BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.INVISIBLE);
        window.ll_choose.setVisibility(View.VISIBLE);
        TextView tv_all_cate = (TextView) window.contentView.findViewById(R.id.tv_all_cate);
        TextView tv_ability_cate = (TextView) window.contentView.findViewById(R.id.tv_ability_cate);
        tv_ability_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.clear();
                onlyAbilityBook = true;
                mBookTypeWindow.dismiss();
                currentPage = 1;
                mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(PublishBookActivity.this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
            }
        });
        tv_all_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.clear();
                onlyAbilityBook = false;
                mBookTypeWindow.dismiss();
                currentPage = 1;
                mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(PublishBookActivity.this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
            }
        });
    }

    /**
     * Fills the shared window with a fixed grade list in a two-column grid and hides the choice
     * panel.
     */
    private void initPopu_grade(BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.VISIBLE);
        window.ll_choose.setVisibility(View.INVISIBLE);
        List<GradeTypeBean> list = new ArrayList<>();
        GradeTypeBean gradeTypeBean = new GradeTypeBean();
        // Id 0 is the all-grades entry, and ids 1 to 9 follow it; the chosen id is copied into
        // gradeLevel.
        gradeTypeBean.setGradeTypeId(0);
        gradeTypeBean.setGradeTypeName("全部年级");

        GradeTypeBean gradeTypeBean1 = new GradeTypeBean();
        gradeTypeBean1.setGradeTypeId(1);
        gradeTypeBean1.setGradeTypeName("一年级");

        GradeTypeBean gradeTypeBean2 = new GradeTypeBean();
        gradeTypeBean2.setGradeTypeId(2);
        gradeTypeBean2.setGradeTypeName("二年级");

        GradeTypeBean gradeTypeBean3 = new GradeTypeBean();
        gradeTypeBean3.setGradeTypeId(3);
        gradeTypeBean3.setGradeTypeName("三年级");

        GradeTypeBean gradeTypeBean4 = new GradeTypeBean();
        gradeTypeBean4.setGradeTypeId(4);
        gradeTypeBean4.setGradeTypeName("四年级");

        GradeTypeBean gradeTypeBean5 = new GradeTypeBean();
        gradeTypeBean5.setGradeTypeId(5);
        gradeTypeBean5.setGradeTypeName("五年级");

        GradeTypeBean gradeTypeBean6 = new GradeTypeBean();
        gradeTypeBean6.setGradeTypeId(6);
        gradeTypeBean6.setGradeTypeName("六年级");
        GradeTypeBean gradeTypeBean7 = new GradeTypeBean();
        gradeTypeBean7.setGradeTypeId(7);
        gradeTypeBean7.setGradeTypeName("七年级");

        GradeTypeBean gradeTypeBean8 = new GradeTypeBean();
        gradeTypeBean8.setGradeTypeId(8);
        gradeTypeBean8.setGradeTypeName("八年级");

        GradeTypeBean gradeTypeBean9 = new GradeTypeBean();
        gradeTypeBean9.setGradeTypeId(9);
        gradeTypeBean9.setGradeTypeName("九年级");

        // Insertion order is display order: all grades first, then grades one to nine.
        list.add(gradeTypeBean);
        list.add(gradeTypeBean1);
        list.add(gradeTypeBean2);
        list.add(gradeTypeBean3);
        list.add(gradeTypeBean4);
        list.add(gradeTypeBean5);
        list.add(gradeTypeBean6);
        list.add(gradeTypeBean7);
        list.add(gradeTypeBean8);
        list.add(gradeTypeBean9);
        LogUtils.loge("list" + list.toString());
        //init bookTypeRv
        IRecyclerView irc_book_type = window.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // A new adapter over a newly built list on every call, so nothing carries over from the
        // last time the window was opened.
        GradeTypeAdapter gradeTypeAdapter = new GradeTypeAdapter(this, list);
        irc_book_type.setAdapter(gradeTypeAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows the book-type grid in the shared window, hides the choice panel, and binds a new
     * adapter over the current bookTypeData.
     */
    private void initPopu(BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.VISIBLE);
        window.ll_choose.setVisibility(View.INVISIBLE);
        final IRecyclerView irc_book_type = window.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        BookTypeAdapter bookTypeAdapter = new BookTypeAdapter(this, bookTypeData);
        irc_book_type.setAdapter(bookTypeAdapter);
    }

    /**
     * Single-layout grid of book types; tapping a cell makes that type the filter and reloads the
     * list.
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {

        public BookTypeAdapter(Context context, List<BookTypeBean.BookType> datas) {
            super(context, datas, new MultiItemTypeSupport<BookTypeBean.BookType>() {
                @Override
                public int getItemViewType(int position, BookTypeBean.BookType stationBean) {
                    return 0;
                }

                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }
            });
        }

        @Override
        public void convert(final ViewHolderHelper holder, final BookTypeBean.BookType bookType) {
            // The holder's position is taken here and passed along with the type to setItemValues.
            final int position = getPosition(holder);
            setItemValues(holder, bookType, position);
        }

        private void setItemValues(ViewHolderHelper helper, final BookTypeBean.BookType bookType, final int pos) {
            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped type id, labels the type tab with its name, closes the
                    // window, then clears the list and reloads page 1 with the refresh flag set.
                    bookTypeId = bookType.bookTypeId;
                    currentPage = 1;
                    tv_all.setText(bookType.bookTypeName);
                    mBookTypeWindow.dismiss();
                    datas.clear();
                    publicListAdapter.notifyDataSetChanged();
                    publicListAdapter.getPageBean().setRefresh(true);
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(PublishBookActivity.this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
                }
            });
        }
    }

    /**
     * Single-layout grid of grades; tapping a cell sets gradeLevel to that entry's id and reloads,
     * e.g. the third-grade entry sends gradeLevel 3.
     */
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {

        public GradeTypeAdapter(Context context, List<GradeTypeBean> datas) {
            super(context, datas, new MultiItemTypeSupport<GradeTypeBean>() {
                @Override
                public int getItemViewType(int position, GradeTypeBean stationBean) {
                    return 0;
                }

                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }
            });
        }

        @Override
        public void convert(final ViewHolderHelper holder, final GradeTypeBean gradeType) {
            LogUtils.loge("班级名" + gradeType.getGradeTypeName());
            holder.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            holder.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBookTypeWindow.dismiss();
                    datas.clear();
                    publicListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    gradeLevel = gradeType.getGradeTypeId();
                    // The refresh flag is set before the request so returnBookList replaces rows
                    // instead of appending them.
                    publicListAdapter.getPageBean().setRefresh(true);

                    tv_grade.setText(gradeType.getGradeTypeName());
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(PublishBookActivity.this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));

                }
            });
        }
    }

    /**
     * Pull-to-refresh: sets the refresh flag and page 1 so the response replaces the rows under
     * the current filters.
     */
    @Override
    public void onRefresh() {
        publicListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(PublishBookActivity.this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));
    }

    /**
     * Clears the refresh flag and shows the loading footer, then asks for the next page, e.g. from
     * page 1 it asks for page 2; returnFailure undoes the increment if the request fails.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        publicListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(PublishBookActivity.this, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId));

    }
}
