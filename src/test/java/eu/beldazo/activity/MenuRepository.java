package eu.beldazo.activity;

import eu.beldazo.repository.GameRepository;

/** Test access to the repository that the app's Dagger component gave a screen. */
public final class MenuRepository {

    public static GameRepository of(MainActivity menu) {
        return menu.repository;
    }

    public static GameRepository of(HighScoresActivity scores) {
        return scores.repository;
    }
}
