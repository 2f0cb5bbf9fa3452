/*
 * Exercises MainActivity_new: switching tabs, recreating the activity, and the home page's
 * banners, ticker, hot books, class picker, reading guide audio and e-book download, plus the
 * school magazine, the first-run guide and agreement, the profile tab and the home-school class
 * list. Start.main opens the screen as a signed-in teacher, and openHome waits until the first
 * home data has arrived. The helpers read widgets from main, and tab switches by checking a radio
 * button and draining the main looper. Data is changed directly in Store between steps to make the
 * screen reload or show different content.
 */
package com.brileto.allingdu_teacher.ui.newversion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.ui.feature.classmanager.ClassManagerActivity;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;
import com.brileto.allingdu_teacher.ui.feature.mine.prize.PrizeActivity;
import com.brileto.allingdu_teacher.ui.html5.ActivityNewActivity;
import com.brileto.allingdu_teacher.ui.html5.schoolmagazine.SchoolMagazineActivity;
import com.brileto.allingdu_teacher.ui.newversion.fragment.homepage.HomePageFragment;
import com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool.HomeSchoolFragment;
import com.brileto.allingdu_teacher.ui.newversion.fragment.mine.MineFragment;
import com.brileto.allingdu_teacher.ui.workmanage.activity.UserAgreementActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.UserGuideWindow;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;
import com.jude.rollviewpager.RollPagerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import stubserver.Store;

