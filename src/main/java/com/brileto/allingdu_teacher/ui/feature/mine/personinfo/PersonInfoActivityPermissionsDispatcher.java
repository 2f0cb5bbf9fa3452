/*
 * Makes the avatar change wait until both WRITE_EXTERNAL_STORAGE and CAMERA are granted.
 * changeHeaderWithCheck calls changeHeader directly when they are held. Otherwise it stores a
 * pending request in one static slot and asks the system. The activity forwards the answer to
 * onRequestPermissionsResult, which runs the pending request only when every permission was
 * granted.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.personinfo;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonInfoActivityPermissionsDispatcher {
  private static final int REQUEST_CHANGEHEADER = 1;

  private static final String[] PERMISSION_CHANGEHEADER = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static GrantableRequest PENDING_CHANGEHEADER;

  private PersonInfoActivityPermissionsDispatcher() {
  }

  static void changeHeaderWithCheck(PersonInfoActivity target, View view) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
      target.changeHeader(view);
    } else {
      // Only one request can be pending; a second tap before the answer replaces the first one.
      PENDING_CHANGEHEADER = new ChangeHeaderPermissionRequest(target, view);
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }
  }

  static void onRequestPermissionsResult(PersonInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEADER:
      // Apps targeting below SDK 23 get install-time permissions, so the actual permission state
      // is checked here. If that check fails, the method returns early and the slot is not
      // cleared.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CHANGEHEADER != null) {
          PENDING_CHANGEHEADER.grant();
        }
      }
      // The slot is cleared after both a grant and a denial, so a later result cannot replay an
      // old request.
      PENDING_CHANGEHEADER = null;
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity and the tapped view so that changeHeader can be resumed after the
   * permission dialog.
   */
  private static final class ChangeHeaderPermissionRequest implements GrantableRequest {
    /**
     * The references are weak so the static pending request does not keep a closed activity alive.
     * grant does nothing once it is gone.
     */
    private final WeakReference<PersonInfoActivity> weakTarget;

    private final WeakReference<View> view;

    private ChangeHeaderPermissionRequest(PersonInfoActivity target, View view) {
      this.weakTarget = new WeakReference<PersonInfoActivity>(target);
      this.view = new WeakReference<View>(view);
    }

    @Override
    public void grant() {
      PersonInfoActivity target = weakTarget.get();
      if (target == null) return;
      View view = this.view.get();
      if (view == null) return;
      target.changeHeader(view);
    }

    @Override
    public void proceed() {
      // proceed asks for the permissions again, while cancel does nothing.
      PersonInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }

    @Override
    public void cancel() {
    }
  }
}
