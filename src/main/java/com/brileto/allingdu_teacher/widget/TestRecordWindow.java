/*
 * Toggles a MediaRecorder from one button. A null recorder means idle and a non-null one means
 * recording; this field drives both the toggle and the cleanup. start writes an AMR narrow-band
 * file into the cache's Record folder and notes the start time, while stop derives whole seconds
 * and posts the result over RxBus. dismiss is overridden so that a live recorder is released
 * however the window closes.
 */
package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.VoiceData;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.io.File;

/**
 * Bottom voice-recorder sheet: the first tap on the record button starts recording, the second
 * stops it and posts "record_succeed" with the file and its length in seconds, then closes.
 */
public class TestRecordWindow extends PopupWindow {
    private static final String TAG = "TestRecordWindow";
    private final Context context;
    private final TextView tvRecord;
    /**
     * This is non-null only between a successful start and the following stop or dismiss, and the
     * click handler relies on that to choose its action.
     */
    private MediaRecorder recorder;
    private String file;
    private long startTime;

    public TestRecordWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_record, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0));
        tvRecord = (TextView) getContentView().findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    start();
                } else {
                    stop();
                }
            }
        });
        getContentView().findViewById(R.id.tv_record_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void start() {
        File dir = new File(context.getCacheDir(), "Record");
        dir.mkdirs();
        // A millisecond timestamp names each recording, so earlier files remain in the folder.
        file = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs the source, format, encoder and output file set in this order
            // before prepare and start; out-of-order calls throw IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file);
            recorder.prepare();
            recorder.start();
            // elapsedRealtime keeps counting through deep sleep and is unaffected by changes to
            // the wall clock.
            startTime = SystemClock.elapsedRealtime();
            tvRecord.setText(R.string.record_stop);
        } catch (Exception e) {
            Log.e(TAG, "cannot record", e);
            // On any failure the half-built recorder is released and cleared, so the next tap
            // tries start again.
            recorder.release();
            recorder = null;
            ToastUitl.showShort(context.getString(R.string.record_failed));
        }
    }

    private void stop() {
        // Integer division truncates: 2.9 s of elapsed time counts as 2, and anything under a
        // second as 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example just after start. The partial file is then deleted and nothing is posted.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "recording too short", e);
            new File(file).delete();
            ToastUitl.showShort(context.getString(R.string.record_failed));
            // recorder is still set here, so the overridden dismiss releases it.
            dismiss();
            return;
        }
        recorder.release();
        recorder = null;
        // Math.max raises 0 to 1, so a take shorter than a second is reported as one second.
        RxBus.getInstance().post("record_succeed", new VoiceData(file, Math.max(seconds, 1)));
        dismiss();
    }

    @Override
    public void dismiss() {
        // Closing mid-recording, by cancel or the back key, releases the recorder without posting
        // anything.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.dismiss();
    }
}
