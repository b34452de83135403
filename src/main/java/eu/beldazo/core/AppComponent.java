/*
 * Declares the dependency graph that fills the injected members of the app's activities and
 * fragments, built from DataModule and ContextModule. A caller gets one instance and passes each
 * screen to the matching inject overload. Injected fields stay unset until that call runs. Objects
 * bound with singleton scope live as long as that component instance.
 */
package eu.beldazo.core;

import dagger.Component;

import eu.beldazo.activity.EndScoresActivity;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.GameActivityLandscape;
import eu.beldazo.activity.HighScoresActivity;
import eu.beldazo.activity.InstructionsActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.activity.TipsActivity;
import eu.beldazo.activity.WelcomeActivity;
import eu.beldazo.fragment.FragmentGraph;
import eu.beldazo.fragment.FragmentHistory;
import eu.beldazo.fragment.FragmentInstructionsTips;
import eu.beldazo.fragment.FragmentOptions;
import eu.beldazo.fragment.FragmentPlayers;
import eu.beldazo.fragment.FragmentStart;
import eu.beldazo.fragment.FragmentStats;
import eu.beldazo.fragment.IngameBankViewFragment;
import eu.beldazo.fragment.IngameGridCardViewFragment;
import eu.beldazo.fragment.IngamePlayerStatsFragment;

import javax.inject.Singleton;

/**
 * Singleton scope here lets DataModule's singleton GameRepository binding be held once per
 * component instance rather than rebuilt on every request.
 */
@Singleton
@Component(modules = {DataModule.class, ContextModule.class})
public interface AppComponent {
    // Each overload fills the injected members of the given object in place. The overload is
    // chosen by the argument's static type, so an object passed as a parent type only gets the
    // parent's members.
    void inject(EndScoresActivity endScoresActivity);

    void inject(GameActivity gameActivity);

    void inject(GameActivityLandscape gameActivityLandscape);

    void inject(HighScoresActivity highScoresActivity);

    void inject(InstructionsActivity instructionsActivity);

    void inject(MainActivity mainActivity);

    void inject(TipsActivity tipsActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(FragmentGraph fragmentGraph);

    void inject(FragmentHistory fragmentHistory);

    void inject(FragmentInstructionsTips fragmentInstructionsTips);

    void inject(FragmentOptions fragmentOptions);

    void inject(FragmentPlayers fragmentPlayers);

    void inject(FragmentStart fragmentStart);

    void inject(FragmentStats fragmentStats);

    void inject(IngameBankViewFragment ingameBankViewFragment);

    void inject(IngameGridCardViewFragment ingameGridCardViewFragment);

    void inject(IngamePlayerStatsFragment ingamePlayerStatsFragment);
}
