/*
 * Fills WelcomeActivity's repository field with a GameRepository from the provider. injectMembers
 * asks the provider on every call, and the static injectRepository assigns a given instance
 * directly. create only wraps the provider in a new injector.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<GameRepository> repositoryProvider;

  public WelcomeActivity_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<GameRepository> repositoryProvider) {
    return new WelcomeActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(WelcomeActivity instance, GameRepository repository) {
    instance.repository = repository;
  }
}
