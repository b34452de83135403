/*
 * Lists scores as rows, each showing its rank, the player's name and the money colored by a shared
 * utility. Ranks come from list position, and the holder sets one typeface on its three views when
 * it is created.
 */
package eu.beldazo.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.utils.Utils;

import java.util.List;

public class HighScoresAdapter extends TradeRecyclerViewAdapter<Scores, HighScoresAdapter.ViewHolder> {
    /**
     * This is the same list given to the base adapter; getCount and binding read it directly.
     */
    private List<Scores> scoresList;
    private Context context;

    public HighScoresAdapter(@NonNull List<Scores> list, Context context) {
        super(list);
        this.context = context;
        scoresList = list;
    }

    @Override
    public int getCount() {
        return scoresList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.score = scoresList.get(position);
        // Rank is list position plus one, so the list's order decides the ranking; this adapter
        // does not sort.
        holder.position.setText("" + (position + 1));
        holder.playerName.setText(holder.score.getName());
        holder.result.setText(Utils.setDollarColor(context, holder.score.getMoney()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row gets the parent's layout params but is not attached here; the RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.hightscore_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends TradeViewHolder {
        @BindView(R.id.textView_highscores_name) TextView playerName;
        @BindView(R.id.textView_highscores_position) TextView position;
        @BindView(R.id.textView_highscores_result) TextView result;
        /**
         * Holds the score most recently bound into this row.
         */
        Scores score;

        public ViewHolder(View view) {
            super(view);
            // The three fields must already be bound after super(view), because they are used
            // here.
            Utils.setTypefaceForTextViews(Utils.getIbmTypeface(context), playerName, position, result);
        }
    }
}
