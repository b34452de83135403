/*
 * Adapts DataModule's repository method into a provider. Each get pulls a GameRepositoryImpl from
 * the supplied provider and passes it through the module.
 */
package eu.beldazo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.beldazo.repository.GameRepository;
import eu.beldazo.repository.GameRepositoryImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesGameRepositoryFactory implements Factory<GameRepository> {
  private final DataModule module;

  private final Provider<GameRepositoryImpl> repositoryProvider;

  public DataModule_ProvidesGameRepositoryFactory(DataModule module, Provider<GameRepositoryImpl> repositoryProvider) { 
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameRepository get() {
    return Preconditions.checkNotNull(module.providesGameRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRepository> create(DataModule module, Provider<GameRepositoryImpl> repositoryProvider) {
    return new DataModule_ProvidesGameRepositoryFactory(module, repositoryProvider);
  }
}
