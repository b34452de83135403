/*
 * Gives a HighScoresActivity its GameRepository. injectMembers takes one instance from the
 * provider on each call and stores it in the activity's package-visible repository field through
 * injectRepository. injectRepository can also be called directly with a repository already in
 * hand.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class HighScoresActivity_MembersInjector implements MembersInjector<HighScoresActivity> {
  private final Provider<GameRepository> repositoryProvider;

  public HighScoresActivity_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HighScoresActivity> create(Provider<GameRepository> repositoryProvider) {
    return new HighScoresActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HighScoresActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HighScoresActivity instance, GameRepository repository) {
    instance.repository = repository;
  }
}
