/*
 * Supplies an IngamePlayerStatsFragment with its GameRepository: injectMembers asks the stored
 * provider for a repository and hands it to injectRepository, which writes it straight into the
 * fragment's repository field.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class IngamePlayerStatsFragment_MembersInjector
    implements MembersInjector<IngamePlayerStatsFragment> {
  private final Provider<GameRepository> repositoryProvider;

  public IngamePlayerStatsFragment_MembersInjector(
      Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IngamePlayerStatsFragment> create(
      Provider<GameRepository> repositoryProvider) {
    return new IngamePlayerStatsFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IngamePlayerStatsFragment instance) {
    // get() is called afresh on every injection, so which instance the fragment receives depends
    // on how the provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      IngamePlayerStatsFragment instance, GameRepository repository) {
    instance.repository = repository;
  }
}
