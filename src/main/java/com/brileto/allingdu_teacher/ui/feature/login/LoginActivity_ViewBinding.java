/*
 * Connects LoginActivity's logo, login button and two input fields to its fields and sends
 * login-button clicks to onViewClicked. The constructor looks up each required view by id, failing
 * if one is absent, and installs a debouncing click listener on the button, which it also keeps in
 * a private field. unbind nulls the four target fields, detaches the listener and clears the
 * target. Calling unbind a second time throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.LastInputEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the listener after target.bt_login has been nulled.
   */
  private View view2131296318;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.logo_gif = Utils.findRequiredViewAsType(source, R.id.logo_gif, "field 'logo_gif'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onViewClicked'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", LastInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", LastInputEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo_gif = null;
    target.bt_login = null;
    target.et_username = null;
    target.et_password = null;

    view2131296318.setOnClickListener(null);
    view2131296318 = null;

    this.target = null;
  }
}
