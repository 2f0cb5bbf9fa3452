/*
 * Searches books by a typed name and lets the teacher publish a found book to one class. A search,
 * started by the IME search action, the Enter key or the search text view, resets currentPage to 1
 * and asks the presenter for ten books filtered by bookTypeId, gradeLevel, onlyAbilityBook,
 * isExperts, bookName and classIds. returnBookListNew and setData then either show the empty view
 * or replace or append adapter items, depending on the page and the adapter's refresh flag.
 * Publishing starts from a search_publish bus event, opens the class chooser and sends the publish
 * request for the picked class. returnPublishNew then shows the start and end dates in a dialog.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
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
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetBookListBeanNew;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.PublishTime;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.adapter.SearchAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchDetailActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Book to publish. Each search_publish event sets it, and the chooser's publish request reads
     * it.
     */
    int bookId;
    private ChooseClassAdapter mChooseClassAdapter;
    private ChooseClassWindow mChooseClassWindow;
    private String mClassId;
    /**
     * Class picked in the chooser, or the first class from returnAllClass. The chooser also stores
     * it under the CLASS_ID preference.
     */
    String mDefaultClassId;
    /**
     * Page number, starting at 1, sent with each list request. onLoadMore advances it, and
     * returnFailure rolls it back when a load-more fails.
     */
    private int currentPage = 1;
    private SearchAdapter searchAdapter;
    /**
     * List handed to SearchAdapter. The editor action clears it directly before a new search.
     */
    private List<BookListBean.Book> data = new ArrayList<>();
    private String bookName;
    private boolean onlyAbilityBook = false;
    private int gradeLevel = 0;
    private int bookTypeId = 0;
    EditText et_search;
    ImageView iv_delete;
    IRecyclerView irc_book_search;
    /**
     * Index of the checked row in the chooser. It starts at 0 and is never reset, so the chooser
     * reopens with the last pick checked.
     */
    int selectPosition = 0;
    /**
     * Holds one class id once initView has run. Both search and publish requests send it.
     */
    List<Integer> classIds = new ArrayList<>();
    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    RelativeLayout rl_empty;
    List<String> classNames = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    RelativeLayout rl;
    /**
     * View helper of the row being published, used after a confirmed publish to swap that row's
     * publish icon.
     */
    private ViewHolderHelper helper;

    SingleDialog singleDialog;

    boolean isFirstLoad = true;

    private boolean isExperts = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        singleDialog = new SingleDialog(this, R.layout.dialog_publish, R.id.dialog_sure);
        mChooseClassWindow = new ChooseClassWindow(this);
        // The stored CLASS_ID must parse as an int, or Integer.parseInt throws
        // NumberFormatException here.
        mClassId = SPUtils.getSharedStringData(mContext, "CLASS_ID");
        classIds.clear();
        classIds.add(Integer.parseInt(mClassId));
        // The class list comes back in returnAllClass and feeds the chooser.
        mPresenter.getAllClass(new TokenBean(AppApplication.getToken()));
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        searchAdapter = new SearchAdapter(mContext, data);
        irc_book_search.setAdapter(searchAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME search action
                if (actionId != 3 && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode())) {
                    // Returning false leaves every other action to the default handling, for
                    // example a done action with no Enter key event.
                    return false;
                }
                bookName = et_search.getText().toString().trim();
                currentPage = 1;
                // An empty query consumes the key but sends nothing and keeps the old results. A
                // non-empty query clears the grid first, so stale books don't show while loading.
                if (!TextUtils.isEmpty(bookName)) {
                    data.clear();
                    searchAdapter.notifyDataSetChanged();
                    getBookListRequest(true);
                }
                return true;
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });


        // The popup is shown before initPopu binds its list. Each event builds a new chooser
        // adapter over whatever mClassInfoDtoList holds at that moment.
        mRxManager.on("search_publish", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                helper = tranBean.helper;
                bookId = tranBean.bookId;
                mChooseClassWindow.showAsDropDown(rl);
                initPopu(mChooseClassWindow);
            }
        });

    }

    /**
     * Page size is fixed at ten. isRefresh is passed through to the presenter unchanged.
     */
    private void getBookListRequest(boolean isRefresh) {
        mPresenter.bookListRequestNew(new GetBookListBeanNew(AppApplication.getToken(), bookTypeId, onlyAbilityBook, currentPage, isExperts,
                Integer.parseInt("10"), gradeLevel, bookName,
                classIds), isRefresh);
    }


    private void initPopu(final ChooseClassWindow window) {

        ListView mLv_class = window.mLv_class;
        mChooseClassAdapter = new ChooseClassAdapter(this, mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        mChooseClassAdapter.notifyDataSetChanged();

        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a class checks its radio, shares the id on RxBus as change_classId,
                // stores it as CLASS_ID and then publishes bookId to that class alone.
                selectPosition = position;
                mChooseClassAdapter.notifyDataSetChanged();
                mDefaultClassId = mClassInfoDtoList.get(position).classId;
                RxBus.getInstance().post("change_classId", mDefaultClassId);
                SPUtils.setSharedStringData(mContext, "CLASS_ID", mDefaultClassId);
                mChooseClassWindow.dismiss();
                // classIds is non-empty after initView, so this swaps its single entry for the
                // picked class. Later searches filter by that class too.
                if (classIds.size() > 0) {
                    classIds.clear();
                    classIds.add(Integer.valueOf(mDefaultClassId));
                }
                mPresenter.PublishNewRequest(new GetBookDetialBean(AppApplication.getToken(), bookId, classIds));
                LogUtils.loge("搜索图书发布书籍参数 = " + bookId + ", " + classIds);
            }
        });
    }


    /**
     * Rows show the class name and a radio button whose checked state mirrors selectPosition.
     */
    private class ChooseClassAdapter extends BaseAdapter {
        Context context;
        List<AllClass.ClassInfoDtoList> list;
        LayoutInflater mInflater;

        public ChooseClassAdapter(Context context, List<AllClass.ClassInfoDtoList> list) {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Rows are inflated once and reused through the ViewHolder stored in the view's tag.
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
            // Removes the radio's default button drawable; the checked state is still set below.
            holder.select.setButtonDrawable(null);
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

    @Override
    public void onRefresh() {
        // Resets to page 1 and reruns the last query. Nothing is requested before a first search
        // has set bookName.
        if (irc_book_search != null) {
            searchAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irc_book_search.setRefreshing(true);
            if (!TextUtils.isEmpty(bookName)) {
                getBookListRequest(true);
            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irc_book_search != null) {
            // Clears the refresh flag so that setData appends this page instead of replacing.
            searchAdapter.getPageBean().setRefresh(false);
            // The page advances only when a request goes out.
            if (!TextUtils.isEmpty(bookName)) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
                currentPage++;
                getBookListRequest(false);
            }

        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void returnBookType(BookTypeBean bean) {

    }

    @Override
    public void returnBookList(BookListBean bean) {

    }

    @Override
    public void returnBookListNew(BookListBean bean) {
        // On page 1, an empty result swaps the grid for the empty view. Later pages always go to
        // setData so it can show the end footer. For example, a query with no matches hides
        // irc_book_search and leaves the adapter untouched.
        LogUtils.loge("返回的图书数据" + bean.toString());
        int size = bean.data.size();

        if (currentPage == 1) {
            if (size == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                irc_book_search.setVisibility(View.GONE);
            } else {
                rl_empty.setVisibility(View.GONE);
                irc_book_search.setVisibility(View.VISIBLE);
                setData(bean);

            }

        } else {
            setData(bean);
        }

    }

    private void setData(BookListBean bean) {
        // The local list shadows the data field.
        List<BookListBean.Book> data = bean.data;
        // With the refresh flag set, the page replaces the items and stops the spinner. Otherwise
        // a non-empty page replaces the items on page 1 and appends after that, and an empty page
        // sets the footer to THE_END. For example, an empty page 3 shows THE_END while currentPage
        // stays 3, so the next load-more asks for page 4.
        if (searchAdapter.getPageBean().isRefresh()) {
            irc_book_search.setRefreshing(false);
            searchAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                if (currentPage == 1) {
                    irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    searchAdapter.replaceAll(data);
                } else {
                    irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    searchAdapter.addAll(data);
                }
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnPublish(PublishBean bean) {

    }

    @Override
    public void returnAllClass(AllClass bean) {
        // The list reference is replaced, so a chooser adapter built earlier keeps the old list.
        // mDefaultClassId ends up as the first class's id, and an empty list leaves it unchanged.
        classNames.clear();
        mClassInfoDtoList = bean.data.classInfoDtoList;
        for (int i = 0; i < bean.data.classInfoDtoList.size(); i++) {
            classNames.add(bean.data.classInfoDtoList.get(i).className);
            ids.add(bean.data.classInfoDtoList.get(i).classId);
            mDefaultClassId = bean.data.classInfoDtoList.get(0).classId;
        }
    }

    @Override
    public void returnFailure(String tip) {
        // Stops the spinner. For a failed load-more past page 1, it undoes the increment from
        // onLoadMore so the same page is retried. For example, a failure on page 2 sets
        // currentPage back to 1.
        irc_book_search.setRefreshing(false);
        if (!searchAdapter.getPageBean().isRefresh() && currentPage > 1) {
            currentPage--;
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnPublishNew(BaseResponse bean) {
        LogUtils.loge("返回的发布结果" + bean.toString());
        if (bean.success()) {
            // bean.data goes through JSON and back to map it into PublishTime.
            Gson gson = new Gson();
            String s = gson.toJson(bean.data);
            PublishTime publishTime = gson.fromJson(s, PublishTime.class);

            // Both dates are rounded to a whole long and formatted with TimeUtil's year-month-day
            // pattern.
            long startLong = Long.parseLong(Math.round(publishTime.startDate.doubleValue()) + "");
            long endLong = Long.parseLong(Math.round(publishTime.endDate.doubleValue()) + "");
            String time2 = "开始时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, startLong) + "\n结束时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, endLong);

            String startTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, startLong);
            String endTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, endLong);


            singleDialog.show();

            TextView tv_startTime = (TextView) singleDialog.findViewById(R.id.tv_startTime);
            TextView tv_endTime = (TextView) singleDialog.findViewById(R.id.tv_endTime);

            tv_startTime.setText("开始时间:" + startTime);
            tv_endTime.setText("结束时间:" + endTime);

            // Confirming closes the dialog, posts publish_succeed on RxBus and changes the
            // published row's icon through the helper saved from search_publish.
            singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                @Override
                public void OnSingleItemClick(SingleDialog dialog, View v) {
                    switch (v.getId()) {
                        case R.id.dialog_sure://发布
                            singleDialog.dismiss();
                            RxBus.getInstance().post("publish_succeed", true);
                            ((ImageView) (helper.getView(R.id.iv_publish))).setImageResource(R.drawable.release_icon_disselected);
                            break;
                    }
                }
            });


        } else {
            ToastUitl.showShort(bean.rspMsg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchdetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    ImageView ivBack;
    TextView tvSearch;

    /**
     * Bound to iv_back and tv_search by SearchDetailActivity_ViewBinding. The search button reruns
     * the query from page 1 but does not clear the grid first.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                bookName = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(bookName)) {
                    currentPage = 1;
                    getBookListRequest(true);
                }
                break;
        }
    }


}
