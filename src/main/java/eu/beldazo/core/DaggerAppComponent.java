/*
 * Implements AppComponent by wiring three providers once at construction and then handing out
 * their results on every inject call. Context comes from ContextModule, and GameRepositoryImpl is
 * built from that context. The GameRepository binding wraps DataModule's factory in a caching
 * provider, so most screens share one repository per component. Each public inject method
 * delegates to a private helper that writes fields through the matching members injector.
 * Instances come only from Builder, which demands a ContextModule before building.
 */
package eu.beldazo.core;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import eu.beldazo.activity.EndScoresActivity;
import eu.beldazo.activity.EndScoresActivity_MembersInjector;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.GameActivityLandscape;
import eu.beldazo.activity.GameActivityLandscape_MembersInjector;
import eu.beldazo.activity.GameActivity_MembersInjector;
import eu.beldazo.activity.HighScoresActivity;
import eu.beldazo.activity.HighScoresActivity_MembersInjector;
import eu.beldazo.activity.InstructionsActivity;
import eu.beldazo.activity.InstructionsActivity_MembersInjector;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.activity.MainActivity_MembersInjector;
import eu.beldazo.activity.TipsActivity;
import eu.beldazo.activity.TipsActivity_MembersInjector;
import eu.beldazo.activity.WelcomeActivity;
import eu.beldazo.activity.WelcomeActivity_MembersInjector;
import eu.beldazo.fragment.FragmentGraph;
import eu.beldazo.fragment.FragmentGraph_MembersInjector;
import eu.beldazo.fragment.FragmentHistory;
import eu.beldazo.fragment.FragmentHistory_MembersInjector;
import eu.beldazo.fragment.FragmentInstructionsTips;
import eu.beldazo.fragment.FragmentInstructionsTips_MembersInjector;
import eu.beldazo.fragment.FragmentOptions;
import eu.beldazo.fragment.FragmentOptions_MembersInjector;
import eu.beldazo.fragment.FragmentPlayers;
import eu.beldazo.fragment.FragmentPlayers_MembersInjector;
import eu.beldazo.fragment.FragmentStart;
import eu.beldazo.fragment.FragmentStart_MembersInjector;
import eu.beldazo.fragment.FragmentStats;
import eu.beldazo.fragment.FragmentStats_MembersInjector;
import eu.beldazo.fragment.IngameBankViewFragment;
import eu.beldazo.fragment.IngameBankViewFragment_MembersInjector;
import eu.beldazo.fragment.IngameGridCardViewFragment;
import eu.beldazo.fragment.IngameGridCardViewFragment_MembersInjector;
import eu.beldazo.fragment.IngamePlayerStatsFragment;
import eu.beldazo.fragment.IngamePlayerStatsFragment_MembersInjector;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.repository.GameRepositoryImpl_Factory;
import eu.beldazo.repository.GameRepositoryImpl_MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the context through ContextModule's factory and feeds gameRepositoryImplProvider.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Not wrapped in a cache here. Only the DoubleCheck wrapper in providesGameRepositoryProvider
   * turns its output into one shared instance.
   */
  private Provider<GameRepositoryImpl> gameRepositoryImplProvider;

  /**
   * Memoized by DoubleCheck. The first get builds the repository, and every later get on this
   * component returns that same object.
   */
  private Provider<GameRepository> providesGameRepositoryProvider;

  /**
   * Kept so injectGameActivity and injectGameRepositoryImpl can call providesContext directly on
   * each injection instead of going through providesContextProvider.
   */
  private ContextModule contextModule;

  /**
   * Private so that construction only happens after Builder.build has checked that the required
   * module is present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providesContextProvider = ContextModule_ProvidesContextFactory.create(builder.contextModule);
    this.gameRepositoryImplProvider = GameRepositoryImpl_Factory.create(providesContextProvider);
    // DoubleCheck is what makes the singleton scope real. Without it, each screen would receive
    // its own repository.
    this.providesGameRepositoryProvider = DoubleCheck.provider(DataModule_ProvidesGameRepositoryFactory.create(builder.dataModule, gameRepositoryImplProvider));
    this.contextModule = builder.contextModule;
  }

  /**
   * The public overloads only forward to the private helpers below. The helpers return the
   * instance, which these methods discard.
   */
  @Override
  public void inject(EndScoresActivity endScoresActivity) {
    injectEndScoresActivity(endScoresActivity);
  }

  @Override
  public void inject(GameActivity gameActivity) {
    injectGameActivity(gameActivity);
  }

  @Override
  public void inject(GameActivityLandscape gameActivityLandscape) {
    injectGameActivityLandscape(gameActivityLandscape);
  }

  @Override
  public void inject(HighScoresActivity highScoresActivity) {
    injectHighScoresActivity(highScoresActivity);
  }

  @Override
  public void inject(InstructionsActivity instructionsActivity) {
    injectInstructionsActivity(instructionsActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(TipsActivity tipsActivity) {
    injectTipsActivity(tipsActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(FragmentGraph fragmentGraph) {
    injectFragmentGraph(fragmentGraph);
  }

  @Override
  public void inject(FragmentHistory fragmentHistory) {
    injectFragmentHistory(fragmentHistory);
  }

  @Override
  public void inject(FragmentInstructionsTips fragmentInstructionsTips) {
    injectFragmentInstructionsTips(fragmentInstructionsTips);
  }

  @Override
  public void inject(FragmentOptions fragmentOptions) {
    injectFragmentOptions(fragmentOptions);
  }

  @Override
  public void inject(FragmentPlayers fragmentPlayers) {
    injectFragmentPlayers(fragmentPlayers);
  }

  @Override
  public void inject(FragmentStart fragmentStart) {
    injectFragmentStart(fragmentStart);
  }

  @Override
  public void inject(FragmentStats fragmentStats) {
    injectFragmentStats(fragmentStats);
  }

  @Override
  public void inject(IngameBankViewFragment ingameBankViewFragment) {
    injectIngameBankViewFragment(ingameBankViewFragment);
  }

  @Override
  public void inject(IngameGridCardViewFragment ingameGridCardViewFragment) {
    injectIngameGridCardViewFragment(ingameGridCardViewFragment);
  }

  @Override
  public void inject(IngamePlayerStatsFragment ingamePlayerStatsFragment) {
    injectIngamePlayerStatsFragment(ingamePlayerStatsFragment);
  }

  /**
   * This is the pattern for most helpers: fetch the shared repository from
   * providesGameRepositoryProvider and store it through the members injector.
   */
  private EndScoresActivity injectEndScoresActivity(EndScoresActivity instance) {
    EndScoresActivity_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private FragmentGraph injectFragmentGraph(FragmentGraph instance) {
    FragmentGraph_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private FragmentHistory injectFragmentHistory(FragmentHistory instance) {
    FragmentHistory_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private FragmentInstructionsTips injectFragmentInstructionsTips(FragmentInstructionsTips instance) {
    // Unlike most screens, this fragment gets a brand-new GameRepositoryImpl whose context is
    // filled by injectGameRepositoryImpl. It therefore does not share the cached repository or any
    // state that repository holds.
    FragmentInstructionsTips_MembersInjector.injectRepository(instance, injectGameRepositoryImpl(GameRepositoryImpl_Factory.newGameRepositoryImpl()));
    return instance;
  }

  private FragmentOptions injectFragmentOptions(FragmentOptions instance) {
    FragmentOptions_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private FragmentPlayers injectFragmentPlayers(FragmentPlayers instance) {
    FragmentPlayers_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private FragmentStart injectFragmentStart(FragmentStart instance) {
    // Like FragmentInstructionsTips, this fragment receives its own fresh repository instead of
    // the cached shared one.
    FragmentStart_MembersInjector.injectRepository(instance, injectGameRepositoryImpl(GameRepositoryImpl_Factory.newGameRepositoryImpl()));
    return instance;
  }

  private FragmentStats injectFragmentStats(FragmentStats instance) {
    FragmentStats_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private GameActivity injectGameActivity(GameActivity instance) {
    GameActivity_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    // The context is requested straight from the module on every injection, not through the
    // provider. If providesContext returns null, injection stops with a NullPointerException
    // carrying this message.
    GameActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(contextModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private GameActivityLandscape injectGameActivityLandscape(GameActivityLandscape instance) {
    GameActivityLandscape_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  /**
   * Finishes a repository created outside the providers by setting its context field. Only the
   * three screens that do not take the shared repository use it.
   */
  private GameRepositoryImpl injectGameRepositoryImpl(GameRepositoryImpl instance) {
    GameRepositoryImpl_MembersInjector.injectContext(instance, Preconditions.checkNotNull(contextModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private HighScoresActivity injectHighScoresActivity(HighScoresActivity instance) {
    HighScoresActivity_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private IngameBankViewFragment injectIngameBankViewFragment(IngameBankViewFragment instance) {
    IngameBankViewFragment_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private IngameGridCardViewFragment injectIngameGridCardViewFragment(IngameGridCardViewFragment instance) {
    IngameGridCardViewFragment_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private IngamePlayerStatsFragment injectIngamePlayerStatsFragment(IngamePlayerStatsFragment instance) {
    IngamePlayerStatsFragment_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private InstructionsActivity injectInstructionsActivity(InstructionsActivity instance) {
    InstructionsActivity_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  private TipsActivity injectTipsActivity(TipsActivity instance) {
    // Here too the activity gets a separate repository instance, so changes made through it are
    // not seen through the shared one.
    TipsActivity_MembersInjector.injectRepository(instance, injectGameRepositoryImpl(GameRepositoryImpl_Factory.newGameRepositoryImpl()));
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectRepository(instance, providesGameRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the modules before construction. The setters return the builder so calls can be
   * chained.
   */
  public static final class Builder {
    private DataModule dataModule;

    private ContextModule contextModule;

    private Builder() {
    }

    /**
     * ContextModule has no default, so build fails with IllegalStateException naming the class if
     * contextModule was never called. DataModule is created with its no-argument constructor when
     * it is absent. For example, builder().contextModule(m).build() succeeds, while
     * builder().build() throws.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder contextModule(ContextModule contextModule) {
      // Passing null fails here immediately rather than later at build.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // A custom DataModule supplied here replaces the default instance that build would otherwise
      // create.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
