/*
 * Fills FragmentHistory's repository field. injectMembers asks the Provider for a GameRepository
 * on each call and passes it to the static injectRepository. That method writes the field
 * directly, which relies on the field being non-private and in this package.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class FragmentHistory_MembersInjector implements MembersInjector<FragmentHistory> {
  private final Provider<GameRepository> repositoryProvider;

  public FragmentHistory_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentHistory> create(Provider<GameRepository> repositoryProvider) {
    return new FragmentHistory_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentHistory instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentHistory instance, GameRepository repository) {
    instance.repository = repository;
  }
}
