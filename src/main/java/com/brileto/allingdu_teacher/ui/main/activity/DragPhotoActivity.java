/*
 * Pages through image paths in a ViewPager, one Glide-loaded ImageView per page, with an "n/total"
 * counter kept in step. Tapping a picture closes the screen with no transition animation.
 */
package com.brileto.allingdu_teacher.ui.main.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.allingdu_teacher.R;

import java.util.List;

/**
 * Full-screen pictures. Extras: Serializable "urls" (List of image paths), int "position" (the
 * picture shown first), and the tapped thumbnail's bounds (left, top, width, height). Swipe to page,
 * tap to close.
 */
public class DragPhotoActivity extends BaseActivity {
    ViewPager viewPager;
    TextView tvIndex;
    List<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drag_photo;
    }

    @Override
    public void initPresenter() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        // Every page and the counter read this list, so the "urls" extra must hold a List of
        // strings.
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so an
                // identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is made per page and removed again in destroyItem, so only the
                // pages the pager keeps hold images.
                ImageView image = new ImageView(mContext);
                Glide.with(mContext).load(url(urls.get(position))).placeholder(R.drawable.book_pic).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based: page 2 of 5 items shows "3/5".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        // When position is 0 the pager is already on that page and reports no selection, so the
        // counter is set here too.
        tvIndex.setText((position + 1) + "/" + urls.size());
    }

    /** Paths from the server are relative to the static host, as in the rows that list them. */
    static String url(String path) {
        // A path such as "img/a.jpg" gets the static host prefixed. One starting with "http",
        // which also covers "https", is used unchanged.
        return path.startsWith("http") ? path : "https://static.example/" + path;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish(), so every close through finish() skips the exit
        // animation.
        overridePendingTransition(0, 0);
    }
}
