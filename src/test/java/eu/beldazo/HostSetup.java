package eu.beldazo;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host set-up for every Robolectric test: the stand-in for the device's decoder, so that
 * MediaPlayer.create knows the app's sounds.
 */
public abstract class HostSetup {

    @Before
    public void knowTheSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }
}
