/*
 * Fills FragmentGraph's repository field from a Provider. injectMembers takes a GameRepository
 * from the provider on each call and passes it to the static injectRepository, which assigns the
 * field directly. That assignment works only because the field is not private and both classes
 * share a package.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class FragmentGraph_MembersInjector implements MembersInjector<FragmentGraph> {
  private final Provider<GameRepository> repositoryProvider;

  public FragmentGraph_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentGraph> create(Provider<GameRepository> repositoryProvider) {
    return new FragmentGraph_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentGraph instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentGraph instance, GameRepository repository) {
    instance.repository = repository;
  }
}
