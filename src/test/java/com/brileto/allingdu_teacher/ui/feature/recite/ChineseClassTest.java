/*
 * Tests the classics recital screens: the course list activity with two tabs, an album opened from
 * a row, and the player opened from a chapter. setUp logs in through Teacher and waits until both
 * ChineseClassFragment lists show a known title, so each test starts with loaded lists. The list
 * test pages the first tab, makes one page request fail through TestServer.failing and checks that
 * a later scroll asks again. The album test follows Intents from list to album to player, checks
 * playback through StarrySky and the chapter's view count in the Store, and records a share.
 */
package com.brileto.allingdu_teacher.ui.feature.recite;

import static com.brileto.allingdu_teacher.ui.feature.eagle.Teacher.row;
import static com.brileto.allingdu_teacher.ui.feature.eagle.Teacher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.eagle.Teacher;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.AlbumActivity;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.ChineseClassActivity;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.play.PlayingDetailActivity;
import com.brileto.allingdu_teacher.ui.feature.recite.fragment.ChineseClassFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzx.starrysky.StarrySky;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Classics recital: the course lists, an album, and playing and sharing a chapter. */
@RunWith(RobolectricTestRunner.class)
public class ChineseClassTest {
    ChineseClassActivity activity;

    @Before
    public void setUp() throws Exception {
        Teacher.login();
        activity = Robolectric.buildActivity(ChineseClassActivity.class).setup().get();
        // Waits for a known title in each tab's list before any test runs.
        TestServer.idleUntil(() -> texts(list(0)).contains("静夜思") && texts(list(1)).contains("论语吟诵"));
    }

    /**
     * Returns the RecyclerView of the ChineseClassFragment with that READ_TYPE, or null when there
     * is none.
     */
    RecyclerView list(int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChineseClassFragment && f.getArguments().getInt("READ_TYPE") == type) {
                return (RecyclerView) f.getView().findViewById(R.id.irecyclerView);
            }
        }
        return null;
    }

    @Test
    public void freeAudioAndChantCoursesLoadAndTheNextPageIsAppended() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals("免费音频", tabs.getTabAt(0).getText());
        assertEquals("吟诵课程", tabs.getTabAt(1).getText());
        // 4 rows of the wrapping list are its header and footer parts.
        assertEquals(10, list(0).getAdapter().getItemCount() - 4);
        assertEquals(2, list(1).getAdapter().getItemCount() - 4);
        assertFalse(texts(list(1)).contains("静夜思"));

        // A next page that fails is asked for again on the next scroll.
        TestServer.failing("sinology/sinologyList", () -> list(0).scrollBy(0, 10000));
        // The count stays at 10 because the failed page appended nothing.
        assertEquals(10, list(0).getAdapter().getItemCount() - 4);
        // Scrolling back up and down again triggers the next-page request once more, which now
        // succeeds and adds one item.
        list(0).scrollBy(0, -10000);
        list(0).scrollBy(0, 10000);
        TestServer.idleUntil(() -> list(0).getAdapter().getItemCount() - 4 == 11);
        assertEquals(11, list(0).getAdapter().getItemCount() - 4);
        // A further scroll loads past that; texts ends each field with a bar, so 清明| matches a
        // field whose text is exactly that title.
        list(0).scrollBy(0, 10000);
        TestServer.idleUntil(() -> texts(list(0)).contains("清明"));
        assertTrue(texts(list(0)).contains("清明|"));
    }

    @Test
    public void anAlbumShowsItsIntroductionAndChaptersAndAChapterPlaysAndShares() {
        // Registers the three chapter audio URLs with Teacher.playable before the player tries to
        // start them.
        Teacher.playable("http://127.0.0.1/sinology/1/1.mp3", "http://127.0.0.1/sinology/1/2.mp3", "http://127.0.0.1/sinology/1/3.mp3");
        row(list(0), "静夜思", R.id.ll).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), open.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
        assertEquals("主播: 徐老师", text(album, R.id.tv_content));
        assertEquals("播放: 3", text(album, R.id.tv_num));
        View pager = album.findViewById(R.id.viewpager);
        TestServer.idleUntil(() -> texts(pager).contains("第3章"));
        // Each chapter row flattens into title, date, a number and duration.
        assertTrue(texts(pager).contains("第1章|2018-10-01|0|01:00|"));
        assertTrue(texts(pager).contains("静夜思的吟诵。|"));

        row(pager, "第1章", R.id.ll_layout).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(PlayingDetailActivity.class.getName(), play.getComponent().getClassName());
        PlayingDetailActivity player = Robolectric.buildActivity(PlayingDetailActivity.class, play).setup().get();
        // Opening a chapter starts playback and raises chapter 101's view count to 1 in the Store.
        TestServer.idleUntil(() -> StarrySky.with().isPlaying() && views(101) == 1);
        assertEquals("第1章", text(player, R.id.song_name));
        assertEquals("01:00", text(player, R.id.total_time));

        player.findViewById(R.id.btn_pre).performClick();
        // The first chapter has no previous one, so that button only raises a toast.
        assertEquals("没有上一首了", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the binding takes one tap per turn of the looper
        player.findViewById(R.id.btn_next).performClick();
        TestServer.idleUntil(() -> "第2章".equals(text(player, R.id.song_name)));
        assertEquals("第2章", text(player, R.id.song_name));
        // Play/pause stops playback at once, without waiting on the looper.
        player.findViewById(R.id.btn_play_pause).performClick();
        assertFalse(StarrySky.with().isPlaying());
        shadowOf(Looper.getMainLooper()).idle();

        player.findViewById(R.id.iv_share).performClick();
        // Sharing goes through the popup's WeChat button, and the stored share is titled 第1章 even
        // though 第2章 is now playing.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_wechat).performClick();
        TestServer.idleUntil(() -> Store.list("shares").size() == 1);
        JsonObject share = Store.list("shares").get(0).getAsJsonObject();
        assertEquals("第1章", share.get("shareTitle").getAsString());
        assertEquals("中华吟诵", share.get("shareSource").getAsString());
        assertEquals("teacher1", share.get("teacher").getAsString());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The views the server holds for one chapter. */
    static int views(int chapterId) {
        for (JsonElement a : Store.list("sinologies")) {
            for (JsonElement c : a.getAsJsonObject().getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("chapterId").getAsInt() == chapterId) return c.getAsJsonObject().get("viewCount").getAsInt();
            }
        }
        return -1;
    }
}
