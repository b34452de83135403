/*
 * Links a HighScoresActivity to six views of its screen by resource id, casting each to its
 * field's type, and clears those same fields on unbind. The one-argument constructor searches the
 * window's decor view, so the layout must be set first. unbind may run only once.
 */
package eu.beldazo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class HighScoresActivity_ViewBinding implements Unbinder {
  private HighScoresActivity target;

  @UiThread
  public HighScoresActivity_ViewBinding(HighScoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighScoresActivity_ViewBinding(HighScoresActivity target, View source) {
    this.target = target;

    // This throws with the field name if recyclerview_scores is missing or is not a RecyclerView.
    // The fields after it are then left unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_scores, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_highscores_back, "field 'back'", Button.class);
    target.recyclerBin = Utils.findRequiredViewAsType(source, R.id.imageView_recyclerBin, "field 'recyclerBin'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_highScored_title, "field 'title'", TextView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.imageView_highScores_facebook, "field 'facebook'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.imageView_highScores_twitter, "field 'twitter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighScoresActivity target = this.target;
    // A repeat call fails here, because the next line has already cleared target on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.recyclerBin = null;
    target.title = null;
    target.facebook = null;
    target.twitter = null;
  }
}
