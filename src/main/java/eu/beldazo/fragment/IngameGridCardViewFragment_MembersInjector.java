/*
 * Supplies the card picker fragment's GameRepository field from a provider. Each injectMembers
 * call takes a fresh get() from the provider, so whether instances are shared depends on that
 * provider. injectRepository writes the field directly, which requires the field to be
 * non-private.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class IngameGridCardViewFragment_MembersInjector implements MembersInjector<IngameGridCardViewFragment> {
  private final Provider<GameRepository> repositoryProvider;

  public IngameGridCardViewFragment_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IngameGridCardViewFragment> create(
      Provider<GameRepository> repositoryProvider) {
    return new IngameGridCardViewFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IngameGridCardViewFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(IngameGridCardViewFragment instance,
      GameRepository repository) {
    instance.repository = repository;
  }
}
