/*
 * Lets the user fill four numbered player slots with a human, a PC level or nobody. On view
 * creation it injects the repository, seeds slots 1 and 2 when fewer than two players exist, and
 * labels each slot button from the repository. Tapping a button calls playerPicker, whose dialog
 * offers five choices plus a free-text name. The accept handler writes the chosen Player, with the
 * slot's fixed color from playerColorById, back to the repository or removes it, then relabels
 * that button. Slot ids 1 to 4 are shared by the buttons, the repository calls and the color
 * mapping.
 */
package eu.beldazo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerColor;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class FragmentPlayers extends TradeFragment {

  /**
   * Holds the player slots. It is filled in onViewCreated, and every method below reads or writes
   * it.
   */
  @Inject
  GameRepository repository;

  /**
   * One button per slot id, 1 through 4; each button's text is the slot's player name or the
   * nobody string.
   */
  @BindView(R.id.btn_players_first) Button player1;
  @BindView(R.id.btn_players_second) Button player2;
  @BindView(R.id.btn_players_third) Button player3;
  @BindView(R.id.btn_players_fourth) Button player4;
  @BindView(R.id.textView) TextView players;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_players, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection has to run before the counting loop, which is the first code to use repository.
    getAppComponent().inject(this);

    // Counts the occupied entries by index, from 0 up to getPlayerCount, while the seeding below
    // addresses slots by id 1 to 4.
    int count = 0;

    for (int i = 0; i < repository.getPlayerCount(); i++) {
      if (repository.getPlayerByIndex(i) != null) {
        count++;
      }
    }

    // With fewer than two players present, slots 1 and 2 are filled only where they are empty.
    // Example: only slot 3 holds a player, so count is 1, and a human is added at 1 and a
    // PC_MODERATE at 2, while slot 3 is kept.
    if (count < 2) {
      if (repository.getPlayerById(1) == null) {
        Player player1 = new Player();
        player1.setPlayerType(PlayerType.HUMAN);
        player1.setPlayerName("Player #1");
        player1.setPlayerColor(playerColorById(1));
        repository.setPlayer(1, player1);
      }

      if (repository.getPlayerById(2) == null) {
        Player player2 = new Player();
        player2.setPlayerType(PlayerType.PC_MODERATE);
        player2.setPlayerName("PC MODERATE #2");
        player2.setPlayerColor(playerColorById(2));
        repository.setPlayer(2, player2);
      }
    }

    Typeface typeface = Utils.getSfTypeface(getContext());

    Utils
        .setTypefaceForButtons(Utils.getSfTypeface(getContext()), player1, player2, player3, player4);
    players.setTypeface(typeface);

    // Labels come from the repository after seeding, so the defaults added above appear straight
    // away; empty slots show the nobody string.
    player1.setText(repository.getPlayerById(1) != null ?
        repository.getPlayerById(1).getPlayerName() :
        getContext().getResources().getString(R.string.nobody));
    player2.setText(repository.getPlayerById(2) != null ?
        repository.getPlayerById(2).getPlayerName() :
        getContext().getResources().getString(R.string.nobody));
    player3.setText(repository.getPlayerById(3) != null ?
        repository.getPlayerById(3).getPlayerName() :
        getContext().getResources().getString(R.string.nobody));
    player4.setText(repository.getPlayerById(4) != null ?
        repository.getPlayerById(4).getPlayerName() :
        getContext().getResources().getString(R.string.nobody));

    // Each button passes its fixed slot id, which playerPicker uses for the lookup, the names and
    // the color.
    player1.setOnClickListener(e -> playerPicker(1));
    player2.setOnClickListener(e -> playerPicker(2));
    player3.setOnClickListener(e -> playerPicker(3));
    player4.setOnClickListener(e -> playerPicker(4));
  }

  /**
   * Builds and shows the picker for one slot; nothing is stored until OK is pressed, and
   * cancelling the dialog leaves the slot unchanged.
   */
  public void playerPicker(int selectedPlayer) {
    SoundBankClass.soundForward(repository, getContext());//audio feedback

    Player player = repository.getPlayerById(selectedPlayer);

    // The human entry keeps the current name only when the slot already holds a human; otherwise
    // it uses the default name for this slot id.
    String human =
        player == null || player.getPlayerType() != PlayerType.HUMAN ?
            Player.getDefaultPlayerName(selectedPlayer) :
            player.getPlayerName();
    String easy = PlayerType.PC_EASY.toString() + " #" + selectedPlayer;
    String moderate = PlayerType.PC_MODERATE.toString() + " #" + selectedPlayer;
    String hard = PlayerType.PC_HARD.toString() + " #" + selectedPlayer;
    String nobody = getContext().getResources().getString(R.string.nobody);
    // The array index is the picker value: 0 human, 1 easy, 2 moderate, 3 hard, 4 nobody. The min
    // and max below must match its length of five.
    String[] names = {human, easy, moderate, hard, nobody};

    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dialog_numpicker);

    NumberPicker picker =
        dialog.findViewById(R.id.numberPicker);
    picker.setMinValue(0);//Setting the minimum value of the NumberPicker
    picker.setMaxValue(4);//Setting the max value of the NumberPicker
    picker.setDisplayedValues(names);

    EditText customName = dialog.findViewById(R.id.editText_customName);
    // The name field is always visible, and any text in it overrides the wheel choice when OK is
    // pressed.
    customName.setVisibility(View.VISIBLE);

    // Preselects the wheel at the slot's current type, or at the human entry when the slot is
    // empty.
    if (player != null) {
      switch (player.getPlayerType()) {
        case HUMAN:
          picker.setValue(0);
          break;
        case PC_EASY:
          picker.setValue(1);
          break;
        case PC_MODERATE:
          picker.setValue(2);
          break;
        case PC_HARD:
          picker.setValue(3);
          break;
      }
    } else {
      picker.setValue(0);
    }

    Button ok = dialog.findViewById(R.id.btn_dialog_accept);

    ok.setOnClickListener(e -> {
      SoundBankClass.soundForward(repository, getContext());//audio feedback

      // Reads the slot again at click time rather than using the player captured when the dialog
      // opened.
      Player slotPlayer = repository.getPlayerById(selectedPlayer);
      String selectedName = names[0];
      String typedName = customName.getText().toString();

      //Si s'ha escrit alguna cosa en el camp typedName es creara un perfil HUMÀ emprant el typedName escrit amb la clor corresponen a selectedPlayer
      if (!typedName.isEmpty()) {
        selectedName = typedName;
        if (slotPlayer == null) {
          slotPlayer = new Player();
        }
        slotPlayer.setPlayerType(PlayerType.HUMAN);
        slotPlayer.setPlayerName(customName.getText().toString());
        slotPlayer.setPlayerColor(playerColorById(selectedPlayer));
        repository.setPlayer(selectedPlayer, slotPlayer);
      }

      //Si no s'ha escrit cap typedName s'utilitzen els valors predefinits
      else {
        switch (picker.getValue()) {
          case 0:
            selectedName = names[0];
            if (slotPlayer == null) {
              slotPlayer = new Player();
            }
            slotPlayer.setPlayerType(PlayerType.HUMAN);
            slotPlayer.setPlayerName(selectedName);
            slotPlayer.setPlayerColor(playerColorById(selectedPlayer));
            repository.setPlayer(selectedPlayer, slotPlayer);
            break;
          // For the PC choices the button label is taken from names, which is built from the
          // enum's toString, while the stored name is set from the literal text on the next lines.
          case 1:
            selectedName = names[1];
            if (slotPlayer == null) {
              slotPlayer = new Player();
            }
            slotPlayer.setPlayerType(PlayerType.PC_EASY);
            slotPlayer.setPlayerName("PC EASY #" + selectedPlayer);
            slotPlayer.setPlayerColor(playerColorById(selectedPlayer));
            repository.setPlayer(selectedPlayer, slotPlayer);
            break;
          case 2:
            selectedName = names[2];
            if (slotPlayer == null) {
              slotPlayer = new Player();
            }
            slotPlayer.setPlayerType(PlayerType.PC_MODERATE);
            slotPlayer.setPlayerName("PC MODERATE #" + selectedPlayer);
            slotPlayer.setPlayerColor(playerColorById(selectedPlayer));
            repository.setPlayer(selectedPlayer, slotPlayer);
            break;
          case 3:
            selectedName = names[3];
            if (slotPlayer == null) {
              slotPlayer = new Player();
            }
            slotPlayer.setPlayerType(PlayerType.PC_HARD);
            slotPlayer.setPlayerName("PC HARD #" + selectedPlayer);
            slotPlayer.setPlayerColor(playerColorById(selectedPlayer));
            repository.setPlayer(selectedPlayer, slotPlayer);
            break;
          case 4:
            selectedName = names[4];
            // Removing the player does not clear slotPlayer, so the label falls back to names[4],
            // which is also the nobody text.
            repository.removePlayer(selectedPlayer);
            break;
        }
      }

      // The label is the nobody string only when slotPlayer is still null, which happens when
      // nobody was chosen for a slot that was already empty; otherwise selectedName is shown.
      // Example: empty slot 3, value 2 and no typed name give a new PC_MODERATE in BLUE, labelled
      // names[2].
      switch (selectedPlayer) {
        case 1:
          player1.setText(slotPlayer == null ?
              getContext().getResources().getString(R.string.nobody) :
              selectedName);
          break;
        case 2:
          player2.setText(slotPlayer == null ?
              getContext().getResources().getString(R.string.nobody) :
              selectedName);
          break;
        case 3:
          player3.setText(slotPlayer == null ?
              getContext().getResources().getString(R.string.nobody) :
              selectedName);
          break;
        case 4:
          player4.setText(slotPlayer == null ?
              getContext().getResources().getString(R.string.nobody) :
              selectedName);
          break;
      }

      dialog.dismiss();
    });
    dialog.show();
  }

  /**
   * Fixed color per slot id, so a slot keeps its color whatever type of player fills it; ids
   * outside 1 to 4 give null.
   */
  private PlayerColor playerColorById(int player) {
    switch (player) {
      case 1:
        return PlayerColor.GREEN;
      case 2:
        return PlayerColor.PURPLE;
      case 3:
        return PlayerColor.BLUE;
      case 4:
        return PlayerColor.YELLOW;
      default:
        return null;
    }
  }
}
