/*
 * Binds the views of CommentNoActivity's layout onto its fields and routes clicks on twelve of
 * them to its single onViewClicked handler, under ButterKnife's Unbinder contract. The constructor
 * finds each view under source and casts it to the field's widget type. For clickable views it
 * also keeps the view in a private field so unbind can later detach the listener. unbind must be
 * called once; after it every bound field on the activity and every stored view is null, and a
 * second call throws.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.comment;

import android.view.View;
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

/**
 * T may be CommentNoActivity or a subclass; every field written here is one that CommentNoActivity
 * declares.
 */
public class CommentNoActivity_ViewBinding<T extends CommentNoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view from the constructor so unbind can remove
   * its listener; none is read anywhere else.
   */
  private View view2131296531;

  private View view2131296570;

  private View view2131296572;

  private View view2131296564;

  private View view2131297192;

  private View view2131296542;

  private View view2131296824;

  private View view2131296826;

  private View view2131296677;

  private View view2131296543;

  private View view2131296832;

  private View view2131296675;

  /**
   * Every lookup is required, so a missing view or one of the wrong type fails here with an error
   * naming the field, instead of leaving a null field behind.
   */
  public CommentNoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are two calls so the same View can also be stored and
    // given a listener; the description text is used only in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener or stored view.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShareSubmit = Utils.findRequiredViewAsType(source, R.id.ll_share_submit, "field 'llShareSubmit'", LinearLayout.class);
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    // voiceLayout takes clicks while rlVoice, bound further down, only displays; which views react
    // is fixed by this list, not by the layout.
    view = Utils.findRequiredView(source, R.id.voice_layout, "field 'voiceLayout' and method 'onViewClicked'");
    target.voiceLayout = Utils.castView(view, R.id.voice_layout, "field 'voiceLayout'", RelativeLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit_comment, "field 'rlSubmitComment' and method 'onViewClicked'");
    target.rlSubmitComment = Utils.castView(view, R.id.rl_submit_comment, "field 'rlSubmitComment'", RelativeLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name et_read is used as the activity declares it; only the id decides which view
    // is found.
    target.et_read = Utils.findRequiredViewAsType(source, R.id.et_read, "field 'et_read'", EditText.class);
    target.voiceLength = Utils.findRequiredViewAsType(source, R.id.voice_length, "field 'voiceLength'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    // The seekBar id is bound to a field of another name, sbProgress; the id alone selects the
    // view.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sbProgress'", SeekBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // llRecordLayout is a clickable container, so taps anywhere in it are handled by
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_record_layout, "field 'llRecordLayout' and method 'onViewClicked'");
    target.llRecordLayout = Utils.castView(view, R.id.ll_record_layout, "field 'llRecordLayout'", LinearLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_text, "field 'ivDelText' and method 'onViewClicked'");
    target.ivDelText = Utils.castView(view, R.id.iv_del_text, "field 'ivDelText'", ImageView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.voiceLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.voice_layout_success, "field 'voiceLayoutSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_voice_success, "field 'rlVoiceSuccess' and method 'onViewClicked'");
    target.rlVoiceSuccess = Utils.castView(view, R.id.rl_voice_success, "field 'rlVoiceSuccess'", RelativeLayout.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tvStudentName'", TextView.class);
    target.voiceLengthSuccess = Utils.findRequiredViewAsType(source, R.id.voice_length_success, "field 'voiceLengthSuccess'", TextView.class);
    target.ivAnimSuccess = Utils.findRequiredViewAsType(source, R.id.iv_anim_success, "field 'ivAnimSuccess'", ImageView.class);
    // Last of the twelve clickable views; all of them share one handler, which must tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: activity fields first, then the listeners on stored views, then
   * the target, so a retained binding holds no views afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirty view fields on the activity are cleared; code that reads them after unbind sees
    // null.
    target.ivBack = null;
    target.tvShare = null;
    target.tvDate = null;
    target.tvTotalTime = null;
    target.ivPlayPause = null;
    target.ivPre = null;
    target.ivNext = null;
    target.llShareSubmit = null;
    target.llCommentLayout = null;
    target.voiceLayout = null;
    target.ivDel = null;
    target.rlShare = null;
    target.rlSubmitComment = null;
    target.et_read = null;
    target.voiceLength = null;
    target.rlVoice = null;
    target.ivAnim = null;
    target.ivSubmit = null;
    target.sbProgress = null;
    target.tvStartTime = null;
    target.llRecordLayout = null;
    target.ivDelText = null;
    target.llTip = null;
    target.tvCount = null;
    target.voiceLayoutSuccess = null;
    target.rlVoiceSuccess = null;
    target.tvStudentName = null;
    target.voiceLengthSuccess = null;
    target.ivAnimSuccess = null;
    target.llRecommend = null;

    // Removing each listener before dropping the reference stops a late click from calling
    // onViewClicked on an unbound activity.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;

    // Clearing target last is what makes a second unbind throw at the null check above.
    this.target = null;
  }
}
