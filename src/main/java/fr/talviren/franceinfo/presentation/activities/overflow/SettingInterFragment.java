/*
 * Settings screen where the user picks the live-stream quality (HD or SD) and saves a name, email
 * and Twitter handle. onCreate reads the live flag and radio state from the arguments, and while
 * the fragment is started, radio bus events keep isLive and isPlaying current. fillUserForm
 * expects the view fields to be bound already: it pre-fills the form from preferences and shows
 * the initial state, which also marks the stored quality. Picking a quality saves it and restarts
 * the live stream only when a live track is playing. Submitting checks name and email, saves them
 * and goes back after a confirmation dialog.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.message.MessageUserDto;
import fr.talviren.library.donnee.dto.message.UserDto;
import fr.talviren.library.service.applicatif.direct.DirectInfoHelper;
import fr.talviren.library.service.applicatif.message.SendMessageSA;
import fr.talviren.library.service.technique.radio.RadioHelper;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.ArticleHostActivity;
import unnamed.AppUtils;
import unnamed.PlayerLauncher;

/**
 * Fragment de la page des reglages et de la page d'envoi de reaction
 */
public class SettingInterFragment extends Fragment {

	// UI References
	protected RelativeLayout sendInfoLayout;
	/**
	 * Banner holding the inline email error; hidden on load and after a valid submit.
	 */
	protected RelativeLayout infoLayout;
	protected RelativeLayout stepContentLayout;
	protected RelativeLayout sendContentLayout;
	protected RelativeLayout okContentLayout;
	protected RelativeLayout hdCheckLayout;
	protected RelativeLayout sdCheckLayout;
	protected RelativeLayout bottomLayout;
	protected TextView stepText;
	protected TextView okText;
	protected TextView infoText;
	protected TextView titleText;
	protected TextView buttonText;
	protected EditText nameEdit;
	protected EditText mailEdit;
	protected EditText objectEdit;
	protected EditText trunkEdit;
	protected EditText twitterEdit;

	protected SendMessageSA sendMessageService;
	/**
	 * Supplies the radio bus; it must be set before onStart, which registers on it.
	 */
	protected BusContext busContext;

