/*
 * Lets Dagger fill the repository field of an existing HistoryGradeAdapter. create wraps a
 * Provider, and injectMembers asks it for a GameRepository on each call and passes it to
 * injectRepository, which writes the package-visible field directly.
 */
package eu.beldazo.models;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class HistoryGradeAdapter_MembersInjector implements MembersInjector<HistoryGradeAdapter> {
  private final Provider<GameRepository> repositoryProvider;

  public HistoryGradeAdapter_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HistoryGradeAdapter> create(
      Provider<GameRepository> repositoryProvider) {
    return new HistoryGradeAdapter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HistoryGradeAdapter instance) {
    // The provider is asked on every call, so whether two adapters share one repository depends on
    // the provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HistoryGradeAdapter instance, GameRepository repository) {
    instance.repository = repository;
  }
}
