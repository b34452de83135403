/*
 * Binds the concrete GameRepositoryImpl as the app's GameRepository, scoped to one instance per
 * singleton component.
 */
package eu.beldazo.core;

import dagger.Module;
import dagger.Provides;

import eu.beldazo.repository.GameRepository;
import eu.beldazo.repository.GameRepositoryImpl;

import javax.inject.Singleton;

@Module
public class DataModule {
    @Singleton
    @Provides
    public GameRepository providesGameRepository(GameRepositoryImpl gameRepositoryImpl) {
        return gameRepositoryImpl;
    }
}
