/*
 * Binds FormLoginFragment's four views from the inflated layout into its fields and wires the
 * login button's click to configLoginButtonListener. unbind clears the fields, so the fragment no
 * longer holds views of a destroyed layout.
 */
package net.lanranor.appgrade.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lanranor.R;

/**
 * Binder for FormLoginFragment. Every view is required, and a missing id fails bind naming the
 * field.
 */
public class FormLoginFragment$$ViewBinder<T extends net.lanranor.appgrade.login.FormLoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to the field's type; a view of another type fails
   * at the cast, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_message_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.login_message_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.login_form_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.login_form_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.login_form_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.login_form_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.login_form_button, "field 'mLoginButton' and method 'configLoginButtonListener'");
    target.mLoginButton = finder.castView(view, R.id.login_form_button, "field 'mLoginButton'");
    // DebouncingOnClickListener drops clicks that come before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls configLoginButtonListener only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.configLoginButtonListener();
        }
      });
  }

  /**
   * After this every bound field is null, so no code may touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mDescription = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mLoginButton = null;
  }
}
