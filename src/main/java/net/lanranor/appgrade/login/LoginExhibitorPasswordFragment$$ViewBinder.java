/*
 * Connects the exhibitor password screen's fields to the views of its inflated layout and sends
 * taps on the login button to the fragment's handler. bind looks up each view by id, casts it to
 * the field's type and stores it on the target, with the quoted names used in ButterKnife's error
 * when a view is missing or mistyped. unbind sets the same six fields back to null.
 */
package net.lanranor.appgrade.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lanranor.R;

public class LoginExhibitorPasswordFragment$$ViewBinder<T extends net.lanranor.appgrade.login.LoginExhibitorPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overlaid, "field 'mOverlaid'");
    target.mOverlaid = finder.castView(view, R.id.overlaid, "field 'mOverlaid'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_button, "field 'mLoginButton' and method 'configLoginButtonListener'");
    target.mLoginButton = finder.castView(view, R.id.login_exhibitor_button, "field 'mLoginButton'");
    // view still refers to the login button here, so the listener attaches to it before view is
    // reused for the title lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Repeat taps are dropped until clicks are re-enabled on the main thread, so one double
        // tap leads to one connect call and one request.
        @Override
        public void doClick(
          View p0
        ) {
          target.configLoginButtonListener();
        }
      });
    view = finder.findRequiredView(source, R.id.login_message_title, "field 'mLoginTitle'");
    target.mLoginTitle = finder.castView(view, R.id.login_message_title, "field 'mLoginTitle'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_password_hint, "field 'mPasswordHint'");
    target.mPasswordHint = finder.castView(view, R.id.login_exhibitor_password_hint, "field 'mPasswordHint'");
    view = finder.findRequiredView(source, R.id.login_message_description, "field 'mLoginDescription'");
    target.mLoginDescription = finder.castView(view, R.id.login_message_description, "field 'mLoginDescription'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.login_exhibitor_password, "field 'mPassword'");
  }

  /**
   * Each field set in bind is cleared here; the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.mOverlaid = null;
    target.mLoginButton = null;
    target.mLoginTitle = null;
    target.mPasswordHint = null;
    target.mLoginDescription = null;
    target.mPassword = null;
  }
}
