/*
 * First step of exhibitor login: it reads a credential number, normalizes it and either passes it
 * on to the password step or offers the visitor login instead. onCreateView inflates and binds the
 * layout, fills every label from ResourceManager, opens the keyboard and installs a watcher that
 * enables the continue button once the field holds six or more characters. A tap on continue runs
 * the input through formatExhibitorCredential. Exactly six characters after formatting are sent in
 * a Bundle under PARAM_CREDENTIAL_ID to LoginExhibitorPasswordFragment; any other length opens a
 * dialog.
 */
package net.lanranor.appgrade.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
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
import net.lanranor.util.KeyboardResources;
import net.lanranor.util.ResourceManager;
import net.lanranor.views.BorderlessButton;

public class LoginExhibitorCredentialFragment extends FormCallbackFragment {

    protected static final String EVENT_SLUG = "event_slug";
    /**
     * Bundle key for the formatted credential. LoginExhibitorPasswordFragment reads it back
     * through this same constant in its onCreate, so both sides must keep using it.
     */
    protected static final String PARAM_CREDENTIAL_ID = "param_credential_id";

    @Bind(R.id.overlaid)
    LinearLayout mOverlaid;

    @Bind(R.id.login_exhibitor_continue_button)
    BorderlessButton mLoginExhibitorContinueButton;

    @Bind(R.id.login_exhibitor_message_title)
    TextView mLoginExhibitorTitle;

    @Bind(R.id.login_exhibitor_message_description)
    TextView mLoginExhibitorDescription;

    @Bind(R.id.login_exhibitor_credential_hint)
    TextView mLoginExhibitorCredentialHint;

    @Bind(R.id.login_exhibitor_credential_tip)
    TextView mLoginExhibitorCredentialTip;

    @Bind(R.id.login_exhibitor_credential)
    EditText mExhibitorCredential;

    @OnClick(R.id.login_exhibitor_continue_button)
    protected void configLoginButtonListener()
    {
        // The keyboard is hidden before either outcome, so it does not stay over the next screen
        // or the dialog.
        KeyboardResources.hideKeyboard(getActivity());

        String credentialText = mExhibitorCredential.getText().toString();
        String credentialFormatted = this.formatExhibitorCredential(credentialText);

        // With trimming on, "01234567" becomes "1234567" and then "123456" (length 6, go on),
        // while "0012345" becomes "1234" and opens the dialog. With trimming off, a
        // seven-character entry passes the enable check but still fails here.
        if (credentialFormatted.length() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAM_CREDENTIAL_ID, credentialFormatted);

            LoginExhibitorPasswordFragment loginExhibitorPassword = new LoginExhibitorPasswordFragment();
            loginExhibitorPassword.setArguments(bundle);

            getBaseActivity().switchContent(loginExhibitorPassword);
        } else {
            // exibe alerta para optar entre voltar e logar como visitante ou digitar o número novamente
            showVisitorCredentialDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The action bar title is set on every view creation, so it is restored when the user
        // comes back to this screen.
        setActionBarTitle();

        KeyboardResources.showKeyboard(getActivity());

        View view = inflater.inflate(R.layout.fragment_login_exhibitor_credential, container, false);
        // Binding must come before the lines below, because until then every @Bind field is null.
        ButterKnife.bind(this, view);

        mOverlaid.setBackgroundColor(AppgradeApplication.mainColor);

        mLoginExhibitorTitle.setText(ResourceManager.getString(R.string.login_exhibitor_credential_title));
        mLoginExhibitorDescription.setText(ResourceManager.getString(R.string.login_exhibitor_credential_description));
        mLoginExhibitorCredentialHint.setText(ResourceManager.getString(R.string.login_form_credential_id));
        mLoginExhibitorContinueButton.setText(ResourceManager.getString(R.string.login_form_continue_button));
        mLoginExhibitorCredentialTip.setText(ResourceManager.getString(R.string.login_exhibitor_credential_tip));

        // Focus goes to the credential field so the keyboard opened above types into it.
        mExhibitorCredential.requestFocus();

        // The watcher is installed after binding. Until the first edit, the button keeps whatever
        // enabled state the layout gives it.
        this.onCredentialInputChange();

        return view;
    }

    /**
     * Trims only when the "trim_credential_enable" flag is on, the input starts with "0" and it
     * holds at least one non-zero character. In that case it strips every leading zero and then
     * drops the last character; any other input, such as "0000" or "123456", is returned
     * unchanged.
     */
    private String formatExhibitorCredential(String data)
    {
        if (ResourceManager.getFlag("trim_credential_enable") && data.startsWith("0") && !data.replace("0", "").isEmpty())
        {
            // Because of the guard, at least one character is left after the leading zeros are
            // stripped, so the substring below never gets a negative end index.
            data = data.replaceFirst("^0*", "");
            data = data.substring(0, (data.length() - 1));
        }

        return data;
    }

    /**
     * Runs once per onCreateView, so each new view gets one watcher on its own EditText.
     */
    private void onCredentialInputChange()
    {
        mExhibitorCredential.addTextChangedListener(new TextWatcher()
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
        String token = mExhibitorCredential.getText().toString();
        // Example: "12345" keeps the button disabled and "123456" enables it. This is a lower
        // bound only; the exact-length check comes later, in configLoginButtonListener.
        boolean enable = token.length() >= 6;

        mLoginExhibitorContinueButton.setEnabled(enable);
    }

    protected void setActionBarTitle()
    {
        getBaseActivity().configureActionBar(ResourceManager.getString(R.string.login_title));
    }

    /**
     * Both buttons close the dialog. Cancel leaves the typed credential in place for another try,
     * while the positive button leaves this screen for the visitor form.
     */
    private void showVisitorCredentialDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(ResourceManager.getString(R.string.login_error_credential_visitor_title))
            .setMessage(ResourceManager.getString(R.string.login_error_credential_visitor_description))
            .setPositiveButton(ResourceManager.getString(R.string.login_error_visitor_redirect_button),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The current back-stack entry is popped before the visitor form is
                            // shown, so going back from that form does not return to this
                            // credential step.
                            getFragmentManager().popBackStack();
                            getBaseActivity().switchContent(new FormLoginFragment());
                        }
                    })
            .setNegativeButton(ResourceManager.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

        builder.show();
    }

}
