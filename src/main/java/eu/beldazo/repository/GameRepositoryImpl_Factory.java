/*
 * Builds GameRepositoryImpl instances for Dagger: it constructs one with no arguments, then sets
 * its context from the provider through the members injector.
 */
package eu.beldazo.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepositoryImpl_Factory implements Factory<GameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public GameRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GameRepositoryImpl get() {
    // Each get() call creates a new instance and asks the provider for a Context again.
    GameRepositoryImpl instance = new GameRepositoryImpl();
    GameRepositoryImpl_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<GameRepositoryImpl> create(Provider<Context> contextProvider) {
    return new GameRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Returns an instance whose context has not been set.
   */
  public static GameRepositoryImpl newGameRepositoryImpl() {
    return new GameRepositoryImpl();
  }
}
