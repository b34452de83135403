/*
 * Dagger module whose single provider returns the Context passed to the constructor, wherever a
 * Context is injected.
 */
package eu.beldazo.core;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context providesContext() {
        return context;
    }
}
