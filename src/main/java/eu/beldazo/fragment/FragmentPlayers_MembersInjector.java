/*
 * Copies the repository into FragmentPlayers: injectMembers takes one GameRepository from the
 * provider on each call and stores it in the fragment's package-private repository field, which
 * onViewCreated fills through the app component.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class FragmentPlayers_MembersInjector implements MembersInjector<FragmentPlayers> {
  private final Provider<GameRepository> repositoryProvider;

  public FragmentPlayers_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentPlayers> create(
      Provider<GameRepository> repositoryProvider) {
    return new FragmentPlayers_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentPlayers instance) {
    // The provider is queried once for each injected instance; whether the instance is shared
    // depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentPlayers instance, GameRepository repository) {
    instance.repository = repository;
  }
}
