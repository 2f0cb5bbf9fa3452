/*
 * Exercises the eagle course screen. It has one tab fragment per grade, each with month chips over
 * a paged course list, plus a banner pager and a play button on each course. setUp logs in and
 * waits until both grade pages show a course, so every test starts from loaded pages. Courses are
 * found by their visible title and walked up to a row or button id, which keeps the tests
 * independent of list positions. Started activities are seen through the shadow's next started
 * intent, and the banner screen is built from that intent.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import static com.brileto.allingdu_teacher.ui.feature.eagle.Teacher.row;
import static com.brileto.allingdu_teacher.ui.feature.eagle.Teacher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.EagleDetailActivity;
import com.brileto.allingdu_teacher.ui.feature.eagle.fragment.TabFragment;
import com.brileto.allingdu_teacher.ui.html5.eagle.EagleBannerActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Browsing the eagle courses by grade and month, previewing and opening a course. */
@RunWith(RobolectricTestRunner.class)
public class EagleActivityTest {
    /**
     * Built anew for each test in setUp.
     */
    EagleActivity activity;

    @Before
    public void setUp() throws Exception {
        Teacher.login();
        activity = Robolectric.buildActivity(EagleActivity.class).setup().get();
        TestServer.idleUntil(() -> texts(grade(3)).contains("小王子") && texts(grade(4)).contains("西游记"));
    }

    /** The page of one grade. */
    View grade(int grade) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabFragment && f.getArguments().getInt("grade") == grade) return f.getView();
        }
        return null;
    }

    @Test
    public void gradesMonthsAndCoursesComeFromTheServerAndTheBannerOpensItsLink() {
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("三年级", activity.tabLayout.getTabAt(0).getText());
        assertEquals("四年级", activity.tabLayout.getTabAt(1).getText());
        String september = texts(grade(3));
        // September's courses are shown first, so a course of October is absent until its chip is
        // clicked.
        assertTrue(september, september.startsWith("9月|10月|"));
        assertTrue(september.contains("草房子|曹文轩的成长小说|"));
        assertFalse(september.contains("夏洛的网"));

        // row walks up from the 10月 text to the view with id tv_month and clicks it, switching
        // grade 3 to October.
        row(grade(3), "10月", R.id.tv_month).performClick();
        TestServer.idleUntil(() -> texts(grade(3)).contains("夏洛的网"));
        assertFalse(texts(grade(3)).contains("草房子"));
        RecyclerView october = (RecyclerView) grade(3).findViewById(R.id.irecyclerView);
        assertEquals(10 + 4, october.getAdapter().getItemCount()); // a page, and the list's 4 header and footer rows
        // Scrolling far past the end asks for the next page, which adds one course, so the item
        // count goes from 14 to 15.
        october.scrollBy(0, 10000);
        TestServer.idleUntil(() -> october.getAdapter().getItemCount() == 11 + 4);
        assertEquals(11 + 4, october.getAdapter().getItemCount());

        row(grade(4), "10月", R.id.tv_month).performClick();
        // Grade 4 has no October courses, so its empty view is shown.
        TestServer.idleUntil(() -> grade(4).findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, grade(4).findViewById(R.id.rl_empty).getVisibility());

        ((ViewGroup) activity.mRollPagerView.getViewPager()).getChildAt(0).performClick();
        // Clicking the banner's first pager child starts the banner page with the item's link as
        // linkUrl.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(EagleBannerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/eagle/about.html", web.getStringExtra("linkUrl"));
        EagleBannerActivity page = Robolectric.buildActivity(EagleBannerActivity.class, web).setup().get();
        // The WebView is found by type under rl_container, so it needs no id of its own.
        WebView view = find(page.findViewById(R.id.rl_container), WebView.class);
        assertEquals("http://127.0.0.1/eagle/about.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void playButtonPlaysTheCoursesVoiceAndStopsIt() {
        // Registers the course's voice address with the shadowed media player before the click.
        Teacher.playable("http://127.0.0.1/eagle/cfz.mp3");
        View play = row(grade(3), "草房子", R.id.ll_layout).findViewById(R.id.iv_play);
        play.performClick();
        TestServer.idleUntil(() -> MediaPlayUtil.getInstance().isPlaying());
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        // The button's selected state follows playback, and each check looks the row up again by
        // course title.
        assertTrue(row(grade(3), "草房子", R.id.ll_layout).findViewById(R.id.iv_play).isSelected());

        // A second click on the same button stops playback and clears the selection.
        row(grade(3), "草房子", R.id.ll_layout).findViewById(R.id.iv_play).performClick();
        TestServer.idleUntil(() -> !MediaPlayUtil.getInstance().isPlaying());
        assertFalse(MediaPlayUtil.getInstance().isPlaying());
        assertFalse(row(grade(3), "草房子", R.id.ll_layout).findViewById(R.id.iv_play).isSelected());
    }

    @Test
    public void aSignedCourseOpensItsDetailAndAnUnsignedOneOnlyShowsTheNotice() {
        // The grade 3 course is open to the school, so clicking its row starts the detail with
        // eagleId 1.
        row(grade(3), "草房子", R.id.ll_layout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EagleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("eagleId", -1));

        row(grade(4), "西游记", R.id.ll_layout).performClick();
        // The grade 4 course is not open, so nothing is started and a notice dialog is shown
        // instead; dialog_sure closes it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的学校尚未开通该年级的雄鹰讲堂，请联系客服开通", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.dialog_sure).performClick();
        assertFalse(notice.isShowing());
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * there is none; unlike Teacher's text search it ignores visibility.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
