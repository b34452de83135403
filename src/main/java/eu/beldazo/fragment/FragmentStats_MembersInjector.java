/*
 * Writes a GameRepository from a Provider into the repository field of FragmentStats.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectRepository. The field here has the interface type, whereas FragmentStart receives
 * GameRepositoryImpl.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class FragmentStats_MembersInjector implements MembersInjector<FragmentStats> {
  private final Provider<GameRepository> repositoryProvider;

  public FragmentStats_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentStats> create(Provider<GameRepository> repositoryProvider) {
    return new FragmentStats_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentStats instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentStats instance, GameRepository repository) {
    instance.repository = repository;
  }
}
