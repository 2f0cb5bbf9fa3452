/*
 * ButterKnife binder for PersonInfoNewActivity. The constructor looks up nine views in the given
 * root and stores them in the activity's fields, and unbind sets those fields back to null. It
 * holds the activity as target until unbind, after which a second unbind throws.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.personinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of PersonInfoNewActivity into its fields by id. The activity wires its own
 * clicks in initView.
 */
public class PersonInfoNewActivity_ViewBinding<T extends PersonInfoNewActivity> implements Unbinder {
  protected T target;

  public PersonInfoNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view is not of the given class, so each id here must be in the activity's layout with
    // the matching type.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mCircleImageView'", CircleImageView.class);
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'll_gender'", RelativeLayout.class);
    target.ll_duty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'll_duty'", RelativeLayout.class);
    target.rl_change_img = Utils.findRequiredViewAsType(source, R.id.rl_change_img, "field 'rl_change_img'", RelativeLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    // ivBack is bound as an ImageView, so changing that view's type in the layout requires
    // changing this line too.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binder that was already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleImageView = null;
    target.ll_gender = null;
    target.ll_duty = null;
    target.rl_change_img = null;
    target.tv_username = null;
    target.tv_gender = null;
    target.tv_duty = null;
    target.tv_school = null;
    target.ivBack = null;

    // Dropping the target last releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
