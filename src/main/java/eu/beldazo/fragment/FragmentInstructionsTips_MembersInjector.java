/*
 * Sets FragmentInstructionsTips' repository field. The Provider yields the concrete
 * GameRepositoryImpl, matching the field's declared type. injectMembers fetches one instance per
 * call and passes it to the static injectRepository, which assigns the package-visible field
 * directly.
 */
package eu.beldazo.fragment;

import dagger.MembersInjector;

import eu.beldazo.repository.GameRepositoryImpl;

import javax.inject.Provider;

public final class FragmentInstructionsTips_MembersInjector implements MembersInjector<FragmentInstructionsTips> {
  private final Provider<GameRepositoryImpl> repositoryProvider;

  public FragmentInstructionsTips_MembersInjector(Provider<GameRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentInstructionsTips> create(Provider<GameRepositoryImpl> repositoryProvider) {
    return new FragmentInstructionsTips_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentInstructionsTips instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FragmentInstructionsTips instance, GameRepositoryImpl repository) {
    instance.repository = repository;
  }
}
