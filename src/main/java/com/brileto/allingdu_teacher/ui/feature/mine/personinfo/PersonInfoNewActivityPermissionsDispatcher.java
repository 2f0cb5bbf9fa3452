/*
 * Runs the header-change action only once the storage-write and camera permissions are held.
 * changeHeaderWithCheck calls PersonInfoNewActivity.changeHeader at once when both are granted.
 * Otherwise it stores a pending request in a static field and asks the system. The activity must
 * forward its permission result to onRequestPermissionsResult here, which runs the pending request
 * only if every permission was granted.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.personinfo;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonInfoNewActivityPermissionsDispatcher {
  /**
   * Ties the system's answer back to this action; answers with any other code are ignored below.
   */
  private static final int REQUEST_CHANGEHEADER = 2;

  private static final String[] PERMISSION_CHANGEHEADER = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  /**
   * Only one request can be pending at a time: a new check replaces it, and a handled answer
   * clears it.
   */
  private static GrantableRequest PENDING_CHANGEHEADER;

  private PersonInfoNewActivityPermissionsDispatcher() {
  }

  static void changeHeaderWithCheck(PersonInfoNewActivity target, View v) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
      target.changeHeader(v);
    } else {
      PENDING_CHANGEHEADER = new ChangeHeaderPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }
  }

  static void onRequestPermissionsResult(PersonInfoNewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEADER:
        // With a target SDK below 23 and the permissions still missing, handling stops here and
        // the pending request is kept.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
          return;
        }
        // The popup opens only when every requested permission was granted; in all other cases the
        // pending request is just dropped.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CHANGEHEADER != null) {
            PENDING_CHANGEHEADER.grant();
          }
        }
        PENDING_CHANGEHEADER = null;
        break;
      default:
        break;
    }
  }

  private static final class ChangeHeaderPermissionRequest implements GrantableRequest {
    /**
     * The activity and view are held weakly, so a pending request never keeps a closed screen
     * alive. grant does nothing once either is gone, and proceed does nothing once the activity is
     * gone.
     */
    private final WeakReference<PersonInfoNewActivity> weakTarget;

    private final WeakReference<View> v;

    private ChangeHeaderPermissionRequest(PersonInfoNewActivity target, View v) {
      this.weakTarget = new WeakReference<PersonInfoNewActivity>(target);
      this.v = new WeakReference<View>(v);
    }

    @Override
    public void proceed() {
      PersonInfoNewActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same code, so the answer returns through onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }

    @Override
    public void grant() {
      PersonInfoNewActivity target = weakTarget.get();
      if (target == null) return;
      View v = this.v.get();
      if (v == null) return;
      target.changeHeader(v);
    }

    @Override
    public void cancel() {
    }
  }
}
