/*
 * Connects the login choice screen's fields to the views of its inflated layout and sends each of
 * the two buttons' taps to its own fragment method. bind looks up each view by id, casts it into
 * the matching field and attaches a listener right after each button lookup. unbind sets all five
 * fields back to null.
 */
package net.lanranor.appgrade.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lanranor.R;

public class LoginOptionFragment$$ViewBinder<T extends net.lanranor.appgrade.login.LoginOptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overlaid, "field 'mOverlaid'");
    target.mOverlaid = finder.castView(view, R.id.overlaid, "field 'mOverlaid'");
    view = finder.findRequiredView(source, R.id.login_button_visitor, "field 'mButtonLoginVisitor' and method 'configLoginVisitorScreen'");
    target.mButtonLoginVisitor = finder.castView(view, R.id.login_button_visitor, "field 'mButtonLoginVisitor'");
    // view is the visitor button at this point, so its taps go to configLoginVisitorScreen; the
    // exhibitor lookup below reassigns view only after this.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.configLoginVisitorScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.login_button_exhibitor, "field 'mButtonLoginExhibitor' and method 'configLoginExpositorScreen'");
    target.mButtonLoginExhibitor = finder.castView(view, R.id.login_button_exhibitor, "field 'mButtonLoginExhibitor'");
    // Same pattern for the exhibitor button, whose taps lead to configLoginExpositorScreen. Each
    // button has its own debouncing listener, so a quick tap on one does not block the other.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.configLoginExpositorScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.login_message_title, "field 'mLoginMessageTitle'");
    target.mLoginMessageTitle = finder.castView(view, R.id.login_message_title, "field 'mLoginMessageTitle'");
    view = finder.findRequiredView(source, R.id.login_message_description, "field 'mLoginMessageDescription'");
    target.mLoginMessageDescription = finder.castView(view, R.id.login_message_description, "field 'mLoginMessageDescription'");
  }

  /**
   * Clears every field assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mOverlaid = null;
    target.mButtonLoginVisitor = null;
    target.mButtonLoginExhibitor = null;
    target.mLoginMessageTitle = null;
    target.mLoginMessageDescription = null;
  }
}
