/*
 * Entry screen of the login flow, where the user picks visitor login (FormLoginFragment) or
 * exhibitor login (LoginExhibitorCredentialFragment). onCreate chooses the event slug, taking it
 * from the arguments when given and from the application otherwise. onCreateView puts that slug
 * into the action bar title, binds the layout and fills the texts.
 */
package net.lanranor.appgrade.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lanranor.AppgradeApplication;
import net.lanranor.R;
import net.lanranor.framework.app.ContentFragment;
import net.lanranor.util.ResourceManager;
import net.lanranor.views.BorderlessButton;

public class LoginOptionFragment extends ContentFragment {

    /**
     * Optional argument key; when present, it overrides the application's current event slug.
     */
    protected static final String EVENT_SLUG = "event_slug";

    @Bind(R.id.overlaid)
    LinearLayout mOverlaid;

    @Bind(R.id.login_button_visitor)
    BorderlessButton mButtonLoginVisitor;

    @Bind(R.id.login_button_exhibitor)
    BorderlessButton mButtonLoginExhibitor;

    @Bind(R.id.login_message_title)
    TextView mLoginMessageTitle;

    @Bind(R.id.login_message_description)
    TextView mLoginMessageDescription;

    /**
     * Set in onCreate and read in setActionBarTitle, which onCreateView calls later in the
     * fragment lifecycle.
     */
    protected String mEventSlug;

    @OnClick(R.id.login_button_visitor)
    protected void configLoginVisitorScreen()
    {
        getBaseActivity().switchContent(new FormLoginFragment());
    }

    @OnClick(R.id.login_button_exhibitor)
    protected void configLoginExpositorScreen()
    {
        getBaseActivity().switchContent(new LoginExhibitorCredentialFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The slug from the arguments wins. A Bundle without this key, or no Bundle at all, falls
        // back to AppgradeApplication.getCurrentEventSlug().
        if (getArguments() != null && getArguments().containsKey(EVENT_SLUG))
            mEventSlug = getArguments().getString(EVENT_SLUG);
        else
            mEventSlug = AppgradeApplication.getCurrentEventSlug();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setActionBarTitle();

        View view = inflater.inflate(R.layout.fragment_login_option, container, false);
        ButterKnife.bind(this, view);

        mOverlaid.setBackgroundColor(AppgradeApplication.mainColor);

        configTextView();

        return view;
    }

    protected void setActionBarTitle() {
        // mEventSlug is passed with the title resource, so it must already be set by onCreate
        // before this runs.
        getBaseActivity().configureActionBar(ResourceManager.getString(R.string.login_required_title, mEventSlug));
    }

    private void configTextView()
    {
        // A feature that needs a login passes its own title and description; else the selection texts show.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Bundle.getString with a default returns the selection title when SCREEN_TITLE is missing
        // or mapped to null; the same holds for DESCRIPTION on the next line.
        mLoginMessageTitle.setText(args.getString(FormLoginFragment.SCREEN_TITLE, ResourceManager.getString(R.string.login_selection_title)));
        mLoginMessageDescription.setText(args.getString(FormLoginFragment.DESCRIPTION, ResourceManager.getString(R.string.login_selection_description)));
        mButtonLoginVisitor.setText(ResourceManager.getString(R.string.login_selection_visitor_button));
        mButtonLoginExhibitor.setText(ResourceManager.getString(R.string.login_selection_exhibitor_button));
    }

}
