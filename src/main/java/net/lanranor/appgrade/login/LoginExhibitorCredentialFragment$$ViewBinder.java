/*
 * Connects the exhibitor credential screen's fields to the views of its inflated layout and sends
 * taps on the continue button to the fragment's click handler. bind looks up each view by id in
 * the source, casts it to the field's type and stores it on the target. The quoted descriptions go
 * into the message ButterKnife reports when a required view is missing or has the wrong type.
 * unbind clears the same seven fields, so the fragment keeps no view references after its view is
 * gone.
 */
package net.lanranor.appgrade.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lanranor.R;

public class LoginExhibitorCredentialFragment$$ViewBinder<T extends net.lanranor.appgrade.login.LoginExhibitorCredentialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overlaid, "field 'mOverlaid'");
    target.mOverlaid = finder.castView(view, R.id.overlaid, "field 'mOverlaid'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_continue_button, "field 'mLoginExhibitorContinueButton' and method 'configLoginButtonListener'");
    target.mLoginExhibitorContinueButton = finder.castView(view, R.id.login_exhibitor_continue_button, "field 'mLoginExhibitorContinueButton'");
    // At this point view still holds the continue button, so the listener goes on that button.
    // Moving the next lookup above this call would attach the click handler to the title view
    // instead.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops repeat taps until the main thread re-enables clicks, so
        // a fast double tap calls configLoginButtonListener once rather than opening two password
        // screens.
        @Override
        public void doClick(
          View p0
        ) {
          target.configLoginButtonListener();
        }
      });
    view = finder.findRequiredView(source, R.id.login_exhibitor_message_title, "field 'mLoginExhibitorTitle'");
    target.mLoginExhibitorTitle = finder.castView(view, R.id.login_exhibitor_message_title, "field 'mLoginExhibitorTitle'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_message_description, "field 'mLoginExhibitorDescription'");
    target.mLoginExhibitorDescription = finder.castView(view, R.id.login_exhibitor_message_description, "field 'mLoginExhibitorDescription'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_credential_hint, "field 'mLoginExhibitorCredentialHint'");
    target.mLoginExhibitorCredentialHint = finder.castView(view, R.id.login_exhibitor_credential_hint, "field 'mLoginExhibitorCredentialHint'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_credential_tip, "field 'mLoginExhibitorCredentialTip'");
    target.mLoginExhibitorCredentialTip = finder.castView(view, R.id.login_exhibitor_credential_tip, "field 'mLoginExhibitorCredentialTip'");
    view = finder.findRequiredView(source, R.id.login_exhibitor_credential, "field 'mExhibitorCredential'");
    target.mExhibitorCredential = finder.castView(view, R.id.login_exhibitor_credential, "field 'mExhibitorCredential'");
  }

  /**
   * Nulls exactly the fields that bind set; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mOverlaid = null;
    target.mLoginExhibitorContinueButton = null;
    target.mLoginExhibitorTitle = null;
    target.mLoginExhibitorDescription = null;
    target.mLoginExhibitorCredentialHint = null;
    target.mLoginExhibitorCredentialTip = null;
    target.mExhibitorCredential = null;
  }
}
