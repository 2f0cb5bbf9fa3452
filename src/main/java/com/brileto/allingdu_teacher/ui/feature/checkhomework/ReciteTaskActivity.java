/*
 * Shows two homework list fragments for one class in a ViewPager and lets the user switch class
 * from a drop-down window. initView reads the token and saved class from SPUtils, asks the
 * presenter for all classes and sets up the pager, whose tab labels are restyled both on swipe and
 * on tap. returnAllClass stores the class list, which initPop later feeds to ChooseClassAdapter.
 * Picking a row saves that class to SPUtils and posts two RxBus events. The view fields are
 * assigned by ReciteTaskActivity_ViewBinding, which ButterKnife.bind in onCreate creates.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.ui.fragment.ContinuousHomeworkListFragment;
import com.brileto.allingdu_teacher.ui.fragment.TodayHomeworkListFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;

import java.util.ArrayList;
import java.util.List;

public class ReciteTaskActivity extends BaseActivity<ReciteTaskPresenter, ReciteTaskModel> implements ReciteTaskContract.View {

    /**
     * tvClass, llClass, viewpager, tvTodayHomework and tvContinuousHomework are set by the view
     * binding and set back to null by its unbind, which is why they are package-visible and not
     * final.
     */
    TextView tvClass;
    /**
     * Class names in the order the server returned them, filled by returnAllClass.
     */
    List<String> classNames = new ArrayList<>();
    LinearLayout llClass;
    private ChooseClassWindow mChooseClassWindow;
    /**
     * Read from the SPUtils key TOKEN in initView and sent with the all-classes request.
     */
    String mToken;
    /**
     * Id of the selected class. It starts as the saved CLASS_ID and is replaced, and saved back,
     * when a row in the window is picked. initPop uses it to mark the current row.
     */
    String mDefaultClassId;
    /**
     * Index 0 holds the today list and index 1 the continuous list. The adapter, onPageSelected
     * and the tab clicks all rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ViewPager viewpager;
    TextView tvTodayHomework;
    TextView tvContinuousHomework;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recitetask;
    }


    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.iv_myBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mChooseClassWindow = new ChooseClassWindow(this);
        // The token must be read before getAllClass runs, because the request is built from
        // mToken.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        mDefaultClassId = SPUtils.getSharedStringData(mContext, "CLASS_ID");
        String mclassName = SPUtils.getSharedStringData(mContext, "CLASS_NAME");
        // Shows the saved class name at once, before the class list has loaded.
        tvClass.setText(mclassName);
        getAllClass();

        //添加fragment
        fragments.add(createFragment("0"));
        fragments.add(createFragment1("1"));

        // The adapter reads fragments on every call, so both fragments are added before
        // setAdapter.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
        };
         /*
         *@describe 设置适配器
         */
        viewpager.setAdapter(fragmentAdapter);
         /*
         *@describe 监听
         */
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab styling used in onViewClicked, so a swipe leaves the tabs
                // looking the same as a tap. Both places must change together.
                if (position == 0) {
                    tvTodayHomework.setBackgroundResource(R.drawable.shape_news_detail_left1);
                    tvTodayHomework.setTextColor(getResources().getColor(R.color.white));

                    tvContinuousHomework.setBackgroundDrawable(null);
                    tvContinuousHomework.setTextColor(getResources().getColor(R.color.main_color));
                    tvContinuousHomework.setBackgroundResource(R.drawable.shape_news_detail_right);
                } else if (position == 1) {
                    tvContinuousHomework.setBackgroundResource(R.drawable.shape_news_detail_right1);
                    tvContinuousHomework.setTextColor(getResources().getColor(R.color.white));

                    tvTodayHomework.setBackgroundDrawable(null);
                    tvTodayHomework.setTextColor(getResources().getColor(R.color.main_color));
                    tvTodayHomework.setBackgroundResource(R.drawable.shape_news_detail_left);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both factories store the given string under READ_TYPE in the fragment's arguments. initView
     * passes "0" to the today fragment and "1" to the continuous one.
     */
    private Fragment createFragment(String ca) {
        TodayHomeworkListFragment fm = new TodayHomeworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("READ_TYPE", ca);
        fm.setArguments(bundle);
        return fm;
    }

    private Fragment createFragment1(String cat) {
        ContinuousHomeworkListFragment fm = new ContinuousHomeworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("READ_TYPE", cat);
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * The reply to this request arrives in returnAllClass.
     */
    private void getAllClass() {
        TokenBean mTokenBean = new TokenBean(mToken);
        mPresenter.getAllClass(mTokenBean);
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

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates ReciteTaskActivity_ViewBinding for this activity, which fills
        // the view fields and sends clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * mClassInfoDtoList and ids are filled in the same order, so a position found in ids is also a
     * row in the window's list.
     */
    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    private ChooseClassAdapter mChooseClassAdapter;
    private List<String> ids = new ArrayList<>();

    @Override
    public void returnAllClass(AllClass allClass) {
        LogUtils.loge("所有班级-allClass = " + allClass);
        classNames.clear();
        // Keeps the server's list object itself, which later becomes the adapter's data. If data
        // or classInfoDtoList is null, this line throws.
        mClassInfoDtoList = allClass.data.classInfoDtoList;
        for (int i = 0; i < allClass.data.classInfoDtoList.size(); i++) {
            classNames.add(allClass.data.classInfoDtoList.get(i).className);
            ids.add(allClass.data.classInfoDtoList.get(i).classId);
        }
    }

    @Override
    public void returnReciteTask(ReciteTask mReciteTask) {

    }

    @Override
    public void returnRemoveHomework(BaseResponse mBaseResponse) {

    }

    /**
     * Handles the clicks the view binding routes here for the back icon, the class bar and the two
     * tabs. Tapping a tab restyles both labels and then moves the ViewPager, which fires
     * onPageSelected when the page actually changes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myBack:
                finish();
                break;
            case R.id.ll_class:
                // The window is shown first and its list filled afterwards. A new adapter is built
                // on every opening from the current class list.
                mChooseClassWindow.showAsDropDown(llClass);
                initPop(mChooseClassWindow);
                break;
            case R.id.tv_ContinuousHomework:
                tvContinuousHomework.setBackgroundResource(R.drawable.shape_news_detail_right1);
                tvContinuousHomework.setTextColor(getResources().getColor(R.color.white));

                tvTodayHomework.setBackgroundDrawable(null);
                tvTodayHomework.setTextColor(getResources().getColor(R.color.main_color));
                tvTodayHomework.setBackgroundResource(R.drawable.shape_news_detail_left);

                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_todayHomework:
                tvTodayHomework.setBackgroundResource(R.drawable.shape_news_detail_left1);
                tvTodayHomework.setTextColor(getResources().getColor(R.color.white));

                tvContinuousHomework.setBackgroundDrawable(null);
                tvContinuousHomework.setTextColor(getResources().getColor(R.color.main_color));
                tvContinuousHomework.setBackgroundResource(R.drawable.shape_news_detail_right);

                viewpager.setCurrentItem(0);
                break;
        }
    }

    /**
     * The row shown as checked in the class window. initPop and row clicks set it, and
     * ChooseClassAdapter.getView reads it.
     */
    public int selectPosition = 0;

    /**
     * 选择班级Pop
     */
    private void initPop(ChooseClassWindow popupWindow) {
        ListView mLv_class = popupWindow.mLv_class;
        mChooseClassAdapter = new ChooseClassAdapter(this, mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        // indexOf returns -1 when the saved id is not in ids, for example before the class list
        // has loaded. No row is then checked, because positions start at 0.
        selectPosition = ids.indexOf(mDefaultClassId);
        mChooseClassAdapter.notifyDataSetChanged();
        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking row 2 sets selectPosition to 2, redraws the rows so only that row's
                // RadioButton is checked, and makes that row's classId the current class.
                selectPosition = position;
                mChooseClassAdapter.notifyDataSetChanged();
                mDefaultClassId = mClassInfoDtoList.get(position).classId;
                String mClassName = mClassInfoDtoList.get(position).className;
                tvClass.setText(mClassName);
                // Saving both the id and the name means the next initView starts on this class.
                SPUtils.setSharedStringData(mContext, "CLASS_ID", mDefaultClassId);
                SPUtils.setSharedStringData(mContext, "CLASS_NAME", mClassName);

                // Each event is posted with the value true under its own tag. The window closes
                // only after both events are sent.
                RxBus.getInstance().post("refresh_classData", true);
                RxBus.getInstance().post("refresh_homework", true);
                mChooseClassWindow.dismiss();
            }
        });
    }

    /**
     * 班级列表Adapter
     */
    public class ChooseClassAdapter extends BaseAdapter {

        Context context;
        List<AllClass.ClassInfoDtoList> list;
        LayoutInflater mInflater;

        /**
         * Stores the given list reference, which initPop passes as mClassInfoDtoList. A null list
         * gives a count of 0.
         */
        public ChooseClassAdapter(Context context, List<AllClass.ClassInfoDtoList> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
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
            // A recycled row brings its ViewHolder in the tag, so findViewById runs only when a
            // row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_class_choose,
                        parent, false);

                holder = new ViewHolder();

                holder.name = (TextView) convertView.findViewById(R.id.tv_class);
                holder.select = (RadioButton) convertView.findViewById(R.id.ra_select);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(list.get(position).className);
            // Removes the RadioButton's default button graphic each time the row is bound.
            holder.select.setButtonDrawable(null);
            // selectPosition belongs to the activity, so every row is compared with the current
            // selection on each redraw. A value of -1 checks no row.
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
}
