/*
 * Completes DirectInfoService by supplying its web-service and bus singletons at creation and by
 * moving each schedule fetch off the main thread. IntentBuilder_ builds intents aimed at this
 * class.
 */
package fr.talviren.library.service.applicatif.direct;

import android.content.Context;

import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.builder.ServiceIntentBuilder;
import org.androidannotations.api.BackgroundExecutor;

public final class DirectInfoService_
    extends DirectInfoService
{


    @Override
    public void onCreate() {
        // Dependencies are set before super.onCreate, so they exist before any start command is
        // handled.
        init_();
        super.onCreate();
    }

    private void init_() {
        mDirectInfoWS = DirectInfoWS_.getInstance_(this);
        mBusContext = BusContext_.getInstance_(this);
    }

    public static DirectInfoService_.IntentBuilder_ intent(Context context) {
        return new DirectInfoService_.IntentBuilder_(context);
    }

    @Override
    public void fecthInfo() {
        // Runs the fetch in the background
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The parent fetch makes a blocking HTTP request, so it runs here on the
                    // executor rather than on the main thread.
                    DirectInfoService_.super.fecthInfo();
                } catch (Throwable e) {
                    // Throwables go to the default uncaught-exception handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<DirectInfoService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, DirectInfoService_.class);
        }

    }

}