/** The main screen, its tabs and the home page against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    /**
     * Set by openHome, and replaced by tests that recreate or reopen the screen.
     */
    MainActivity_new main;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        // Marks the first run as already done, so the guide and agreement stay away except in the
        // test that clears this flag.
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "FIRST_ENTER", true);
    }

    @After
    public void tearDown() {
        // Drains whatever is still queued on the main looper so it runs before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openHome() {
        main = Start.main("teacher1", "123456");
        // Waits on three separately loaded parts: the reading star text, the hot book rows and the
        // ticker.
        TestServer.idleUntil(() -> text(R.id.tv_star1).length() > 0 && rows(R.id.recyclerView) > 0 && flipper().getChildCount() > 0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int rows(int id) {
        RecyclerView.Adapter a = ((RecyclerView) main.findViewById(id)).getAdapter();
        // Gives 0 when the list has no adapter yet, so waits can poll before data arrives.
        return a == null ? 0 : a.getItemCount();
    }

    private ViewFlipper flipper() {
        return (ViewFlipper) main.findViewById(R.id.viewFlipper);
    }

    private Fragment shownTab() {
        // The first fragment that is added, not hidden and has a view; null if none qualifies.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    private void tab(int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        // Idling lets the fragment transaction started by the radio change complete before the
        // caller inspects fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchBetweenHomeHomeSchoolAndMine() {
        openHome();
        assertTrue(shownTab() instanceof HomePageFragment);
        tab(R.id.rb_school);
        assertTrue(shownTab() instanceof HomeSchoolFragment);
        tab(R.id.rb_mine);
        assertTrue(shownTab() instanceof MineFragment);
        tab(R.id.rb_home);
        assertTrue(shownTab() instanceof HomePageFragment);
    }

    @Test
    public void aRecreatedMainScreenShowsOneHomePage() {
        openHome();
        // The screen is recreated from the same Intent; if recreation added a second home page
        // fragment, homes would be 2.
        ActivityController<MainActivity_new> again = Robolectric.buildActivity(MainActivity_new.class, main.getIntent()).setup();
        main = again.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) homes++;
        }
        assertEquals(1, homes);
        assertTrue(shownTab() instanceof HomePageFragment);
    }

    @Test
    public void homeShowsBannersTickerHotBooksAndTheClassFeedAndRefreshes() {
        openHome();
        assertEquals("三年级一班", text(R.id.tv_class));
        RollPagerView banners = (RollPagerView) main.findViewById(R.id.roll_activity);
        // The banner adapter reports 300 here and 400 once a single banner is added, so each
        // banner adds 100 pages.
        assertEquals(300, banners.getViewPager().getAdapter().getCount());
        assertEquals(2, flipper().getChildCount());
        assertEquals("王老师兑换了一本《小王子》", ((TextView) flipper().getChildAt(0)).getText().toString());
        assertEquals(2, rows(R.id.recyclerView));
        assertEquals("本周阅读之星：张小明", text(R.id.tv_star1));
        assertEquals(1, rows(R.id.rv_teachertask));
        // Class 101 hides the new products list and the third ranking heading; for class 102 the
        // product list has one row.
        assertEquals(View.GONE, main.findViewById(R.id.rv_systemnewproducts).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_list_03).getVisibility());

        JsonObject banner = new JsonObject();
        banner.addProperty("imgUrl", "banner/new.png");
        Store.list("banners").add(banner);
        // Pulling the refresh layout refetches the banners, now including the one just added.
        Ui.pullDown(main.findViewById(R.id.refreshLayout));
        TestServer.idleUntil(() -> banners.getViewPager().getAdapter().getCount() == 400);
        assertEquals(400, banners.getViewPager().getAdapter().getCount());
    }

    @Test
    public void pickingAnotherClassStoresItAndReloadsTheFeed() {
        openHome();
        Start.click(main.findViewById(R.id.ll_class));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        assertEquals(2, list.getAdapter().getCount());
        // The popup marks the current class, at position 0, as selected.
        assertTrue(((RadioButton) list.getAdapter().getView(0, null, list).findViewById(R.id.ra_select)).isChecked());
        // Choosing position 1 closes the popup, stores class id 102, and reloads the feed for that
        // class.
        list.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("102", SPUtils.getSharedStringData(main, "CLASS_ID"));
        assertEquals("三年级二班", text(R.id.tv_class));
        TestServer.idleUntil(() -> text(R.id.tv_star1).equals("本周阅读之星：陈小刚"));
        assertEquals("本周阅读之星：陈小刚", text(R.id.tv_star1));
        assertEquals(1, rows(R.id.rv_systemnewproducts));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bangdan).getVisibility());

        // Switching away and back must keep the chosen class rather than returning to the one
        // first loaded.
        tab(R.id.rb_school);
        tab(R.id.rb_mine);
        tab(R.id.rb_home);
        TestServer.idleUntil(() -> text(R.id.tv_star1).length() > 0);
        assertEquals("三年级二班", text(R.id.tv_class));
        assertEquals("102", SPUtils.getSharedStringData(main, "CLASS_ID"));
        assertEquals("本周阅读之星：陈小刚", text(R.id.tv_star1));
    }

    @Test
    public void bannersOpenTheirPageOrThePrizeCentre() {
        openHome();
        RollPagerView banners = (RollPagerView) main.findViewById(R.id.roll_activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The first banner opens ActivityNewActivity with its page in the bannerUrl extra.
        banners.getViewPager().getChildAt(0).performClick();
        Intent page = Start.next(main, ActivityNewActivity.class);
        assertEquals("https://reading.example/activity/reading-month", page.getStringExtra("bannerUrl"));
        ActivityNewActivity web = Robolectric.buildActivity(ActivityNewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("bannerUrl"), shadowOf(webView(web)).getLastLoadedUrl());

        // At item 151 the banner leads to PrizeActivity, and at item 152 a click starts nothing.
        banners.getViewPager().setCurrentItem(151, false);
        banners.getViewPager().getChildAt(0).performClick();
        Start.next(main, PrizeActivity.class);
        banners.getViewPager().setCurrentItem(152, false);
        banners.getViewPager().getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The page AgentWeb put into ll_container. */
    static WebView webView(android.app.Activity a) {
        // Takes the first child of ll_container and then its first child; the cast fails if the
        // page view is not there.
        return (WebView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_container)).getChildAt(0)).getChildAt(0);
    }

    private View hotBook(int position, int id) {
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Scrolling and draining the looper first makes sure a holder is bound for the position,
        // since findViewHolderForAdapterPosition finds only bound rows.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void guideReadingPlaysStopsAndStopsWhenTheHomePagePauses() {
        openHome();
        for (String url : new String[]{"https://media.example/guide/b1.mp3", "https://media.example/guide/b2.mp3"}) {
            // Registers a 60000 ms track for each guide URL so the shadow media player can prepare
            // and play them.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        hotBook(0, R.id.iv_daodu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        // A second click on the same book stops it.
        hotBook(0, R.id.iv_daodu).performClick();
        assertFalse(MediaPlayUtil.getInstance().isPlaying());

        hotBook(1, R.id.iv_daodu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        // Pausing the activity stops whatever guide audio is playing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertFalse(MediaPlayUtil.getInstance().isPlaying());
    }

    @Test
    public void anEBookIsDownloadedFromTheServerThenOpened() {
        openHome();
        // The second book's read button is disabled.
        assertFalse(hotBook(1, R.id.iv_read).isEnabled());
        File book = new File(Environment.getExternalStorageDirectory(), "xiaowangzi.epub");
        // Deleting first means the file can only exist after this test's download.
        book.delete();
        hotBook(0, R.id.iv_read).performClick();
        TestServer.idleUntil(book::exists);
        assertTrue(book.length() > 0);
        // Clearing the log makes the first FolioReader entry the one from the second click, which
        // opens the downloaded file by its path.
        ShadowLog.clear();
        hotBook(0, R.id.iv_read).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("FolioReader").get(0).msg.endsWith(book.getPath()));
    }

    @Test
    public void schoolMagazineOpensWithTheServersShareTextAndShares() {
        openHome();
        Start.click(main.findViewById(R.id.rl_school_magazine));
        Intent i = Start.next(main, SchoolMagazineActivity.class);
        // The magazine link and title come from the server and travel as Intent extras.
        assertEquals("https://reading.example/magazine/shiyan/12", i.getStringExtra("shareUrl"));
        assertEquals("实验小学校刊", i.getStringExtra("shareTitle"));
        SchoolMagazineActivity magazine = Robolectric.buildActivity(SchoolMagazineActivity.class, i).setup().get();
        assertEquals(i.getStringExtra("shareUrl"), shadowOf(webView(magazine)).getLastLoadedUrl());
        magazine.findViewById(R.id.tv_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstRunShowsTheGuideAndTheAgreementOnce() {
        // With FIRST_ENTER false the screen shows the user guide and the agreement dialog.
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "FIRST_ENTER", false);
        openHome();
        // The guide appears after a delay, so the clock is moved forward 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide instanceof UserGuideWindow && guide.isShowing());
        View agree = main.getSupportFragmentManager().findFragmentByTag("DefaultDialog").getView();
        agree.findViewById(R.id.tv_agreement).performClick();
        Start.next(main, UserAgreementActivity.class);
        agree.findViewById(R.id.bt_agree).performClick();
        guide.getContentView().findViewById(R.id.bt_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing clears showAgree, and closing the guide sets FIRST_ENTER, so the next open
        // shows neither.
        assertFalse(SPUtils.getSharedBooleanData(main, AppConstant.showAgree));
        assertTrue(SPUtils.getSharedBooleanData(main, "FIRST_ENTER"));

        openHome();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The latest popup is still the old guide, meaning no new guide was shown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == guide);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DefaultDialog"));
    }

    @Test
    public void mineShowsTheSummaryAndReloadsAfterAGift() {
        openHome();
        // The number of user/userInfo answers before the tab opens, so the wait below counts only
        // answers caused by opening it.
        int asked = TestServer.answers("user/userInfo");
        tab(R.id.rb_mine);
        // Opening the tab loads the profile twice, from initView and onResume: both answers are in before the server changes.
        TestServer.idleUntilHandled(() -> TestServer.answers("user/userInfo") >= asked + 2);
        assertEquals("王老师", text(R.id.tv_userName));
        assertEquals("我的爱豆:120", text(R.id.tv_aidouNum));
        assertEquals("我的班级:2", text(R.id.tv_myClass));
        assertEquals(120, SPUtils.getSharedIntData(main, "aidounum"));
        // Lowering the stored aidou and then posting refresh_gift makes the tab refetch; both the
        // text and the saved aidounum follow the new value of 100.
        Store.find("teachers", "userName", "teacher1").addProperty("aidou", "100");
        RxBus.getInstance().post("refresh_gift", true);
        TestServer.idleUntil(() -> text(R.id.tv_aidouNum).equals("我的爱豆:100"));
        assertEquals(100, SPUtils.getSharedIntData(main, "aidounum"));
    }

    @Test
    public void homeSchoolListsClassesWithParentsOrShowsEmpty() {
        // Adds nine classes, 111 to 119, to teacher1, giving 11 classes in all.
        for (int i = 1; i <= 9; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("classId", String.valueOf(110 + i));
            c.addProperty("className", "四年级" + i + "班");
            c.addProperty("teacher", "teacher1");
            Store.list("classes").add(c);
        }
        openHome();
        tab(R.id.rb_school);
        // More than 4 rows means at least one class has arrived, since 4 rows are shown beyond the
        // classes.
        TestServer.idleUntil(() -> rows(R.id.irecyclerView) > 4);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.irecyclerView);
        // A next page that fails is asked for again on the next scroll.
        TestServer.failing("homeSchool/classList", () -> rv.scrollBy(0, 100000));
        // Scrolling to the top and back down asks for the failed page again, and the list then
        // holds all 11 classes plus 4 rows.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        TestServer.idleUntil(() -> rows(R.id.irecyclerView) == 11 + 4);
        assertEquals(11 + 4, rows(R.id.irecyclerView));
        rv.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("家长: 1人", ((TextView) row.findViewById(R.id.tv_parentNum)).getText().toString());
        row.findViewById(R.id.rl_class).performClick();
        // The row at position 2 holds class 101, with one parent.
        assertEquals(101, Start.next(main, ClassManagerActivity.class).getIntExtra("classId", 0));
        // Back from the class: page 1 again, with no class listed twice.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestServer.idleUntil(() -> rows(R.id.irecyclerView) != 11 + 4);
        // After the resume only page 1 is shown again: 10 classes plus 4 rows, so a page holds ten
        // classes.
        assertEquals(10 + 4, rows(R.id.irecyclerView));

        // With every class of teacher1 removed, a fresh screen must show the empty view on the
        // home-school tab.
        for (JsonObject c : Store.where("classes", "teacher", "teacher1")) Store.list("classes").remove(c);
        main = Start.main("teacher1", "123456");
        tab(R.id.rb_school);
        TestServer.idleUntil(() -> main.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_empty).getVisibility());
    }
}
