/*
 * Dagger factory for the Context binding: each get call asks the module again and throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package eu.beldazo.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidesContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvidesContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is read until get runs.
   */
  public static Factory<Context> create(ContextModule module) {
    return new ContextModule_ProvidesContextFactory(module);
  }
}
