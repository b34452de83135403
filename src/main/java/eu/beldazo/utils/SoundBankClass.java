/*
 * Plays short one-off sound effects for game events. Each public method checks
 * repository.getPlayMusic() and, only when it returns true, passes a raw resource id to playSound.
 * playSound creates a fresh MediaPlayer, starts it and releases it once playback completes. No
 * player is shared between calls, so sounds fired close together each get their own instance and
 * can overlap.
 */
package eu.beldazo.utils;

import android.content.Context;
import android.media.MediaPlayer;

import eu.beldazo.R;
import eu.beldazo.repository.GameRepository;

public class SoundBankClass {

    /**
     * Sound Bank class plays a sound for a game event when sound is enabled
     */

    private static void playSound(Context context, int sound) {
        // MediaPlayer.create returns an already prepared player, so start can be called without
        // prepare.
        final MediaPlayer mp = MediaPlayer.create(context, sound);
        mp.start();

        // Releasing on completion frees the player's native resources once the sound ends. mp is
        // final so the lambda can capture it.
        mp.setOnCompletionListener(mediaPlayer -> mp.release());
    }

    // Menu back sound
    public static void soundBack(GameRepository repository, Context ctx) {
        // The same music flag gates every sound effect here. When it is false, no player is
        // created at all.
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.menuback);
    }

    // Bank sound
    public static void soundBank(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.bank);
    }

    // Buy sound
    public static void soundBuy(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.buy);
    }

    // Cash register sound
    public static void soundCashReg(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.cash_reg);
    }

    // Error alert popup sound
    public static void soundErrorPopup(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.error_popup);
    }

    // Menu forward sound
    public static void soundForward(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.menuforward);
    }

    // Info sound
    public static void soundInfo(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.info);
    }

    // Menu show up sound
    public static void soundMenuShowUp(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.menushowup);
    }

    // Pause sound
    public static void soundPause(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.pause);
    }

    // Repay loan, take loan sound
    public static void soundRepayLoan(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.takeloan_repayloan);
    }

    // Scroll or simple click
    public static void soundScrollOrClick(GameRepository repository, Context ctx) {
        // Scrolling and plain clicks share this single sound.
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.scroll);
    }

    // Sell sound
    public static void soundSell(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.sell);
    }

    // Start game sound
    public static void soundStartGame(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.startgame);
    }

    // Use card sound
    public static void soundUseCard(GameRepository repository, Context ctx) {
        if (repository.getPlayMusic())
            playSound(ctx, R.raw.usecard);
    }

}
