/*
 * Fills the injected GameRepository field of EndScoresActivity. create wraps the provider in a new
 * injector. Each injectMembers call takes a fresh value from the provider and hands it to the
 * static injectRepository, which assigns the package-private field.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class EndScoresActivity_MembersInjector implements MembersInjector<EndScoresActivity> {
  private final Provider<GameRepository> repositoryProvider;

  public EndScoresActivity_MembersInjector(Provider<GameRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EndScoresActivity> create(Provider<GameRepository> repositoryProvider) {  
      return new EndScoresActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EndScoresActivity instance) {  
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EndScoresActivity instance, GameRepository gameRepository) {  
    instance.gameRepository = gameRepository;
  }
}
