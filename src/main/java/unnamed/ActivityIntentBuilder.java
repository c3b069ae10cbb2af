/*
 * Holds the intent that IntentBuilder prepared for the class given to the constructor. start()
 * goes through startForResult, so an override changes both paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.androidannotations.api.builder.IntentBuilder;

/**
 * Intent builder of a generated activity: start() opens the activity, without asking for a
 * result. The generated builders override startForResult(int) as a void method, which
 * AndroidAnnotations' own ActivityIntentBuilder (returning a PostActivityStarter) does not offer.
 */
public abstract class ActivityIntentBuilder<I extends ActivityIntentBuilder<I>> extends IntentBuilder<I> {

    protected Bundle lastOptions;

    public ActivityIntentBuilder(Context context, Class<?> clazz) {
        super(context, clazz);
    }

    public android.content.ComponentName start() {
        // A negative request code makes startActivityForResult expect no result.
        startForResult(-1);
        return intent.getComponent();
    }

    public void startForResult(int requestCode) {
        // Only an Activity receives lastOptions; any other context starts the intent without them.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }
}
