package unnamed;

import android.content.Context;

/**
 * Intent builder of a generated service.
 */
public abstract class IntentBuilder<I extends IntentBuilder<I>> extends IntentBuilderBase<I> {

    public IntentBuilder(Context context, Class<?> clazz) {
        super(context, clazz);
    }
}
