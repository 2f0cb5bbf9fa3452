/*
 * Binds the views of a CommentOkActivity layout to the activity's fields and sends clicks on seven
 * of them to one onViewClicked handler. The constructor looks up each view by id in source, casts
 * it to the field's widget type and stores it on target. Clickable views are also kept in private
 * fields so that unbind can detach their listeners later. unbind nulls every target field, removes
 * the listeners and clears target, so it can succeed only once per binding; a second call throws
 * IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.commentalready;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class CommentOkActivity_ViewBinding<T extends CommentOkActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays set until unbind, and null marks bindings
     * that are already cleared.
     */
    protected T target;

    /**
     * The clickable views are held here as well as on target because unbind nulls the target
     * fields first and still needs these references to remove the listeners.
     */
    private View ivBackView;
    private View btShareView;
    private View ivPlayPauseView;
    private View ivPreView;
    private View ivNextView;
    private View rlVoiceView;
    private View rlVoiceSuccessView;

    /**
     * source is the root that every id is searched under; the description strings are used only in
     * the error that Butter Knife raises when a required id is not found.
     */
    public CommentOkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable view, because a clickable view needs both a cast field
        // on target and a listener on the raw view.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before its re-enable
        // runnable has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this handler and passes itself in, so the activity
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share, "field 'bt_share' and method 'onViewClicked'");
        target.bt_share = Utils.castView(view, R.id.bt_share, "field 'bt_share'", Button.class);
        btShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
        target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
        ivPlayPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The previous and next buttons are wired the same way as play and pause, and all three go
        // to the single onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
        target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        ivPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
        target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", RelativeLayout.class);
        target.et_read = Utils.findRequiredViewAsType(source, R.id.et_read, "field 'et_read'", EditText.class);
        target.voiceLength = Utils.findRequiredViewAsType(source, R.id.voice_length, "field 'voiceLength'", TextView.class);
        // rlVoice and rlVoiceSuccess are each bound as a field and as a click target, while the
        // layouts and texts around them get fields only.
        view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
        target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        rlVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
        // The field name and the id differ here, and the binding is matched only by the id
        // seekBar, so renaming that id in the layout breaks this lookup.
        target.sbProgress = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sbProgress'", SeekBar.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tvStudentName'", TextView.class);
        target.voiceLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.voice_layout_success, "field 'voiceLayoutSuccess'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_voice_success, "field 'rlVoiceSuccess' and method 'onViewClicked'");
        target.rlVoiceSuccess = Utils.castView(view, R.id.rl_voice_success, "field 'rlVoiceSuccess'", RelativeLayout.class);
        rlVoiceSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.voiceLengthSuccess = Utils.findRequiredViewAsType(source, R.id.voice_length_success, "field 'voiceLengthSuccess'", TextView.class);
        target.ivAnimSuccess = Utils.findRequiredViewAsType(source, R.id.iv_anim_success, "field 'ivAnimSuccess'", ImageView.class);
    }

    /**
     * Releases everything the constructor set, in order: the target fields first, then the
     * listeners, then target itself.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // The guard stops a second unbind, because after the first one the stored views are null
        // and removing their listeners would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields keeps the activity from holding on to views after its layout is gone.
        target.ivBack = null;
        target.bt_share = null;
        target.tvDate = null;
        target.tvStartTime = null;
        target.tvTotalTime = null;
        target.ivPlayPause = null;
        target.ivPre = null;
        target.ivNext = null;
        target.llCommentLayout = null;
        target.voiceLayout = null;
        target.et_read = null;
        target.voiceLength = null;
        target.rlVoice = null;
        target.ivAnim = null;
        target.sbProgress = null;
        target.tvStudentName = null;
        target.voiceLayoutSuccess = null;
        target.rlVoiceSuccess = null;
        target.voiceLengthSuccess = null;
        target.ivAnimSuccess = null;

        // Each anonymous listener captures target, so it is removed from its view before the view
        // reference is dropped; otherwise the view would keep the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btShareView.setOnClickListener(null);
        btShareView = null;
        ivPlayPauseView.setOnClickListener(null);
        ivPlayPauseView = null;
        ivPreView.setOnClickListener(null);
        ivPreView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
        rlVoiceView.setOnClickListener(null);
        rlVoiceView = null;
        rlVoiceSuccessView.setOnClickListener(null);
        rlVoiceSuccessView = null;

        // Clearing target last is what makes a later call hit the guard above.
        this.target = null;
    }
}
