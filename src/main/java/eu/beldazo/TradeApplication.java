/*
 * Application class that wraps the base context in a locale built from the device's default
 * language. It builds the app-wide AppComponent lazily on the first getComponent call and stops
 * the background music service when the process terminates.
 */
package eu.beldazo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import eu.beldazo.core.AppComponent;
import eu.beldazo.core.ContextModule;
import eu.beldazo.core.DaggerAppComponent;
import eu.beldazo.core.DataModule;

import java.util.Locale;

public class TradeApplication extends Application {

    private AppComponent component;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, Locale.getDefault().getLanguage()));
    }

    public AppComponent getComponent() {
        // The component is built once and cached, so all later callers share the same component
        // and its bindings.
        if (component == null){
            component = DaggerAppComponent.builder().dataModule(new DataModule()).contextModule(new ContextModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        stopService(new Intent(this, BackgroundSoundService.class));
        super.onTerminate();
    }
}
