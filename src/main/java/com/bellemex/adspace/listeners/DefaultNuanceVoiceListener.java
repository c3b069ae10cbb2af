/*
 * Relays speech-recognition callbacks to the current ad's web view as MRAID events, and pauses ad
 * updates while the user is recording. Ad updates pause when recording begins and resume when
 * results or an error arrive. Each relay walks the chain from the controller to the current ad web
 * view, its WS web view and its MRAID object, then fires a named event. Most relays catch the
 * exception, so a null link in that chain does not reach the voice engine.
 */
package com.bellemex.adspace.listeners;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.internal.interfaces.WSNuanceVoiceListener;

import unnamed.VoiceError;

public class DefaultNuanceVoiceListener  implements WSNuanceVoiceListener
{
	private AdSpaceController adSpaceController = null;
	
	public DefaultNuanceVoiceListener(AdSpaceController adSpaceController)
	{
		this.adSpaceController = adSpaceController;
	}
	
	@Override
	public void onResults(String jsonResult)
	{
		// Updates resume before the result is delivered, so they restart even when the event
		// cannot be fired; this undoes the pause made in onRecordingBegin.
		adSpaceController.resumeAdUpdate();
		try
		{
			adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireRecognitionResultEvent",jsonResult);
		} catch (NullPointerException e) {}
	}

	@Override
	public void onRecordingDone()
	{
	}
	
	@Override
	public void onRecordingBegin()
	{
		// Updates stay paused until onResults or onError resumes them; onRecordingDone leaves them
		// paused.
		adSpaceController.pauseAdUpdate();
	}

	@Override
	public void onError(VoiceError error)
	{
		// Updates resume before the error is fired, so they restart even when the web view chain
		// is null.
		adSpaceController.resumeAdUpdate();
		try
		{
			adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireVoiceErrorEvent");
		} catch (NullPointerException e) {}
	}

	@Override
	public void onBackgroundAudioLevel(float level)
	{
		adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireBackgroundAudioLevelEvent", String.valueOf(level));
	}

	@Override
	public void onAudioLevelChange(float level)
	{
		try
		{
			// The level is passed as a float here, while onBackgroundAudioLevel converts it to a
			// String first.
			adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireAudioLevelChangeEvent",level);
		}
		catch (Exception e) {}
	}

	@Override
	public void onVoiceStateChanged(String state)
	{
		try
		{
			adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireVoiceStateChangeEvent",state);
		}
		catch (Exception e) {}
	}

	@Override
	public void onCustomWordsAdded()
	{
		try
		{
			adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireCustomVoiceWordsAdded");
		}
		catch (Exception e) {}
	}

	@Override
	public void onCustomWordsRemoved()
	{
		try
		{
			adSpaceController.getCurrentAdWebView().getWSWebView().getWSMraid().fireMraidEvent("fireCustomVoiceWordsDeleted");
		}
		catch (Exception e) {}
	}
}
