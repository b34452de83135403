/*
 * Sets the repository field of a FragmentStart from a Provider. injectMembers asks the provider
 * for a value on each call and hands it to the static injectRepository, which writes the
 * package-private field directly.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepositoryImpl;

import javax.inject.Provider;

public final class FragmentStart_MembersInjector implements MembersInjector<FragmentStart> {
  private final Provider<GameRepositoryImpl> repositoryProvider;

  public FragmentStart_MembersInjector(Provider<GameRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentStart> create(
      Provider<GameRepositoryImpl> repositoryProvider) {
    return new FragmentStart_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentStart instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentStart instance, GameRepositoryImpl repository) {
    instance.repository = repository;
  }
}
