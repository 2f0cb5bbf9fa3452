/*
 * Shows a paged two-column grid of books for a teacher, narrowed by book type, grade, an
 * ability-only flag, a video flag and the class id read from shared preferences. Every filter tap,
 * pull-to-refresh and load-more edits the shared filter fields and currentPage, sets or clears the
 * book adapter's refresh flag, and then calls getData, which sends one request through the
 * presenter. The presenter answers on returnBookList, which replaces the grid when the flag is set
 * and appends otherwise, or on returnFailure, which rolls back the page counter after a failed
 * load-more. Book types are requested once in initView, arrive through returnBookType and feed the
 * drop-down built by initPopu, while the grade list is fixed in code. Publish responses come back
 * on returnPublish and returnPublishNew, which show dialogs and post events on RxBus.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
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
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.GetBookListBean;
import com.brileto.allingdu_teacher.bean.GradeTypeBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.PublishTime;
import com.brileto.allingdu_teacher.ui.adapter.BookListAdapter;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookContract;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookModel;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchBookPresenter;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchDetailActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.BookTypeWindow;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;
import com.brileto.allingdu_teacher.widget.DatePickerWindow;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the IRecyclerView's pull-to-refresh and load-more
 * listener. All list state lives in the fields below and is shared between the tab handlers, the
 * popup adapters and the presenter callbacks.
 */
