/*
 * Fills two injected fields of GameActivity. injectMembers takes a GameRepository and then a
 * Context from their providers. It writes them through the static injectRepository and
 * injectContext into the package-private fields repository and context. create wraps both
 * providers in a new injector.
 */
package eu.beldazo.activity;

import android.content.Context;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The injector stores providers, not instances, so each injectMembers call asks them for values.
   * Whether those values are shared depends on how each provider is scoped.
   */
  public GameActivity_MembersInjector(Provider<GameRepository> repositoryProvider, Provider<Context> contextProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GameActivity> create(Provider<GameRepository> repositoryProvider, Provider<Context> contextProvider) {  
      return new GameActivity_MembersInjector(repositoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {  
    injectRepository(instance, repositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectRepository(GameActivity instance, GameRepository repository) {  
    instance.repository = repository;
  }

  public static void injectContext(GameActivity instance, Context context) {  
    instance.context = context;
  }
}
