/*
 * Shows the detail page of one course. It reads a saved token and the "eagleId" intent extra, then
 * asks the presenter for the detail. When returnEagleDetail receives the detail, it fills the
 * header views, saves the cover address and book name in shared preferences, and builds the
 * pager's three pages: design, PPT and sound, at indexes 0, 1 and 2. Clicking a tab label moves
 * the pager. The page-change listener then restyles the labels, so a click and a swipe end with
 * the same look.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.ui.adapter.EagleSoundAdapter;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.design.DesignUrlFragment;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.ppt.PptUrlFragment;
import com.brileto.allingdu_teacher.ui.fragment.SoundFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雄鹰计划的skuId为 2003
 */

public class EagleDetailActivity extends BaseActivity<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {

    /**
     * These view fields are filled by EagleDetailActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and are null before that.
     */
    ImageView ivBack;
    ViewPager viewpager;
    ImageView ivCover;
    TextView tvBookName;
    TextView tvAuthor;
    TextView tvPublisher;
    TextView tvIsbn;
    TextView tvTitle;
    LinearLayout llBook;
    TextView tvDesign;
    TextView tvPpt;
    TextView tvSound;
    /**
     * Pages for the ViewPager in tab order; the adapter reads this list by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    String token;
    int eagleId;
    /**
     * Set from the response in returnEagleDetail before the page fragments are created.
     */
    private String designUrl, pptUrl;
    /**
     * downloadUrl, downloadName and downloadTitle are copied into the arguments of both the design
     * and PPT fragments, so they must be set before those fragments are built.
     */
    String downloadUrl;
    String downloadName;
    String downloadTitle;
    /**
     * Full cover address: a fixed host prefix followed by the relative cover path from the
     * response.
     */
    String coverUrl;
    private String introduction;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; getData relies on the presenter already
        // holding both.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(this, "TOKEN");
        // Falls back to -1 when the extra is absent; that value is still sent in the request and
        // later passed to the sound page.
        eagleId = getIntent().getIntExtra("eagleId", -1);
        // The result comes back through returnEagleDetail, which is where the pages and the
        // adapter are created.
        getData();
        //更改tab的背景，监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets all three labels, so no style carries over from the previous
                // page; only the selected tab gets white text, the other two get main_color.
                if (position == 0) {
                    tvDesign.setBackgroundResource(R.drawable.bg_shape_left);
                    tvDesign.setTextColor(getResources().getColor(R.color.white));
                    tvPpt.setBackgroundResource(R.drawable.bg_shape_center);
                    tvPpt.setTextColor(getResources().getColor(R.color.main_color));
                    tvSound.setBackgroundDrawable(null);
                    tvSound.setTextColor(getResources().getColor(R.color.main_color));
                    tvSound.setBackgroundResource(R.drawable.bg_shape_right);
                } else if (position == 1) {
                    tvSound.setBackgroundResource(R.drawable.bg_shape_right);
                    tvSound.setTextColor(getResources().getColor(R.color.main_color));
                    tvPpt.setBackgroundResource(R.drawable.bg_shape_center1);
                    tvPpt.setTextColor(getResources().getColor(R.color.white));
                    tvDesign.setBackgroundDrawable(null);
                    tvDesign.setTextColor(getResources().getColor(R.color.main_color));
                    tvDesign.setBackgroundResource(R.drawable.bg_shape_left1);
                } else if (position == 2) {
                    tvSound.setBackgroundResource(R.drawable.bg_shape_right1);
                    tvSound.setTextColor(getResources().getColor(R.color.white));
                    tvPpt.setBackgroundResource(R.drawable.bg_shape_center);
                    tvPpt.setTextColor(getResources().getColor(R.color.main_color));
                    tvDesign.setBackgroundDrawable(null);
                    tvDesign.setTextColor(getResources().getColor(R.color.main_color));
                    tvDesign.setBackgroundResource(R.drawable.bg_shape_left1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection field is static and outlives this activity, so it is reset to -1 when the
        // screen goes away.
        EagleSoundAdapter.selection = -1;
    }

    /**
     * The download fields are read at this moment; reassigning them later does not change the
     * strings already stored in this fragment's arguments.
     */
    private Fragment createDesignFragment(String designUrl) {
        DesignUrlFragment designUrlFragment = new DesignUrlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("designUrl", designUrl);
        bundle.putString("downloadName",downloadName);
        bundle.putString("downloadTitle",downloadTitle);
        bundle.putString("downloadUrl",downloadUrl);
        designUrlFragment.setArguments(bundle);
        return designUrlFragment;
    }

    private Fragment createPptUrlFragment(String pptUrl) {
        PptUrlFragment pptUrlFragment = new PptUrlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pptUrl", pptUrl);
        bundle.putString("downloadName",downloadName);
        bundle.putString("downloadTitle",downloadTitle);
        bundle.putString("downloadUrl",downloadUrl);
        pptUrlFragment.setArguments(bundle);
        return pptUrlFragment;
    }

    /**
     * The id is stored under the key "eagleId" through putSerializable, so the int is boxed to an
     * Integer, and the sound page must read it with that key.
     */
    private Fragment createSoundFragment(int skuId) {
        SoundFragment soundFragment = new SoundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("eagleId", skuId);
        bundle.putString("introduction",introduction);
        soundFragment.setArguments(bundle);
        return soundFragment;
    }

    private void getData() {
        // Wraps the token and course id in the request body the presenter sends.
        mPresenter.getEagleDetail(new EagleDetailBean(token, eagleId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the back and tab click handlers through
        // EagleDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed detail request ends here as a short toast with the presenter's message.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        LogUtils.loge("课程详情列表 = " + eagleDetail);

        // introduction is stored before createSoundFragment runs, because that method copies it
        // into the sound page's arguments.
        introduction = eagleDetail.data.bookDetail.getIntroduction();

        tvTitle.setText(eagleDetail.data.bookDetail.getBookName());
        // Example: a cover path of a/b.jpg becomes the host prefix followed by a/b.jpg; the same
        // string is saved as EAGLE_HEADER and loaded into ivCover.
        coverUrl = "https://static-files.example/" + eagleDetail.data.bookDetail.getCoverUrl();
        SPUtils.setSharedStringData(this,"EAGLE_HEADER", coverUrl);
        ImageLoaderUtil.loadRoundImg(ivCover, "https://static-files.example/" + eagleDetail.data.bookDetail.getCoverUrl(), R.drawable.book_pic);
        tvBookName.setText(eagleDetail.data.bookDetail.getBookName());
        // Stored in shared preferences under EAGLE_BOOKNAME, next to EAGLE_HEADER.
        SPUtils.setSharedStringData(this,"EAGLE_BOOKNAME", eagleDetail.data.bookDetail.getBookName());
        tvAuthor.setText(eagleDetail.data.bookDetail.getAuthor());
        tvPublisher.setText(eagleDetail.data.bookDetail.getPublisher());
        tvIsbn.setText("ISBN: " + eagleDetail.data.bookDetail.getIsbn());

        // These fields are assigned before the fragments below are built, since the create methods
        // read them.
        designUrl = eagleDetail.data.bookDetail.getDesignUrl();
        pptUrl = eagleDetail.data.bookDetail.getPptUrl();
        downloadUrl = eagleDetail.data.bookDetail.getDownloadUrl();
        downloadName = eagleDetail.data.bookDetail.getDownloadName();
        downloadTitle = eagleDetail.data.bookDetail.getDownloadTitle();

        // This order fixes the tab mapping of design at 0, PPT at 1 and sound at 2, which
        // onViewClicked and onPageSelected both assume.
        fragments.add(createDesignFragment(designUrl));
        fragments.add(createPptUrlFragment(pptUrl));
        fragments.add(createSoundFragment(eagleId));
        // getItem returns the fragments built above; FragmentPagerAdapter calls it only for
        // positions that have no fragment in the manager yet.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    public void returnPlayCount(BaseResponse baseResponse) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eagledetail;
    }


    /**
     * All four click handlers in EagleDetailActivity_ViewBinding route here; setCurrentItem fires
     * onPageSelected when the page changes, and that restyles the tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_design:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_ppt:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_sound:
                viewpager.setCurrentItem(2);
                break;
        }
    }
}