public class GradingBookFragment extends BaseFragment<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * The four indicator views sit under the all, grade, ability and teacher tabs. Each tab
     * handler makes its own indicator visible and the other three invisible.
     */
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R.id.rl_ability)
    RelativeLayout rl_ability;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.irc_book_search)
    IRecyclerView irc_book_search;//搜索结果
    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索框

    @BindView(R.id.tv_all)
    TextView tv_all;//全部图书
    @BindView(R.id.tv_grade)
    TextView tv_grade;//年级
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.ll_cate)
    LinearLayout ll_cate;
    /**
     * Shown only when a refresh returns zero books. A load-more never changes it.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    ImageView iv;

    /**
     * Book type sent with every request. It stays 0 until an item is tapped in BookTypeAdapter.
     */
    private int bookTypeId = 0;
    /**
     * Toggled by the ability tab and by the two entries in initPopu_choose. The teacher tab sets
     * it to false.
     */
    private boolean onlyAbilityBook = false;
    /**
     * 1-based page number sent with each request. Every filter change and refresh resets it to 1,
     * each load-more raises it by one, and a failed load-more lowers it by one.
     */
    private int currentPage = 1;
    /**
     * Grade sent with each request. The value 0 matches the all-grades entry built in
     * initPopu_grade, and ids 1 to 9 match the other nine entries.
     */
    private int gradeLevel = 0;
    /**
     * Read from shared preferences under CLASS_ID in initView and sent with every book request.
     */
    private String mClassId;

    private List<BookListBean.Book> datas = new ArrayList<>();

    private BookListAdapter mBookListAdapter;
    private BookTypeWindow mBookTypeWindow;
    /**
     * Sent as the name filter. It stays empty in this screen.
     */
    private String bookName = "";
    /**
     * True only after the teacher tab is tapped; the all, grade and ability tabs set it back to
     * false.
     */
    private boolean hasVedio = false;
    private ViewHolderHelper helper;
    /**
     * Filled by returnBookType and handed to each new BookTypeAdapter, so the type popup lists the
     * types from the last response.
     */
    private List<BookTypeBean.BookType> bookTypeData;

    /**
     * Row index in the class list that ChooseClassAdapter draws as checked.
     */
    int selectPosition = 0;
    /**
     * Class id of the row last tapped in the class picker.
     */
    String mDefaultClassId;
    private ChooseClassWindow mChooseClassWindow;
    private ChooseClassAdapter mChooseClassAdapter;
    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    private DatePickerWindow mDatePickerWindow;
    /**
     * Holds a single class id. initView seeds it from CLASS_ID, and the class picker replaces it
     * with the chosen id.
     */
    List<Integer> classIds = new ArrayList<>();


    /**
     * Text shown as the end time in the returnPublishNew success dialog; the response's own end
     * date is not used there.
     */
    String str_endTime;
    /**
     * Built once in initView with the dialog_publish layout and the dialog_sure button, then
     * reused for every publish success.
     */
    SingleDialog singleDialog;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and its model, so responses come back through the
        // return* and showErrorTip methods below.
        mPresenter.setVM(this, mModel);
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view before it is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_babybook;
    }

    @Override
    protected void initView() {
        LogUtils.loge("GradingBookFragment_initView");
        // Created once here so returnPublishNew only has to show it and fill in its two text
        // fields.
        singleDialog = new SingleDialog(getActivity(), R.layout.dialog_publish, R.id.dialog_sure);
        mClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        classIds.clear();
        // Integer.parseInt needs the stored CLASS_ID to be a decimal integer string; null or any
        // other text throws NumberFormatException.
        classIds.add(Integer.parseInt(mClassId));
        //绑定适配器
        irc_book_search.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        // Clears datas and passes it to a fresh BookListAdapter, so each initView starts from an
        // empty grid.
        datas.clear();
        mBookListAdapter = new BookListAdapter(getActivity(), datas);
        irc_book_search.setAdapter(mBookListAdapter);
        // Both pull-to-refresh and load-more call back into this fragment, which sets the refresh
        // flag that returnBookList later reads.
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        //获取网络数据
        getData();
        //请求图书分类网络
        mPresenter.bookTypeRequest(AppApplication.getToken());

    }


    /**
     * Fills the class picker's ListView from mClassInfoDtoList and handles taps on its rows. Row 0
     * only records the selection and closes the window. Any other row also saves its class id,
     * opens a date picker at the bottom of the screen, and narrows classIds to that id.
     */
    private void initPopu(ChooseClassWindow window) {
        final ListView tv_class = window.mLv_class;
        mChooseClassAdapter = new ChooseClassAdapter(getActivity(), mClassInfoDtoList);
        tv_class.setAdapter(mChooseClassAdapter);
        mChooseClassAdapter.notifyDataSetChanged();
        tv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row 0 is neither saved to preferences nor followed by a date picker.
                if (position == 0) {
                    selectPosition = position;
                    mChooseClassAdapter.notifyDataSetChanged();
                    mDefaultClassId = mClassInfoDtoList.get(0).classId;
                    mChooseClassWindow.dismiss();
                } else {
                    selectPosition = position;
                    mChooseClassAdapter.notifyDataSetChanged();
                    mDefaultClassId = mClassInfoDtoList.get(position).classId;
                    // Stores the chosen id under CLASS_ID. mClassId, which book requests send,
                    // keeps the value read in initView.
                    SPUtils.setSharedStringData(getActivity(), "CLASS_ID", mDefaultClassId);
                    mChooseClassWindow.dismiss();
                    //弹出日期选择窗口
                    mDatePickerWindow = new DatePickerWindow(getActivity(), 1);
                    mDatePickerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    // Replaces classIds only when it already holds an entry. initView always adds
                    // one, so classIds ends up holding just the chosen id.
                    if (classIds.size() > 0) {
                        classIds.clear();
                        classIds.add(Integer.parseInt(mDefaultClassId));
                    }
                }
            }
        });
    }


    /**
     * getData does not touch the adapter's refresh flag. returnBookList replaces or appends
     * according to whatever the caller, onRefresh, onLoadMore or returnFailure last set.
     */
    private void getData() {
        // Bundles the token, every filter field, currentPage and a page size of 10 into one
        // request. For example, after a refresh and two load-mores it asks for page 3 with ten
        // books per page.
        GetBookListBean getBookListBean = new GetBookListBean(AppApplication.getToken(), bookTypeId, hasVedio, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName, mClassId);

        mPresenter.bookListRequest(getBookListBean);
    }


    @Override
    public void showErrorTip(String msg) {

        ToastUitl.showShort(msg);
    }

    @Override
    public void returnBookType(BookTypeBean booktype) {
        // Keeps the types for the next time initPopu builds a BookTypeAdapter; the popup already
        // on screen is not refreshed.
        bookTypeData = booktype.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());
    }

    @Override
    public void returnBookList(BookListBean booklist) {
        LogUtils.loge("返回的图书数据" + booklist.toString());
        List<BookListBean.Book> bookData = booklist.data;
        LogUtils.loge("返回的图书数据为" + bookData.toString());
        // Reads the flag set by whichever caller issued the request. True means a refresh or
        // filter change, false means a load-more.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            if (bookData.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            // Stops the pull spinner that onRefresh started before the new page replaces the old
            // list.
            irc_book_search.setRefreshing(false);
            mBookListAdapter.replaceAll(bookData);
            LogUtils.loge("填充数据");
        } else {
            // In load-more mode a non-empty page is appended and the footer hidden. An empty page
            // sets the footer to THE_END, so a request for page 4 that returns nothing ends the
            // list at three pages.
            if (bookData.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(bookData);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnPublish(PublishBean bean) {
        //发布成功
        ((ImageView) helper.getView(R.id.iv_publish)).setImageResource(R.drawable.release_icon_disselected);
        // The start and end dates arrive as strings of epoch milliseconds. Each is parsed to a
        // long and formatted with TimeUtil.dateFormatYMD.
        String startDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(bean.data.startDate));
        String endDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(bean.data.endDate));
        String msg = "开始时间:" + startDate + '\n' + "结束时间:" + endDate;
        new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setTitle("图书发布成功").setMessage(msg)
                .setPositiveButton("查看发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts "check_publish" with true on RxBus so subscribers elsewhere can
                        // switch to the published list.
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

    @Override
    public void returnFailure(String msg) {
        // Clears the refresh flag and stops the pull spinner so the list is not left in the
        // refreshing state after a failed request. A failed load-more steps back one page and
        // hides the footer so it can be tried again.
        if (!mBookListAdapter.getPageBean().isRefresh() && currentPage > 1) {
            // For example, a load-more from page 2 to page 3 that fails leaves currentPage at 2,
            // so the next load-more asks for page 3 again. A failed refresh has currentPage 1 and
            // skips this step.
            currentPage -= 1;
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setRefreshing(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * ListView adapter for the class picker. It reads the outer selectPosition, so callers change
     * that field and call notifyDataSetChanged to move the check mark.
     */
    private class ChooseClassAdapter extends BaseAdapter {
        LayoutInflater mInflater;
        Context context;
        List<AllClass.ClassInfoDtoList> list;


        /**
         * 所有子项的视图封装
         */
        public class ViewHolder {
            TextView name;
            RadioButton select;
        }

        public ChooseClassAdapter(Context context, List<AllClass.ClassInfoDtoList> list) {
            this.context = context;
            this.list = list;
            // Gets the inflater from the context's system service once and reuses it for every
            // row.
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
            // Uses the row position as the id, since the class entries carry no numeric id here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and tags a holder only for a new row. Recycled rows reuse the holder stored
            // in the tag, which saves the findViewById lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_class_choose, parent, false);
                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.tv_class);
                holder.select = convertView.findViewById(R.id.ra_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(list.get(position).className);
            // Removes the RadioButton's default button drawable; the checked state is still set
            // just below.
            holder.select.setButtonDrawable(null);
            // Exactly one row, the one at selectPosition, is drawn checked; all others are
            // unchecked.
            if (selectPosition == position) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            return convertView;
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void returnPublishNew(BaseResponse bean) {
        LogUtils.loge("返回的发布结果" + bean.toString());
        // On failure only the response's rspMsg is shown as a toast.
        if (bean.success()) {
            //发布成功
            Gson gson = new Gson();
            // Turns the untyped bean.data back into JSON and reads it as PublishTime to get typed
            // fields.
            String result = gson.toJson(bean.data);
            PublishTime publish = gson.fromJson(result, PublishTime.class);
            // startDate is read as a double, rounded with Math.round to a long, then parsed as
            // epoch milliseconds. For example, 1.5E12 becomes 1500000000000 before formatting.
            String startDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publish.startDate.doubleValue())));
            singleDialog.show();
            TextView tv_satrt = (TextView) singleDialog.findViewById(R.id.tv_startTime);
            TextView tv_end = (TextView) singleDialog.findViewById(R.id.tv_endTime);
            tv_satrt.setText("开始时间:" + startDate);
            // The end line uses str_endTime rather than a value from this response.
            tv_end.setText("结束时间:" + str_endTime);
            singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                @Override
                public void OnSingleItemClick(SingleDialog dialog, View v) {
                    switch (v.getId()) {
                        // The confirm button closes the dialog, posts "publish_succeed" with true
                        // on RxBus, and greys out and disables the publish icon.
                        case R.id.dialog_sure:
                            singleDialog.dismiss();
                            RxBus.getInstance().post("publish_succeed", true);
                            ImageView iv = (ImageView) helper.getView(R.id.iv_publish);
                            iv.setImageResource(R.drawable.release_icon_disselected);
                            iv.setEnabled(false);
                            break;
                    }
                }
            });


        } else {
            ToastUitl.showShort(bean.rspMsg);
        }


    }

    @Override
    public void returnAllClass(AllClass ac) {

    }

    @Override
    public void returnBookListNew(BookListBean book) {

    }

    /**
     * Adapter for the grade popup, with a single item type laid out by item_booktype, the same
     * layout the book type popup uses.
     */
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {

        public GradeTypeAdapter(Context context, List<GradeTypeBean> datas) {
            super(context, datas, new MultiItemTypeSupport<GradeTypeBean>() {

                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int position, GradeTypeBean gradeTypeBean) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, final GradeTypeBean gradeType) {
            LogUtils.loge("班级名" + gradeType.getGradeTypeName());
            helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A grade tap closes the popup, switches to refresh mode, clears datas,
                    // returns to page 1, stores the grade id, shows the grade name on the tab, and
                    // requests the first page.
                    mBookTypeWindow.dismiss();
                    mBookListAdapter.getPageBean().setRefresh(true);
                    datas.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    gradeLevel = gradeType.getGradeTypeId();
                    tv_grade.setText(gradeType.getGradeTypeName());
                    getData();
                }
            });
        }
    }

    /**
     * Adapter for the book type popup, built from bookTypeData with one item type.
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {

        public BookTypeAdapter(Context context, List<BookTypeBean.BookType> datas) {
            super(context, datas, new MultiItemTypeSupport<BookTypeBean.BookType>() {

                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int position, BookTypeBean.BookType bookType) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, BookTypeBean.BookType item) {
            setItemValues(helper, item, getPosition(helper));
        }

        private void setItemValues(ViewHolderHelper helper, final BookTypeBean.BookType bookType, int position) {
            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type tap works like a grade tap: it stores the type id, resets to page 1,
                    // labels the tab, closes the popup, and reloads in refresh mode.
                    bookTypeId = bookType.bookTypeId;
                    currentPage = 1;
                    tv_all.setText(bookType.bookTypeName);
                    mBookTypeWindow.dismiss();
                    mBookListAdapter.getPageBean().setRefresh(true);
                    datas.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    getData();
                }
            });
        }
    }

    public void onViewClicked() {
    }


    // 点击事件监听器
    @OnClick({R.id.rl_all, R.id.rl_grade, R.id.rl_ability, R.id.rl_teacher, R.id.ll_search})
    public void onViewClicked(View view) {
        // Highlights the tapped tab with its indicator and main_color text and greys out the other
        // three. The all and grade tabs only open a popup; the reload happens when an item in it
        // is tapped.
        switch (view.getId()) {
            case R.id.rl_all:
                hasVedio = false;
                // One BookTypeWindow is created on first use and shared by the all and grade tabs.
                // Each opening refills its content for the tab that was tapped.
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                tvTeacher.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case R.id.rl_grade:
                // hasVedio is set to false here but no request is sent, so the new value takes
                // effect with the next getData.
                hasVedio = false;
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                } else {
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
            case R.id.rl_ability://能力书籍
                hasVedio = false;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.main_color));
                tvTeacher.setTextColor(getResources().getColor(R.color.login_hint));

                // Both branches clear the list and reload page 1 in refresh mode; they differ only
                // in the flag value.
                mBookListAdapter.getPageBean().setRefresh(true);
                // Each tap flips the ability filter: the first tap shows only ability books, the
                // second shows all books again.
                if (!onlyAbilityBook) {
                    onlyAbilityBook = true;
                    datas.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    getData();
                } else {
                    onlyAbilityBook = false;
                    datas.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    getData();
                }
                break;
            case R.id.rl_teacher:
                // Sets hasVedio and turns the ability-only filter off, as GradingBookActivity's
                // expert tab does.
                hasVedio = true;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                tvTeacher.setTextColor(getResources().getColor(R.color.main_color));
                // Clears the list, resets to page 1 and reloads.
                mBookListAdapter.getPageBean().setRefresh(true);
                onlyAbilityBook = false;
                datas.clear();
                mBookListAdapter.notifyDataSetChanged();
                currentPage = 1;
                getData();
                break;
            case R.id.ll_search:
                // Opens the separate search screen; this fragment's filters are not passed to it.
                startActivity(SearchDetailActivity.class);
                break;
        }
    }

    /**
     * Shows the two-choice panel of the shared window in place of its recycler. The ability entry
     * turns the ability-only filter on and the all entry turns it off; each closes mBookTypeWindow
     * and reloads page 1 in refresh mode.
     */
    private void initPopu_choose(final BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.INVISIBLE);
        window.ll_choose.setVisibility(View.VISIBLE);
        TextView all_cate = (TextView) window.contentView.findViewById(R.id.tv_all_cate);
        TextView ability_cate = (TextView) window.contentView.findViewById(R.id.tv_ability_cate);
        ability_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                onlyAbilityBook = true;
                mBookTypeWindow.dismiss();
                currentPage = 1;
                getData();
            }
        });
        all_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookListAdapter.getPageBean().setRefresh(true);
                datas.clear();
                onlyAbilityBook = false;
                mBookTypeWindow.dismiss();
                currentPage = 1;
                getData();
            }
        });
    }

    /**
     * Rebuilds the fixed grade list on every opening: id 0 for all grades followed by ids 1 to 9,
     * shown in a two-column grid. The recycler is made visible and the choice panel hidden, since
     * the same window also serves the type list.
     */
    private void initPopu_grade(final BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.VISIBLE);
        window.ll_choose.setVisibility(View.INVISIBLE);
        IRecyclerView irc_grade = window.irc_book_type;
        List<GradeTypeBean> gradeTypeBeanList = new ArrayList<>();
        GradeTypeBean gradeTypeBean0 = new GradeTypeBean();
        gradeTypeBean0.setGradeTypeId(0);
        gradeTypeBean0.setGradeTypeName("全部年级");
        GradeTypeBean gradeTypeBean = new GradeTypeBean();
        gradeTypeBean.setGradeTypeId(1);
        gradeTypeBean.setGradeTypeName("一年级");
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
        gradeTypeBeanList.add(gradeTypeBean0);
        gradeTypeBeanList.add(gradeTypeBean);
        gradeTypeBeanList.add(gradeTypeBean2);
        gradeTypeBeanList.add(gradeTypeBean3);
        gradeTypeBeanList.add(gradeTypeBean4);
        gradeTypeBeanList.add(gradeTypeBean5);
        gradeTypeBeanList.add(gradeTypeBean6);
        gradeTypeBeanList.add(gradeTypeBean7);
        gradeTypeBeanList.add(gradeTypeBean8);
        gradeTypeBeanList.add(gradeTypeBean9);
        LogUtils.loge("list" + gradeTypeBeanList.toString());
        irc_grade.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        GradeTypeAdapter adapter = new GradeTypeAdapter(getActivity(), gradeTypeBeanList);
        irc_grade.setAdapter(adapter);
    }

    /**
     * Shows the recycler part of the shared window and fills it with a new two-column
     * BookTypeAdapter over bookTypeData.
     */
    private void initPopu(BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.VISIBLE);
        window.ll_choose.setVisibility(View.INVISIBLE);
        IRecyclerView irc_bookType = window.irc_book_type;
        irc_bookType.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        BookTypeAdapter adapter = new BookTypeAdapter(getActivity(), bookTypeData);
        irc_bookType.setAdapter(adapter);
    }

    /**
     * Sets refresh mode before the request, so returnBookList replaces the list and updates the
     * empty view instead of appending.
     */
    @Override
    public void onRefresh() {
        //刷新
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View view) {
        // Clears refresh mode and advances one page before requesting. For example, starting from
        // page 1, two load-mores request pages 2 and 3.
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage += 1;
        getData();

    }
}
