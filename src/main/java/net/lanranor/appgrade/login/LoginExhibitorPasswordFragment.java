/*
 * Second step of exhibitor login: it takes the credential id handed over by the credential step,
 * collects a password and starts the login request. onCreate sets the action bar title and reads
 * the credential id from the arguments and the event slug from the application. onCreateView binds
 * the layout and keeps the login button disabled until the password field holds a character. A tap
 * hides the keyboard and calls connect, which fills the inherited mUser and either calls doRequest
 * or shows a warning.
 */
package net.lanranor.appgrade.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lanranor.AppgradeApplication;
import net.lanranor.R;
import net.lanranor.model.User;
import net.lanranor.util.KeyboardResources;
import net.lanranor.util.ResourceManager;
import net.lanranor.views.BorderlessButton;

public class LoginExhibitorPasswordFragment extends FormCallbackFragment {

    @Bind(R.id.overlaid)
    LinearLayout mOverlaid;

    @Bind(R.id.login_exhibitor_button)
    BorderlessButton mLoginButton;

    @Bind(R.id.login_message_title)
    TextView mLoginTitle;

    @Bind(R.id.login_exhibitor_password_hint)
    TextView mPasswordHint;

    @Bind(R.id.login_message_description)
    TextView mLoginDescription;

    @Bind(R.id.login_exhibitor_password)
    EditText mPassword;

    /**
     * Set only in onCreate from the arguments, and used as the user name in connect.
     */
    private String mCredentialId;

    @OnClick(R.id.login_exhibitor_button)
    protected void configLoginButtonListener()
    {
        KeyboardResources.hideKeyboard(getActivity());
        connect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseActivity().configureActionBar(ResourceManager.getString(R.string.login_title));

        // This assumes the fragment was created with an arguments Bundle; with none,
        // getArguments() returns null and this line throws.
        mCredentialId = getArguments().getString(LoginExhibitorCredentialFragment.PARAM_CREDENTIAL_ID);
        // mEventSlug is not declared in this class, so it comes from FormCallbackFragment.
        mEventSlug = AppgradeApplication.getCurrentEventSlug();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KeyboardResources.showKeyboard(getActivity());

        View view = inflater.inflate(R.layout.fragment_login_exhibitor_password, container, false);
        ButterKnife.bind(this, view);

        mOverlaid.setBackgroundColor(AppgradeApplication.mainColor);

        mLoginTitle.setText(ResourceManager.getString(R.string.login_exhibitor_password_title));
        mLoginDescription.setText(ResourceManager.getString(R.string.login_exhibitor_password_description));
        mLoginButton.setText(ResourceManager.getString(R.string.login_form_continue_button));
        // The button starts disabled; the password watcher is the only thing here that turns it
        // on.
        mLoginButton.setEnabled(false);

        mPasswordHint.setText(ResourceManager.getString(R.string.login_form_user_password));
        mPassword.setHint(ResourceManager.getString(R.string.login_exhibitor_password_hint));

        mPassword.requestFocus();

        this.onPasswordInputChange();

        return view;
    }

    private void connect()
    {
        // A new User is built on every tap, so a retry sends the current password and not an
        // earlier one.
        mUser = new User();
        mUser.setName(mCredentialId);
        mUser.setPassword(mPassword.getText().toString());

        // The button needs a non-empty password, but the name comes from the arguments and may
        // still be empty, so both values are checked before any request.
        if (isDataFilled())
            doRequest();
        else
            showWarningDialog();
    }

    private boolean isDataFilled()
    {
        // TextUtils.isEmpty is true for both null and "", so a credential id missing from the
        // arguments also leads to the warning.
        return !TextUtils.isEmpty(mUser.getName())
                && !TextUtils.isEmpty(mUser.getPassword());
    }

    private void showWarningDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The neutral button has a null listener, so tapping it only closes the dialog.
        builder.setMessage(ResourceManager.getString(R.string.login_error_form_empty))
                .setNeutralButton(android.R.string.yes, null)
                .show();
    }

    private void onPasswordInputChange()
    {
        mPassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableContinueButton();
            }
        });
    }

    private void enableContinueButton()
    {
        String password = mPassword.getText().toString();
        // A single character is enough, e.g. "a" enables the button and clearing the field
        // disables it again.
        boolean enable = password.length() >= 1;

        mLoginButton.setEnabled(enable);
    }

}
