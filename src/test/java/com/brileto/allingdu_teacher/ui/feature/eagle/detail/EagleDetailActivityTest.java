/*
 * Tests the eagle course detail screen for course 1. Its pager holds a design page and a PPT page
 * as fragments 0 and 1, plus an audio list reached through tv_sound. setUp logs in and waits for
 * both page fragments. The tests then check how each document is handed to a WebView, sharing
 * through the download button, and the audio list with its player. Play counts are read straight
 * from the server's store, so the tests can check that playing and skipping audio reaches the
 * server. The last test builds course 2, which has none of these, and expects placeholders.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail;

import static com.brileto.allingdu_teacher.ui.feature.eagle.Teacher.row;
import static com.brileto.allingdu_teacher.ui.feature.eagle.Teacher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.music.eagle.EagleAudioPlayer;
import com.brileto.allingdu_teacher.ui.feature.eagle.PlayActivity;
import com.brileto.allingdu_teacher.ui.feature.eagle.Teacher;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubserver.Store;

/** A course's detail: its book, design and PPT pages, sharing, and playing its audio. */
@RunWith(RobolectricTestRunner.class)
public class EagleDetailActivityTest {
    /**
     * Replaced in the last test by a screen for course 2.
     */
    EagleDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        Teacher.login();
        activity = Robolectric.buildActivity(EagleDetailActivity.class, new Intent().putExtra("eagleId", 1)).setup().get();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() >= 2);
    }

    /**
     * page indexes the fragment list: 0 holds the design document and 1 the PPT.
     */
    WebView web(int page) {
        return (WebView) activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.webView);
    }

    @Test
    public void showsTheBookAndItsDesignAndPptThroughTheViewers() {
        assertEquals("草房子", ((TextView) activity.findViewById(R.id.tv_bookName)).getText().toString());
        assertEquals("曹文轩", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("ISBN: 9787020049295", ((TextView) activity.findViewById(R.id.tv_isbn)).getText().toString());
        // The design document is loaded through an online document viewer, with its address as the
        // src parameter.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=http://127.0.0.1/eagle/cfz.doc",
                shadowOf(web(0)).getLastLoadedUrl());
        // The PDF goes to the local viewer page with its address as the Base64 of its UTF-8 bytes
        // in the file parameter.
        String file = Base64.getEncoder().encodeToString("http://127.0.0.1/eagle/cfz.pdf".getBytes(StandardCharsets.UTF_8));
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + file, shadowOf(web(1)).getLastLoadedUrl());
    }

    @Test
    public void downloadSharesTheCourseLinkThroughTheShareWindow() {
        // The download button on the design page opens the share window.
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.bt_download).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.iv_wechat).performClick();
        // Success is reported by a toast once the share completes, hence the wait on the toast
        // text.
        TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowPlaysItsAudioAndThePlayerMovesThroughTheListCountingEachPlay() {
        // Both audio addresses are registered with the shadowed player so that the player can
        // prepare either one.
        Teacher.playable("http://127.0.0.1/eagle/cfz1.mp3", "http://127.0.0.1/eagle/cfz2.mp3");
        activity.findViewById(R.id.tv_sound).performClick();
        View pager = activity.findViewById(R.id.vp_detail);
        // pager was read before the audio page may exist; the condition looks vp_detail up again,
        // so it waits for the list itself.
        TestServer.idleUntil(() -> pager != null && texts(activity.findViewById(R.id.vp_detail)).contains("第一讲 秃鹤"));
        View list = activity.findViewById(R.id.vp_detail);
        WebView intro = (WebView) list.findViewById(R.id.webView);
        // The course introduction reaches its WebView as data with a base URL, not as a loaded
        // URL.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("油麻地小学的六年时光"));

        row(list, "第一讲 秃鹤", R.id.ll_layout).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // Audio indexes start at 1: the first row sends index 1, which views maps to videos[0].
        assertEquals(1, play.getIntExtra("index", 0));
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        // Opening the player must record the play on the server, bringing the count to 13, and the
        // list row must show that count after the date.
        TestServer.idleUntil(() -> views(1) == 13 && texts(list).contains("第一讲 秃鹤|2018-09-03|13|"));
        assertTrue(EagleAudioPlayer.get().isPlaying());
        assertEquals("第一讲 秃鹤", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());

        player.findViewById(R.id.iv_next).performClick();
        // Moving to the second audio records its play; the first audio's count stays 13, so only
        // the audio played is counted.
        TestServer.idleUntil(() -> views(2) == 8);
        assertEquals("第二讲 纸月", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(13, views(1));
        player.findViewById(R.id.iv_next).performClick();
        // At the last of the two audios, next refuses with a toast instead of wrapping round.
        assertEquals("没有下一首了", ShadowToast.getTextOfLatestToast());

        // The same button toggles playback, so one click pauses the playing audio.
        player.findViewById(R.id.iv_play_pause).performClick();
        assertFalse(EagleAudioPlayer.get().isPlaying());
    }

    @Test
    public void aCourseWithoutDesignPptOrAudioShowsThePlaceholders() {
        // Built in place of the setUp screen, for course 2.
        activity = Robolectric.buildActivity(EagleDetailActivity.class, new Intent().putExtra("eagleId", 2)).setup().get();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() >= 2);
        for (int page = 0; page < 2; page++) {
            View v = activity.getSupportFragmentManager().getFragments().get(page).getView();
            assertEquals(View.VISIBLE, v.findViewById(R.id.rl_empty).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.webView).getVisibility());
        }
        activity.findViewById(R.id.tv_sound).performClick();
        // rl_empty sits next to the audio recyclerView, so it is reached through that view's
        // parent.
        TestServer.idleUntil(() -> activity.findViewById(R.id.recyclerView) != null
                && ((View) activity.findViewById(R.id.recyclerView).getParent()).findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        View list = (View) activity.findViewById(R.id.recyclerView).getParent();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView).getVisibility());
    }

    /** The play count the server holds for course 1's audio with this index. */
    static int views(int index) {
        // Store.find gives course 1's record; videos is counted from 0, hence index - 1.
        JsonObject course = Store.find("eagleCourses", "eagleId", "1");
        return course.getAsJsonArray("videos").get(index - 1).getAsJsonObject().get("viewCount").getAsInt();
    }
}
