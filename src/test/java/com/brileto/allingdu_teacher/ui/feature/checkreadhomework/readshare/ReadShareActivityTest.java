/*
 * Exercises the reading-share screen, reached from list mode 3's second row. The tests cover
 * liking, recommending, sharing and pinning a note, and commenting on it. They also cover opening
 * a note's pictures and its grading screen, playing its voice clip, and the full-screen photo
 * pager. setUp logs in, builds the screen and waits for two app rows, and tearDown destroys it.
 * Steps check both the row's views and the note's Store record, which note() finds by content id.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.Reading;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review.ReviewActivity;
import com.brileto.allingdu_teacher.ui.feature.showphoto.ImageShowActivity;
import com.brileto.allingdu_teacher.ui.main.activity.DragPhotoActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ReadShareActivityTest {
    ActivityController<ReadShareActivity> controller;
    ReadShareActivity a;
    IRecyclerView list;

    @Before
    public void setUp() throws Exception {
        Reading.login();
        // Row 1 starts as the note with content id 1, the one note(1) reads; pinning later moves
        // it to row 0.
        controller = Robolectric.buildActivity(ReadShareActivity.class, Reading.fromList(3, 1)).setup();
        a = controller.get();
        list = a.findViewById(R.id.irc_readshare);
        TestServer.idleUntil(() -> Reading.rows(list).size() == 2);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the server's record for a note, passing the id as text to match how Store.find
     * takes its value.
     */
    private JsonObject note(int id) {
        return Store.find("readShares", "shareContentId", String.valueOf(id));
    }

    @Test
    public void likesRecommendsPinsAndSharesANote() {
        View first = Reading.rows(list).get(1);
        assertEquals("读《小王子》有感", text(first, R.id.tv_title));
        first.findViewById(R.id.rl_zan_layout).performClick();
        // The like count goes from 1 to 2 once the server replies, and the teacher's name is added
        // to the note's supporters.
        TestServer.idleUntil(() -> text(first, R.id.tv_zan_count).equals("2"));
        assertTrue(note(1).getAsJsonArray("supporters").toString().contains("王老师"));

        first.findViewById(R.id.ll_recommend).performClick();
        TestServer.idleUntil(() -> first.findViewById(R.id.tv_recommend_already).getVisibility() == View.VISIBLE);
        assertEquals("1", note(1).get("isRecommend").getAsString());

        first.findViewById(R.id.tv_share).performClick();
        // Runs queued main-thread work, so the share popup is showing before it is fetched as the
        // latest popup.
        Reading.idle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_qq).performClick();
        TestServer.idleUntil(() -> Store.list("shares").size() > 0);
        assertEquals("笔记详情", Store.list("shares").get(0).getAsJsonObject().get("shareSource").getAsString());

        // ll_setup pins the note. After the reply the list reloads with this note at row 0 and a
        // toast confirms the pin.
        first.findViewById(R.id.ll_setup).performClick();
        TestServer.idleUntil(() -> text(Reading.rows(list).get(0), R.id.tv_title).equals("读《小王子》有感"));
        assertEquals("1", note(1).get("isTop").getAsString());
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsOnANoteButNotWithNothing() {
        // Sending with an empty box shows a toast at once. The idle afterwards flushes queued
        // work, including click debouncing, so the next tap is taken.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("评论不能为空!", ShadowToast.getTextOfLatestToast());
        Reading.idle();

        View first = Reading.rows(list).get(1);
        // The reply icon aims the comment box at this note; idling lets that take effect before
        // the text is typed.
        first.findViewById(R.id.iv_reply).performClick();
        Reading.idle();
        ((TextView) a.findViewById(R.id.et_message)).setText("说得对");
        a.findViewById(R.id.tv_send).performClick();
        LinearLayout comments = first.findViewById(R.id.ll_comment_container);
        // The note's comment container grows from one child to two, and the new comment is at
        // index 1 of the stored comments.
        TestServer.idleUntil(() -> comments.getChildCount() == 2);
        assertEquals("说得对", note(1).getAsJsonArray("comments").get(1).getAsJsonObject().get("commentContent").getAsString());
    }

    @Test
    public void opensANotesPicturesAndItsGrading() {
        View first = Reading.rows(list).get(1);
        RecyclerView pictures = first.findViewById(R.id.v_recycler);
        // The picture at index 1 opens the viewer at 2/2, since the label is 1-based.
        pictures.getChildAt(1).performClick();
        Intent show = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_index));

        // Row 0's note is already graded, so its grading button only shows a toast. The idle
        // clears debouncing before row 1's button is tapped.
        Reading.rows(list).get(0).findViewById(R.id.ll_reply).performClick();
        assertEquals("已点评", ShadowToast.getTextOfLatestToast());
        Reading.idle();
        first.findViewById(R.id.ll_reply).performClick();
        Intent review = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());

        ReviewActivity r = Robolectric.buildActivity(ReviewActivity.class, review).setup().get();
        // Submit stays disabled until a level is picked. Tapping ll_01 enables it, and the saved
        // level ends up as 4.
        assertFalse(r.findViewById(R.id.bt_submit).isEnabled());
        r.findViewById(R.id.ll_01).performClick();
        Reading.idle();
        assertTrue(r.findViewById(R.id.bt_submit).isEnabled());
        // The checkbox marks the note as recommended, which is stored as 1.
        r.findViewById(R.id.checkbox).performClick();
        Reading.idle();
        ((TextView) r.findViewById(R.id.et_read)).setText("读得很用心");
        // The counter shows the typed length over a 500 limit, so the 5 characters give 5/500.
        assertEquals("5/500", text(r.getWindow().getDecorView(), R.id.tv_count));
        r.findViewById(R.id.bt_submit).performClick();
        // Waits until the grading screen finishes before the store is read.
        TestServer.idleUntil(r::isFinishing);
        assertEquals("4", note(1).get("level").getAsString());
        assertEquals("1", note(1).get("isRecommend").getAsString());
        assertEquals("读得很用心", note(1).get("teacherComment").getAsString());

        // After grading, the list refreshes, and row 1's teacher-comment block becomes visible
        // with the typed text.
        TestServer.idleUntil(() -> Reading.rows(list).get(1).findViewById(R.id.ll_teacherComment).getVisibility() == View.VISIBLE);
        assertEquals("读得很用心", text(Reading.rows(list).get(1), R.id.tv_teacher_comment));
    }

    @Test
    public void playsANotesVoiceAndStopsOnASecondTap() {
        View first = Reading.rows(list).get(1);
        View icon = first.findViewById(R.id.iv_voice_image), anim = first.findViewById(R.id.iv_voice_image_anim);
        // Registers a 3000 ms clip with no preparation delay for the note's voice source, so
        // ShadowMediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Uri.parse("https://student-app.example/voice/1.mp3")),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        first.findViewById(R.id.voice_layout).performClick();
        Reading.idle();
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        assertEquals(View.VISIBLE, anim.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());
        // Advancing the main looper by 3 s plays the clip to its end. Completion stops playback
        // and swaps the animation back to the still icon.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(MediaPlayUtil.getInstance().isPlaying());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, anim.getVisibility());

        first.findViewById(R.id.voice_layout).performClick();
        Reading.idle();
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        // A second tap while the clip is playing stops it at once, without any idling.
        first.findViewById(R.id.voice_layout).performClick();
        assertFalse(MediaPlayUtil.getInstance().isPlaying());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void gradingScreenOpensANotesPicturesFullScreen() {
        Reading.rows(list).get(1).findViewById(R.id.ll_reply).performClick();
        // Row 1's grading button opens ReviewActivity, which is built from the intent the list
        // screen started.
        ReviewActivity r = Robolectric.buildActivity(ReviewActivity.class, Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        // iv_middle opens the pictures full screen at the tapped picture, the second of two.
        r.findViewById(R.id.iv_middle).performClick();
        Intent big = Shadows.shadowOf(r).getNextStartedActivity();
        assertEquals(DragPhotoActivity.class.getName(), big.getComponent().getClassName());
        DragPhotoActivity photos = Robolectric.buildActivity(DragPhotoActivity.class, big).setup().get();
        View screen = photos.getWindow().getDecorView();
        assertEquals("2/2", text(screen, R.id.tv_index));
        ViewPager pager = photos.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Moving the pager to item 0 updates the index label to 1/2.
        pager.setCurrentItem(0);
        assertEquals("1/2", text(screen, R.id.tv_index));
        // Tapping the shown page finishes the photo screen.
        pager.getChildAt(0).performClick();
        assertTrue(photos.isFinishing());
    }
}
