/*
 * Gates CommentNoActivity.voiceRecord behind the storage-write and audio-record runtime
 * permissions. voiceRecordWithCheck runs the action at once when both are held. Otherwise it parks
 * the target and view in a static pending request and asks the system for them.
 * onRequestPermissionsResult later runs that request only if every result is granted, then clears
 * the slot.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.comment;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CommentNoActivityPermissionsDispatcher {
  /**
   * Request code passed to requestPermissions and matched in onRequestPermissionsResult; no other
   * code is acted on.
   */
  private static final int REQUEST_VOICERECORD = 0;

  private static final String[] PERMISSION_VOICERECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  /**
   * One slot shared by all calls, so a second request made before the result arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_VOICERECORD;

  private CommentNoActivityPermissionsDispatcher() {
  }

  static void voiceRecordWithCheck(CommentNoActivity target, View v) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD)) {
      target.voiceRecord(v);
    } else {
      PENDING_VOICERECORD = new VoiceRecordPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }
  }

  static void onRequestPermissionsResult(CommentNoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VOICERECORD:
      // On targets below API 23, if the permissions are still missing the method returns before
      // the slot is cleared, so the pending request stays parked and is not run.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICERECORD))) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_VOICERECORD != null) {
          PENDING_VOICERECORD.grant();
        }
      }
      PENDING_VOICERECORD = null;
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity and view weakly so a waiting request does not keep them alive; grant does
   * nothing if either has been collected.
   */
  private static final class VoiceRecordPermissionRequest implements GrantableRequest {
    private final WeakReference<CommentNoActivity> weakTarget;

    private final WeakReference<View> view;

    private VoiceRecordPermissionRequest(CommentNoActivity target, View view) {
      this.weakTarget = new WeakReference<CommentNoActivity>(target);
      this.view = new WeakReference<View>(view);
    }

    @Override
    public void proceed() {
      CommentNoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VOICERECORD, REQUEST_VOICERECORD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      CommentNoActivity target = weakTarget.get();
      if (target == null) return;
      View view = this.view.get();
      if (view == null) return;
      target.voiceRecord(view);
    }
  }
}
