/*
 * Fills MainActivity's repository field with a GameRepository taken from the provider.
 * injectMembers asks the provider on each call, while the static injectRepository assigns an
 * instance the caller already holds.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GameRepository> repositoryProvider;

  public MainActivity_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<GameRepository> repositoryProvider) {
    return new MainActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MainActivity instance, GameRepository repository) {
    instance.repository = repository;
  }
}
