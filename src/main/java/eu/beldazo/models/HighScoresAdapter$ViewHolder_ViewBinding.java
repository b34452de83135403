/*
 * Connects the three text views of a high-score row to the holder's fields, and later clears them.
 * The constructor looks up each view by id in the row and fails when one is missing. unbind nulls
 * the fields and drops the holder reference.
 */
package eu.beldazo.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class HighScoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HighScoresAdapter.ViewHolder target;

  @UiThread
  public HighScoresAdapter$ViewHolder_ViewBinding(HighScoresAdapter.ViewHolder target, View source) {
    this.target = target;

    target.playerName = Utils.findRequiredViewAsType(source, R.id.textView_highscores_name, "field 'playerName'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.textView_highscores_position, "field 'position'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.textView_highscores_result, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighScoresAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerName = null;
    target.position = null;
    target.result = null;
  }
}
