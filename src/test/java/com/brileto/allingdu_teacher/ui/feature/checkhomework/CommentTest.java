/*
 * Drives the recite-homework comment flow under Robolectric against the stub server. Each test
 * logs in, opens a task's detail screen and reaches its submission list, whose two fragment pages
 * split uncommented from commented students. From that list the comment screen or the review
 * screen opens. Media playback runs on Robolectric's shadow player, and recording is completed by
 * writing fixed bytes where the app records. Results are checked both on screen and in the Store
 * records, and tearDown closes the screens a test opened.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.await;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.click;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.inRow;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.page;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.music.AudioPlayer;
import com.brileto.allingdu_teacher.music.AudioPlayerUtil;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.detailNew.ReciteTaskDetailActivityNew;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.ReciteCompleteListActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.comment.CommentNoActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.commentalready.CommentOkActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentNoFragment;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentOkFragment;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.bean.VoiceData;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import stubserver.Store;

/** Jobs 5-6: listening to the submissions of a task, commenting on one, reviewing a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    ReciteCompleteListActivity list;

    @Before
    public void setUp() throws Exception {
        ReciteTests.login();
        // Every media source reports a 65000 ms duration with no preparation delay, so any URL can
        // play; the seek to 30000 ms later falls inside it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    @After
    public void tearDown() {
        ReciteTests.closeAll();
    }

    /** Opens the submissions of a task from its detail screen. */
    void openList(String taskId, int uncommented, int commented) {
        ReciteTaskDetailActivityNew detail = ReciteTests.open(Robolectric.buildActivity(ReciteTaskDetailActivityNew.class,
                new Intent().putExtra("id", taskId).putExtra("taskType", 2)));
        // The detail row turning clickable is the sign that the task detail has loaded; clicking
        // earlier would not open the list.
        await(() -> detail.findViewById(R.id.rl_detail).isClickable());
        click(detail.findViewById(R.id.rl_detail));
        list = ReciteTests.next(detail, ReciteCompleteListActivity.class);
        // Both pages are awaited together, since each fragment loads its own list; the counts give
        // how many students each page must show.
        await(() -> texts(no(), R.id.tv_studentName).size() == uncommented && texts(ok(), R.id.tv_studentName).size() == commented);
    }

    /**
     * Resolved anew on each call from the list activity, so it always reflects the current
     * fragment view.
     */
    View no() {
        return page(list, CommentNoFragment.class);
    }

    View ok() {
        return page(list, CommentOkFragment.class);
    }

    /**
     * Fixed bytes written as the recording; the upload check compares the stored data with them
     * byte for byte.
     */
    static final byte[] VOICE = {35, 33, 65, 77, 82, 10, 1, 2, 3};

    /** Records a voice comment through the recorder window. */
    static void record(CommentNoActivity comment) throws Exception {
        // Both permissions are granted up front, so the recorder is not held up by a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final String[] recorded = new String[1];
        // The recorder posts a VoiceData on record_succeed; the one-element array lets the lambda
        // hand its file path back to this method.
        RxBus.getInstance().<VoiceData>register("record_succeed").subscribe(v -> recorded[0] = v.getVoice());
        click(comment.findViewById(R.id.ll_record_layout));
        View record = ReciteTests.popup().getContentView().findViewById(R.id.tv_record);
        // The first tap starts recording and the second stops it; the stop is what reveals the
        // voice layout checked next.
        click(record);
        click(record);
        assertEquals(View.VISIBLE, comment.findViewById(R.id.voice_layout).getVisibility());
        // The recorder of the test machine writes nothing: put a recording where it records to.
        try (FileOutputStream out = new FileOutputStream(recorded[0])) {
            // This write needs recorded[0] to be set by the time the taps finish; a null path
            // would make the stream constructor throw.
            out.write(VOICE);
        }
    }

    CommentNoActivity openComment() {
        openList("r1", 2, 0);
        // inRow finds the row by the student's name and returns that row's comment button, so row
        // order does not matter.
        click(inRow(no(), R.id.tv_studentName, "张小明", R.id.tv_comment));
        CommentNoActivity comment = ReciteTests.next(list, CommentNoActivity.class);
        assertEquals("张小明的朗读作业", ReciteTests.text(comment, R.id.tv_studentName));
        return comment;
    }

    @Test
    public void voiceAndTextCommentWithRecommendationIsSubmitted() throws Exception {
        openList("r1", 2, 0);
        // Lengths of a minute or more read as minutes'seconds": 65 s shows as 1'05", while 30 s
        // shows as 30".
        assertEquals(Arrays.asList("1'05\"", "30\""), texts(no(), R.id.tv_voiceLength));
        click(inRow(no(), R.id.tv_studentName, "张小明", R.id.rl_playVoice));
        // The list plays through AudioPlayer, while the comment screen plays through
        // AudioPlayerUtil, so each screen is checked on its own player.
        await(() -> AudioPlayer.get().isPlaying());

        click(inRow(no(), R.id.tv_studentName, "张小明", R.id.tv_comment));
        CommentNoActivity comment = ReciteTests.next(list, CommentNoActivity.class);
        await(() -> AudioPlayerUtil.get().isPlaying());
        click(comment.findViewById(R.id.iv_play_pause));
        assertTrue(AudioPlayerUtil.get().isPausing());
        assertFalse(comment.findViewById(R.id.iv_play_pause).isSelected());
        SeekBar bar = (SeekBar) comment.findViewById(R.id.seekBar);
        // setProgress alone does not seek; calling onStopTrackingTouch by hand, as a finished drag
        // would, makes the player move to 30000 ms.
        bar.setProgress(30000);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        await(() -> AudioPlayerUtil.get().getAudioPosition() == 30000);
        // Next and previous step through the task's submissions, to the other student and back.
        click(comment.findViewById(R.id.iv_next));
        assertEquals("刘小红的朗读作业", ReciteTests.text(comment, R.id.tv_studentName));
        click(comment.findViewById(R.id.iv_pre));
        assertEquals("张小明的朗读作业", ReciteTests.text(comment, R.id.tv_studentName));

        record(comment);
        ((EditText) comment.findViewById(R.id.et_read)).setText("读得很好");
        click(comment.findViewById(R.id.ll_recommend));
        // The recommend dialog is the most recently shown dialog, so it is fetched right after the
        // click.
        Dialog recommend = ShadowDialog.getLatestDialog();
        ((EditText) recommend.findViewById(R.id.et_title)).setText("朗读之星");
        click(recommend.findViewById(R.id.dialog_sure));
        assertFalse(recommend.isShowing());

        // The upload count taken before submitting lets the checks find the one new object at
        // index stored.
        int stored = Store.list("ossObjects").size();
        click(comment.findViewById(R.id.rl_submit_comment));
        // s1 is the stored object itself, so the wait below sees its fields change without another
        // lookup.
        JsonObject s1 = Store.find("reciteSubmissions", "reciteId", "s1");
        // A full submit updates the record, adds one upload and moves the student across pages,
        // leaving one entry on each.
        await(() -> s1.get("commentStatus").getAsInt() == 1 && s1.has("awarded") && Store.list("ossObjects").size() == stored + 1
                && texts(ok(), R.id.tv_studentName).size() == 1 && texts(no(), R.id.tv_studentName).size() == 1);
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());
        assertEquals("读得很好", s1.get("teacherComment").getAsString());
        assertEquals("朗读之星", s1.get("commentTitle").getAsString());
        JsonObject upload = Store.list("ossObjects").get(stored).getAsJsonObject();
        // The voice URL saved with the comment equals the upload key.
        assertEquals(s1.get("teacherVoiceUrl").getAsString(), upload.get("key").getAsString());
        assertTrue(upload.get("key").getAsString().startsWith("aloud/9c1e3f7a2b4d6e8f0a1b2c3d4e5f6a7b/2003/"));
        // The upload's data is Base64; decoded, it must equal VOICE, which shows the recorded file
        // is the one sent.
        assertArrayEquals(VOICE, Base64.getDecoder().decode(upload.get("data").getAsString()));
        // After a successful submit the button stays unclickable.
        assertFalse(comment.findViewById(R.id.rl_submit_comment).isClickable());
        assertEquals(Collections.singletonList("刘小红"), texts(no(), R.id.tv_studentName));
        click(comment.findViewById(R.id.iv_next));
        assertEquals("刘小红的朗读作业", ReciteTests.text(comment, R.id.tv_studentName));

        // A voice alone is enough to submit; the absent text is stored as JSON null.
        record(comment);
        click(comment.findViewById(R.id.rl_submit_comment));
        JsonObject s3 = Store.find("reciteSubmissions", "reciteId", "s3");
        await(() -> s3.get("commentStatus").getAsInt() == 1);
        assertTrue(s3.get("teacherComment").isJsonNull());
    }

    @Test
    public void deletedRecordingEmptyCommentAndBadTitlesAreRefused() throws Exception {
        CommentNoActivity comment = openComment();
        record(comment);
        // The recording can be played back through MediaPlayUtil before it is deleted.
        click(comment.findViewById(R.id.voice_layout));
        await(() -> MediaPlayUtil.getInstance().isPlaying());
        // Deleting hides the voice and brings back the record button, so nothing is left to
        // submit.
        click(comment.findViewById(R.id.iv_del));
        assertEquals(View.GONE, comment.findViewById(R.id.voice_layout).getVisibility());
        assertEquals(View.VISIBLE, comment.findViewById(R.id.ll_record_layout).getVisibility());
        click(comment.findViewById(R.id.rl_submit_comment));
        assertEquals("什么也没有点评，不能提交哦", ShadowToast.getTextOfLatestToast());

        click(comment.findViewById(R.id.ll_recommend));
        Dialog recommend = ShadowDialog.getLatestDialog();
        // Confirming with no title shows a toast and keeps the dialog open.
        click(recommend.findViewById(R.id.dialog_sure));
        assertEquals("标题为必选项", ShadowToast.getTextOfLatestToast());
        assertTrue(recommend.isShowing());
        ((EditText) recommend.findViewById(R.id.et_title)).setText("一二三四五六七八九十一二三四五");
        // The length warning fires as the text changes, with no confirm tap; this title is exactly
        // 15 characters and already triggers it.
        assertEquals("标题字数限到15个字哦", ShadowToast.getTextOfLatestToast());
        ((EditText) recommend.findViewById(R.id.et_title)).setText("好\uD83D\uDE00");
        // This title holds one character written as a surrogate pair, and confirming refuses it.
        click(recommend.findViewById(R.id.dialog_sure));
        assertEquals("不能输入表情", ShadowToast.getTextOfLatestToast());
        // commentStatus still 0 shows that none of the refused attempts changed the submission.
        assertEquals(0, Store.find("reciteSubmissions", "reciteId", "s1").get("commentStatus").getAsInt());
    }

    @Test
    public void aClosedSubmissionListNoLongerHearsThePlayer() {
        openList("r1", 2, 0);
        // The list is closed before playback starts, so the check is on a list that no longer
        // exists.
        ReciteTests.closeAll();
        int[] heard = new int[1];
        // The test registers its own subscribers on both keys to count any completion event sent
        // after the screens closed.
        rx.Observable<Boolean> no = RxBus.getInstance().register("completePlay");
        rx.Observable<Boolean> ok = RxBus.getInstance().register("completePlay1");
        no.mergeWith(ok).subscribe(v -> heard[0]++);
        AudioPlayer.get().play("http://127.0.0.1/recite/r1.mp3");
        await(() -> AudioPlayer.get().isPlaying());
        // Idling 70 s on the main looper runs past the 65 s clip, so playback finishes.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(70));
        assertFalse(AudioPlayer.get().isPlaying());
        assertEquals(0, heard[0]);
        // Unregistering takes these test subscribers off the bus before later tests run.
        RxBus.getInstance().unregister("completePlay", no);
        RxBus.getInstance().unregister("completePlay1", ok);
    }

    @Test
    public void commentedSubmissionPlaysTheTeachersVoiceAndShares() {
        // Task r2 has one submission, which is already commented.
        openList("r2", 0, 1);
        click(inRow(ok(), R.id.tv_studentName, "刘小红", R.id.tv_comment));
        CommentOkActivity review = ReciteTests.next(list, CommentOkActivity.class);
        // Opening the review screen starts the student's recording through AudioPlayerUtil.
        await(() -> AudioPlayerUtil.get().isPlaying());
        assertEquals("读得很有感情", ReciteTests.text(review, R.id.et_read));
        assertEquals("12\"", ReciteTests.text(review, R.id.voice_length));
        // The teacher's voice plays through MediaPlayUtil, apart from the student's recording.
        click(review.findViewById(R.id.rl_voice));
        await(() -> MediaPlayUtil.getInstance().isPlaying());

        click(review.findViewById(R.id.bt_share));
        click(ReciteTests.popup().getContentView().findViewById(R.id.iv_wechat));
        // Sharing through the popup's WeChat button is recorded as one share; its source text
        // names where the share came from.
        await(() -> Store.list("shares").size() == 1);
        assertEquals("老师点评-已点评", Store.list("shares").get(0).getAsJsonObject().get("shareSource").getAsString());
    }
}
