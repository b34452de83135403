/*
 * Lists players as rows, each showing a HistorySeparator's player name, an image taken from the
 * player's colour, and a nested horizontal list of that player's History entries.
 * onCreateViewHolder inflates the row. The ViewHolder constructor gives the nested list a
 * horizontal LinearLayoutManager and an empty HistoryHorizontalAdapter. onBindViewHolder then
 * swaps in an adapter built on the separator's histories. The horizontalAdapter field is shared by
 * all rows and holds only the adapter made most recently.
 */
package eu.beldazo.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HistoryGradeAdapter extends TradeRecyclerViewAdapter<HistorySeparator, HistoryGradeAdapter.ViewHolder> {

    private List<HistorySeparator> historyList;
    private Context context;

    @Inject
    GameRepository repository;

    private HistoryHorizontalAdapter horizontalAdapter;

    public HistoryGradeAdapter(List<HistorySeparator> historyList, Context context) {
        super(historyList);
        this.historyList = historyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // getCount and getItemCount read the same list, so the two counts always agree and follow
        // changes made to that list in place.
        return historyList.size();
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.histories = historyList.get(position).getHistories();
        Player p = historyList.get(position).getPlayer();

        holder.playerName.setText(p.getPlayerName());
        holder.firmColor.setImageResource(p.getPlayerColor().getImageResource());

        // A fresh nested adapter on every bind means a recycled row never keeps the previous
        // position's histories.
        horizontalAdapter = new HistoryHorizontalAdapter(holder.histories, context);
        holder.horizontalList.setAdapter(horizontalAdapter);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false so that the RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = inflater.inflate(R.layout.gridview_history, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends TradeViewHolder {

        ArrayList<History> histories;

        @BindView(R.id.textView_history_playerName)
        TextView playerName;

        @BindView(R.id.imageView_firmColor)
        ImageView firmColor;

        @BindView(R.id.recyclerView_layout)
        LinearLayout layout;

        @BindView(R.id.recyclerView_horizontal)
        RecyclerView horizontalList;


        ViewHolder(View view) {
            super(view);
            // Here context is still the adapter's field; the local declared below shadows it only
            // from its own line on. The bound fields are used right after super(view), so they
            // must already be set by then.
            this.playerName.setTypeface(Utils.getIbmTypeface(context));

            Context context = itemView.getContext();
            horizontalList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            horizontalAdapter = new HistoryHorizontalAdapter(Collections.emptyList(), context);
            horizontalList.setAdapter(horizontalAdapter);
        }
    }

}
