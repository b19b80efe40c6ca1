/*
 * Shows the login form, reads the name and password on the button press and, when both are filled,
 * hands them to the inherited doRequest, which sends them for the event slug taken in onCreate.
 * Otherwise it shows an error dialog. onCreateView sets the title and texts from the arguments, or
 * from string defaults, once ButterKnife has bound the fields.
 */
package net.lanranor.appgrade.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * The visitor login form. A feature that needs a login passes its "screenTitle" and "description"
 * in the arguments; without them the form shows its own texts.
 */
public class FormLoginFragment extends FormCallbackFragment {

    /**
     * Argument keys that a caller puts in the fragment's Bundle.
     */
    protected static final String SCREEN_TITLE = "screenTitle";
    protected static final String DESCRIPTION = "description";

    /**
     * The bound fields are package-private because the binder in this package assigns them
     * directly.
     */
    @Bind(R.id.login_message_description)
    TextView mDescription;

    @Bind(R.id.login_form_user_name)
    EditText mUserName;

    @Bind(R.id.login_form_password)
    EditText mPassword;

    @Bind(R.id.login_form_button)
    BorderlessButton mLoginButton;

    @OnClick(R.id.login_form_button)
    protected void configLoginButtonListener()
    {
        // Hides the keyboard first, so it does not cover the dialog or the next screen.
        KeyboardResources.hideKeyboard(getActivity());

        // A new User for each press; doRequest copies this reference before its thread starts, so
        // a later press cannot change a request already sent.
        mUser = new User();
        mUser.setName(mUserName.getText().toString());
        mUser.setPassword(mPassword.getText().toString());

        // TextUtils.isEmpty is true for null and "", so a name of only spaces still counts as
        // filled.
        if (!TextUtils.isEmpty(mUser.getName()) && !TextUtils.isEmpty(mUser.getPassword()))
            doRequest();
        else
            new AlertDialog.Builder(getActivity())
                    .setMessage(ResourceManager.getString(R.string.login_error_form_empty))
                    .setNeutralButton(android.R.string.yes, null)
                    .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here and not on click, since onCreate always runs before the view, and so before
        // the button exists.
        mEventSlug = AppgradeApplication.getCurrentEventSlug();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments an empty Bundle stands in, so each getString below falls back to its
        // default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // getString with a default gives the default when the key is absent or maps to null; an
        // empty title is kept.
        getBaseActivity().configureActionBar(args.getString(SCREEN_TITLE, ResourceManager.getString(R.string.login_title)));

        View view = inflater.inflate(R.layout.fragment_login_form, container, false);
        // Must come after inflate and before the fields below are used, or they are still null.
        ButterKnife.bind(this, view);

        mDescription.setText(args.getString(DESCRIPTION, ResourceManager.getString(R.string.login_form_description)));
        mUserName.setHint(ResourceManager.getString(R.string.login_form_user_name));
        mPassword.setHint(ResourceManager.getString(R.string.login_form_user_password));
        mLoginButton.setText(ResourceManager.getString(R.string.login_form_continue_button));

        return view;
    }

}
