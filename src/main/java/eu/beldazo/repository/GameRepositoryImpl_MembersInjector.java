/*
 * Sets the Context dependency on an existing GameRepositoryImpl. injectMembers takes it from a
 * provider, and the static injectContext takes it directly; the factory also calls injectContext.
 */
package eu.beldazo.repository;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRepositoryImpl_MembersInjector
    implements MembersInjector<GameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public GameRepositoryImpl_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GameRepositoryImpl> create(Provider<Context> contextProvider) {
    return new GameRepositoryImpl_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(GameRepositoryImpl instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(GameRepositoryImpl instance, Context context) {
    // Writes the field directly, so context must be visible from this package rather than private.
    instance.context = context;
  }
}
