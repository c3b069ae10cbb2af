package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.androidannotations.api.builder.IntentBuilder;

/**
 * Intent builder of a generated activity: start() opens the activity, without asking for a
 * result. The generated builders override start(int) or startForResult(int) as void methods and
 * read options, which AndroidAnnotations' own ActivityIntentBuilder does not offer.
 */
public abstract class ActivityIntentBuilder<I extends ActivityIntentBuilder<I>> extends IntentBuilder<I> {

    protected Bundle options;
    protected Bundle lastOptions;

    public ActivityIntentBuilder(Context context, Class<?> clazz) {
        super(context, clazz);
    }

    public android.content.ComponentName start() {
        startForResult(-1);
        return intent.getComponent();
    }

    public void startForResult(int requestCode) {
        start(requestCode);
    }

    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode, options);
        } else {
            context.startActivity(intent);
        }
    }
}
