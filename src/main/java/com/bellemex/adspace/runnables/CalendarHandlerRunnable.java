/*
 * Asks a calendar manager to fetch a calendar from a URL and show a dialog for it, with ad updates
 * paused meanwhile. The manager is built from the ad context and the device user agent. Updates
 * resume when the item is saved, when the attempt is cancelled or when an error is reported; an
 * error is also published through the controller.
 */
package com.bellemex.adspace.runnables;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.exception.ExceptionTypes;
import com.bellemex.interfaces.AdErrorEventListener;
import com.bellemex.internal.calendar.CalendarManager;
import com.bellemex.internal.interfaces.WSCalendarEventListener;

public class CalendarHandlerRunnable implements Runnable
{
    private final String calendarUrl;
    private final String calendarClickUrl;
    private AdSpaceController controller;

    public CalendarHandlerRunnable(AdSpaceController controller, String url, String clickUrl)
    {
        this.controller = controller;
        calendarUrl = url;
        calendarClickUrl = clickUrl;
    }

	@Override
	public void run()
	{
		try
		{
			final CalendarManager calendarManager = CalendarManager.get(controller.getAdContext(), controller.model().getDeviceInfo().getDeviceUserAgent());

	        // When no manager is returned, nothing is paused and nothing is fetched.
	        if (calendarManager != null)
	        {
	        	calendarManager.setErrorEventListener(new AdErrorEventListener()
	        	{
					@Override
	                public void onFailedWithError(Object creator, ExceptionTypes errorType, String errorMessage, Exception exception)
					{
	                	controller.publishErrorRaised(errorType, errorMessage, exception);
					    controller.resumeAdUpdate();
	                }
	        	});
	        	calendarManager.setCalendarEventListener(new WSCalendarEventListener()
	        	{
					@Override
					public void onCalendarItemSaved()
					{
	                    controller.resumeAdUpdate();
					}
					
					@Override
					public void onAddCalendarEventAttemptCancelled()
					{
	                    controller.resumeAdUpdate();
					}
	        	});
	        	// Both listeners are registered before the pause and the fetch, so whichever way
	        	// the fetch ends, a callback that resumes updates is already in place.
	        	controller.pauseAdUpdate();
	            calendarManager.fetchCalendarWithDialog(calendarUrl, calendarClickUrl);
	        }

		} catch (Exception e) {}
	}
}
