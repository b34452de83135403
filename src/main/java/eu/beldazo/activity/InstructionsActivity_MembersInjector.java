/*
 * Gives an InstructionsActivity its GameRepository. injectMembers takes one instance from the
 * provider on each call and stores it in the activity's package-visible repository field through
 * injectRepository. injectRepository can also be called directly with a repository already in
 * hand.
 */
package eu.beldazo.activity;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepository;

import javax.inject.Provider;

public final class InstructionsActivity_MembersInjector implements MembersInjector<InstructionsActivity> {
  private final Provider<GameRepository> repositoryProvider;

  public InstructionsActivity_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InstructionsActivity> create(Provider<GameRepository> repositoryProvider) {
    return new InstructionsActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(InstructionsActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(InstructionsActivity instance, GameRepository repository) {
    instance.repository = repository;
  }
}
