/*
 * Copies the repository into FragmentOptions: injectMembers takes one GameRepository from the
 * provider on each call and stores it in the fragment's package-private repository field.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class FragmentOptions_MembersInjector implements MembersInjector<FragmentOptions> {
  private final Provider<GameRepository> repositoryProvider;

  public FragmentOptions_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentOptions> create(
      Provider<GameRepository> repositoryProvider) {
    return new FragmentOptions_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentOptions instance) {
    // A fresh provider lookup on each call, so the instance stored depends on how the provider is
    // scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentOptions instance, GameRepository repository) {
    instance.repository = repository;
  }
}
