/*
 * Fills the injected GameRepository field of GameActivityLandscape. create wraps the provider in a
 * new injector. Each injectMembers call asks the provider for a value and passes it to the static
 * injectRepository, which writes the package-private field.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class GameActivityLandscape_MembersInjector implements MembersInjector<GameActivityLandscape> {
  private final Provider<GameRepository> repositoryProvider;

  public GameActivityLandscape_MembersInjector(Provider<GameRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GameActivityLandscape> create(Provider<GameRepository> repositoryProvider) {  
      return new GameActivityLandscape_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GameActivityLandscape instance) {  
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GameActivityLandscape instance, GameRepository gameRepository) {  
    instance.gameRepository = gameRepository;
  }
}
