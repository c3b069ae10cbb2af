/*
 * Shows the credits screen. In onCreate it injects its two public use-case fields from the
 * application's component. It then inflates the credits layout, fills the version label, wires the
 * terms-of-use and licences rows to click handlers, and records a screen view in trackScreen
 * through the injected tracking use case.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.LicensesUtils;

import javax.inject.Inject;

public class CreditsFragment extends BaseHeaderLessFragment {
    public static final String TAG_FRAGMENT_CREDITS = "TAG_FRAGMENT_CREDITS";

    /**
     * Both listeners are built once per fragment and resolve their context or activity only when
     * clicked, so a click after the fragment loses its host sees those lookups as they are at that
     * moment.
     */
    private final View.OnClickListener onTermsOfUseClickListener = (v -> {
        openTermsOfUse();
    });
    private final View.OnClickListener onLicencesClickListener = (v -> {
        LicensesUtils.openLicensesInDialog(getContext());
    });

    @Inject
    public TrackCreditsViewScreenUseCase trackCreditsViewScreenUseCase;
    @Inject
    public ContactUseCase contactUseCase;

    public static CreditsFragment newInstance() {
        return new CreditsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the hosting activity's application to be an InterApplication, or this cast
        // throws. The injected fields stay null until this line has run.
        InterApplication app = (InterApplication) getActivity().getApplication();
        app.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_credits, container, false);

        configureFragment(v, true, false);

        initViews(v);

        return v;
    }

    @Override
    protected void trackScreen() {
        trackCreditsViewScreenUseCase.exec();
    }

    private void initViews(View v) {
        TextView creditsVersion = v.findViewById(R.id.credits_version);
        // The shown version string is passed as the argument of the credits_version format
        // resource.
        creditsVersion.setText(getString(R.string.credits_version, "7.6.1"));

        View creditsTermsOfUse = v.findViewById(R.id.credits_terms_of_use);
        creditsTermsOfUse.setOnClickListener(onTermsOfUseClickListener);

        View creditsLicences = v.findViewById(R.id.credits_licenses);
        creditsLicences.setOnClickListener(onLicencesClickListener);
    }

    private void openTermsOfUse() {
        final Activity activity = getMainActivity();
        if (activity != null) {
            // Opens the URL stored in the credits_url resource with ACTION_VIEW; startActivity
            // throws ActivityNotFoundException if no installed app can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.credits_url)));
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getOptionsMenu() {
        return R.menu.menu_fragment_default;
    }
}
