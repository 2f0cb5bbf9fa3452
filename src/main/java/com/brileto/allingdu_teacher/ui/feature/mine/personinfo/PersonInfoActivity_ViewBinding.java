/*
 * Binds the person-info screen's views to the fields of a PersonInfoActivity. The constructor
 * looks up each field's view by id under the given root view and assigns it. unbind clears the
 * same fields and drops the target. The constructor must run before the activity reads any of
 * these fields, and unbind may run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.personinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, where it is set to null; that null is how
   * unbind spots a second call.
   */
  protected T target;

  /**
   * Each lookup fails at once if the layout under source has no view with that id, or if the view
   * is not of the named class. A layout missing any of these thirteen ids therefore cannot be
   * bound, and the quoted text names the field in that failure.
   */
  public PersonInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Some ids differ from the field names: profile_image fills mCircleImageView, and toolbar
    // fills mToolbar.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mCircleImageView'", CircleImageView.class);
    target.tv_aidou_num = Utils.findRequiredViewAsType(source, R.id.tv_aidou_num, "field 'tv_aidou_num'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'll_gender'", LinearLayout.class);
    target.ll_duty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'll_duty'", LinearLayout.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.rl_change_img = Utils.findRequiredViewAsType(source, R.id.rl_change_img, "field 'rl_change_img'", RelativeLayout.class);
    target.ptr_refresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target was cleared on the first call, a repeated unbind throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every view field to null lets the views be collected even if the activity object
    // lives on.
    target.mCircleImageView = null;
    target.tv_aidou_num = null;
    target.tv_account = null;
    target.tv_username = null;
    target.tv_school = null;
    target.tv_gender = null;
    target.ll_class = null;
    target.mToolbar = null;
    target.ll_gender = null;
    target.ll_duty = null;
    target.tv_duty = null;
    target.rl_change_img = null;
    target.ptr_refresh = null;

    // Clearing target last marks this binder as spent.
    this.target = null;
  }
}
