/*
 * Binds the four slot buttons and the heading of the players layout into FragmentPlayers by id and
 * clears them again. The constructor finds and casts each required view, and unbind drops the
 * target and nulls every field.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class FragmentPlayers_ViewBinding implements Unbinder {
  private FragmentPlayers target;

  @UiThread
  public FragmentPlayers_ViewBinding(FragmentPlayers target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view is
    // not a Button or TextView.
    target.player1 = Utils.findRequiredViewAsType(source, R.id.btn_players_first, "field 'player1'", Button.class);
    target.player2 = Utils.findRequiredViewAsType(source, R.id.btn_players_second, "field 'player2'", Button.class);
    target.player3 = Utils.findRequiredViewAsType(source, R.id.btn_players_third, "field 'player3'", Button.class);
    target.player4 = Utils.findRequiredViewAsType(source, R.id.btn_players_fourth, "field 'player4'", Button.class);
    target.players = Utils.findRequiredViewAsType(source, R.id.textView, "field 'players'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlayers target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player1 = null;
    target.player2 = null;
    target.player3 = null;
    target.player4 = null;
    target.players = null;
  }
}