	/**
	 * Preferences for quality and user info, created in onCreate, so every method that reads it
	 * needs onCreate to have run.
	 */
	private AppPreferences settings;
	/**
	 * Rebuilt on each fillUserForm; submitForm writes the user into it, so fillUserForm must run
	 * before any submit.
	 */
	private MessageUserDto message;
	/**
	 * True when the current track is stop-on-pause, the flag startLiveRadio sets on the live track
	 * it builds.
	 */
	private boolean isLive;
	/**
	 * Both flags gate startLiveRadio: a quality change restarts the stream only when both are
	 * true.
	 */
	private boolean isPlaying;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = new AppPreferences(getActivity());
		// Without arguments both flags stay false, so a quality change is saved but the stream is
		// not restarted until a bus event updates them.
		if (getArguments() != null) {
			isLive = getArguments().getBoolean("setting_inter.is_live");
			// The radio state arrives as an int and is mapped back to a RadioState by valueAt.
			final RadioState currentState = RadioState.valueAt(getArguments().getInt("setting_inter.radio_state"));
			isPlaying = isActiveState(currentState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration here is paired with the unregister in onStop, so radio events update the
		// flags only while the fragment is started.
		busContext.getRadioBus().register(this);
		StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_reglages));
	}

	@Override
	public void onStop() {
		busContext.getRadioBus().unregister(this);
		StatsTracker.getInstance().endScreen(getActivity());
		super.onStop();
	}

	/**
	 * Remplit les infos du manager utilisateur
	 */
	void fillUserForm() {
		// Offline, the host activity's action bar is titled with the settings string; this cast
		// needs the host to be an ArticleHostActivity.
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			((ArticleHostActivity) getActivity()).setupDateActionBar(getString(R.string.reglage));
		}
		infoLayout.setVisibility(View.GONE);
		sendInfoLayout.setVisibility(View.GONE);
		message = new MessageUserDto();

		// With no stored info, the fields keep their layout text and the message has no user until
		// a valid submit.
		final Map<String, String> userInfo = settings.getUserInfo();
		if (userInfo != null) {
			final String name = userInfo.get("user_name");
			final String email = userInfo.get("user_email");
			final String twitter = userInfo.get("user_twitter");
			nameEdit.setText(name);
			mailEdit.setText(email);
			twitterEdit.setText(twitter);
			final UserDto userDto = new UserDto();
			userDto.setEmail(email);
			userDto.setName(name);
			userDto.setTwitterName(twitter);
			message.setUser(userDto);
		}
		showInitialState();
	}

	protected void submit() {
		submitForm();
	}

	/**
	 * The preference is saved before startLiveRadio because that method reads the quality back
	 * from settings to choose the URL.
	 */
	protected void selectHd() {
		selectLayout(hdCheckLayout, getCheckLayouts());
		settings.setHighQuality(true);
		startLiveRadio();
		// Reports high quality as true and standard as false; selectSd sends the opposite pair.
		StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_extra_key_hq), true, getResources().getString(R.string.cp_extra_key_standard), false);
	}

	protected void selectSd() {
		selectLayout(sdCheckLayout, getCheckLayouts());
		settings.setHighQuality(false);
		startLiveRadio();
		StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_extra_key_hq), false, getResources().getString(R.string.cp_extra_key_standard), true);
	}

	/**
	 * Radio bus callback for each service event. Example: a stop-on-pause track in state PLAYING
	 * sets both flags true, so the next HD or SD tap restarts the stream.
	 */
	public void onEventMainThread(final RadioServiceEventDto event) {
		isLive = event.getCurrentTrack().isStopOnPause();
		isPlaying = isActiveState(event.getRadioStat());
	}

	/**
	 * Shows only the settings step. The send and OK panels are INVISIBLE, so they keep their space
	 * in the layout.
	 */
	private void showInitialState() {
		stepContentLayout.setVisibility(View.VISIBLE);
		sendContentLayout.setVisibility(View.INVISIBLE);
		okContentLayout.setVisibility(View.INVISIBLE);
		hdCheckLayout.setVisibility(View.VISIBLE);
		sdCheckLayout.setVisibility(View.VISIBLE);
		stepText.setText(R.string.react_step_settings);
		titleText.setText(R.string.settings_upper);
		buttonText.setText(R.string.react_register);
		restoreQuality();
		hideKeyboard();
	}

	/**
	 * Setting the window's soft input state hides the keyboard on later focus changes; the
	 * explicit hide closes one already open, and it needs a focused view to supply the window
	 * token.
	 */
	protected void hideKeyboard() {
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (getActivity().getCurrentFocus() != null) {
			final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Enregistre le formulaire de l'utilisateur
	 */
	private void submitForm() {
		final String name = nameEdit.getText().toString();
		final String email = mailEdit.getText().toString();
		String twitter = twitterEdit.getText().toString();
		if (twitter.equals(null)) {
			twitter = "";
		}
		//check name & email
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
			showDialog(R.string.react_info_empty, 0, android.R.string.ok, null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							//nothing
						}
					});
		} else {
			// Format is checked only after both fields are non-empty. A bad address shows the
			// inline banner instead of a dialog.
			if (isValidEmail(email)) {
				// Affichage d'une popup confirmation
				infoLayout.setVisibility(View.GONE);
				final UserDto userDto = new UserDto();
				userDto.setEmail(email);
				userDto.setName(name);
				userDto.setTwitterName(twitter);
				message.setUser(userDto);

				// Persisting here is what lets the next fillUserForm pre-fill the fields.
				settings.saveUserInfo(name, email, twitter);
				showDialog(R.string.react_register_ok, 0, android.R.string.ok, null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog, final int which) {
								// The only way out after a valid submit is this OK button, because
								// the dialog cannot be cancelled.
								getActivity().onBackPressed();
							}
						});
			} else {
				infoText.setText(R.string.react_info_mail);
				infoLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Pattern mail
	 */
	private boolean isValidEmail(final CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	/**
	 * Utile pour afficher un popup
	 */
	private void showDialog(final int messageId, final int negativeId, final int positiveId,
	                        final DialogInterface.OnClickListener negativeOnClickListener, final DialogInterface.OnClickListener positiveOnClickListener) {
		// Not cancelable, so the user must tap a button. Each button is added only when its
		// listener is non-null, which is why a negative id of 0 is never used here.
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setCancelable(false);
		builder.setMessage(messageId);
		if (negativeOnClickListener != null) {
			builder.setNegativeButton(negativeId, negativeOnClickListener);
		}
		if (positiveOnClickListener != null) {
			builder.setPositiveButton(positiveId, positiveOnClickListener);
		}

		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * A fresh list on each call, HD first; selectLayout only iterates it.
	 */
	private List<RelativeLayout> getCheckLayouts() {
		final List<RelativeLayout> layouts = new ArrayList<RelativeLayout>();
		layouts.add(hdCheckLayout);
		layouts.add(sdCheckLayout);
		return layouts;
	}

	/**
	 * Restaure la qualité radio
	 */
	private void restoreQuality() {
		if (settings.isHighQuality()) {
			selectLayout(hdCheckLayout, getCheckLayouts());
		} else {
			selectLayout(sdCheckLayout, getCheckLayouts());
		}
	}

	/**
	 * Selectionne un checkbox puis decheck les autres
	 */
	private void selectLayout(final RelativeLayout layoutToActivate, final List<RelativeLayout> layouts) {
		// The check marks are toggled by visibility alone. INVISIBLE rather than GONE keeps the
		// rows from shifting. Views compare by identity, so exactly the passed layout stays
		// visible.
		for (final RelativeLayout layout : layouts) {
			if (layout.equals(layoutToActivate)) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Demarre la radio en mode direct
	 */
	private void startLiveRadio() {
		//Recupere l'url du live
		((TalviRenApplication) (getActivity().getApplicationContext())).getConfigTalviRen();
		String directLiveUrl;
		// The stored quality picks the resource URL: HD gives the 128 kbit/s string, SD the 32
		// kbit/s one.
		if (settings.isHighQuality()) {
			directLiveUrl = getResources().getString(R.string.liveHardCodedUrl128kbits);
		} else {
			directLiveUrl = getResources().getString(R.string.liveHardCodedUrl32kbits);
		}
		// Fallback path: the preference is forced to HD, the default URL is used, the HD check is
		// re-marked and a short toast is shown.
		if (directLiveUrl == null) {
			settings.setHighQuality(true);
			directLiveUrl = getString(R.string.url_direct_default);
			restoreQuality();
			Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
		}

		//Demarre la lecture en live
		final RadioTrack direct = new RadioTrack();
		direct.setUrl(directLiveUrl);
		direct.setTitle(getString(R.string.ecoutez_direct));
		direct.setDetail(getString(R.string.ecoute_cours));
		// This stop-on-pause flag is what onEventMainThread later reads back into isLive.
		direct.setStopOnPause(true);
		direct.setLowLevelMp3(true);
		// Only an already active live stream is restarted, stopping the current playback first.
		// Otherwise the new quality applies on the next play.
		if (isPlaying && isLive) {
			RadioHelper.stopRadio(getActivity());
			PlayerLauncher.play(getActivity(), direct);

			//Si c'est franceInter, demande le programme en cours
			if (getString(R.string.is_france_inter).equals("1")) {
				DirectInfoHelper.askCurrentProgram(getActivity());
			}
		}
	}

	private boolean isActiveState(final RadioState state) {
		// Any other state counts as not playing.
		return state == RadioState.RESUMED || state == RadioState.INITIALIZING || state == RadioState.INITIALIZED || state == RadioState.PLAYING;
	}
}
