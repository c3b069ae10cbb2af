package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent of a generated component and starts it; for a service, start() starts the
 * service.
 */
public abstract class IntentBuilderBase<I extends IntentBuilderBase<I>> {

    protected final Context context;
    protected final Intent intent;

    public IntentBuilderBase(Context context, Class<?> clazz) {
        this.context = context;
        this.intent = new Intent(context, clazz);
    }

    public Context getContext() {
        return context;
    }

    public Intent get() {
        return intent;
    }

    @SuppressWarnings("unchecked")
    public I flags(int flags) {
        intent.setFlags(flags);
        return (I) this;
    }

    public ComponentName start() {
        return context.startService(intent);
    }

    public boolean stop() {
        return context.stopService(intent);
    }
}
