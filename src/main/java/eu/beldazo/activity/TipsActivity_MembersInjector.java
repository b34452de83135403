/*
 * Fills TipsActivity's repository field with the GameRepositoryImpl its provider returns.
 * injectMembers asks the provider on every call, while the static injectRepository assigns an
 * instance already in hand. The field is typed as the implementation class rather than the
 * GameRepository interface.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepositoryImpl;

import javax.inject.Provider;

public final class TipsActivity_MembersInjector implements MembersInjector<TipsActivity> {
  private final Provider<GameRepositoryImpl> repositoryProvider;

  public TipsActivity_MembersInjector(Provider<GameRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TipsActivity> create(
      Provider<GameRepositoryImpl> repositoryProvider) {
    return new TipsActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TipsActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TipsActivity instance, GameRepositoryImpl repository) {
    instance.repository = repository;
  }
}
