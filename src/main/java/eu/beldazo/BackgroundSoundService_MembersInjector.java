/*
 * Fills the injected GameRepository field of BackgroundSoundService from a provider. create wraps
 * the provider in a new injector. Each injectMembers call asks the provider for an instance and
 * hands it to the static injectRepository, which writes the package-private field directly.
 */
package eu.beldazo;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class BackgroundSoundService_MembersInjector implements MembersInjector<BackgroundSoundService> {
  private final Provider<GameRepository> repositoryProvider;

  public BackgroundSoundService_MembersInjector(Provider<GameRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BackgroundSoundService> create(Provider<GameRepository> repositoryProvider) {  
      return new BackgroundSoundService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BackgroundSoundService instance) {  
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BackgroundSoundService instance, GameRepository gameRepository) {  
    instance.gameRepository = gameRepository;
  }
}
