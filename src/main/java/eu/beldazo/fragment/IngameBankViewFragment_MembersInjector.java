/*
 * Supplies the bank fragment's GameRepository field from a provider. injectMembers asks the
 * provider for a repository on every call, so whether fragments share one instance depends on the
 * provider's scope. injectRepository assigns the field directly, so that field cannot be private.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class IngameBankViewFragment_MembersInjector implements MembersInjector<IngameBankViewFragment> {
  private final Provider<GameRepository> repositoryProvider;

  public IngameBankViewFragment_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IngameBankViewFragment> create(
      Provider<GameRepository> repositoryProvider) {
    return new IngameBankViewFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IngameBankViewFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(IngameBankViewFragment instance, GameRepository repository) {
    instance.repository = repository;
  }
}
