/*
 * Lists the repository's play history in a RecyclerView, grouped by player. onViewCreated injects
 * the repository, sets the title typeface and gives the list a linear layout manager. Only when
 * history has entries does it build the groups with createHistorySeparator and hand them to a
 * HistoryGradeAdapter. With empty history the list has no adapter and shows nothing.
 */
package eu.beldazo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.models.History;
import eu.beldazo.models.HistoryGradeAdapter;
import eu.beldazo.models.HistorySeparator;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class FragmentHistory extends TradeFragment {

    @BindView(R.id.textView_history_mainTitle) TextView title;

    @Inject GameRepository repository;

    public FragmentHistory() {
        // Required empty public constructor
    }

    /**
     * Splits history into runs of consecutive entries with equal player names, starting a new
     * group whenever the name changes. For example, entries A, A, B, A give three groups, A(2),
     * B(1) and A(1), not two. Each group keeps the Player of its first entry. The method reads
     * index 0, so history must not be empty.
     */
    private ArrayList<HistorySeparator> createHistorySeparator() {
        Player player = repository.getHistory().get(0).getPlayer();
        String separator = player.getPlayerName();
        ArrayList<HistorySeparator> historySeparators = new ArrayList<>();
        ArrayList<History> historyArray = new ArrayList<>();
        for (int i = 0; i < repository.getHistory().size(); i++) {
            if (!separator.equals(repository.getHistory().get(i).getPlayer().getPlayerName())) {
                historySeparators.add(new HistorySeparator(player, historyArray));
                player = repository.getHistory().get(i).getPlayer();
                separator = player.getPlayerName();
                historyArray = new ArrayList<>();
            }
            historyArray.add(repository.getHistory().get(i));
        }
        // The loop only closes a group when the name changes, so the last run is added here.
        historySeparators.add(new HistorySeparator(player, historyArray));
        return historySeparators;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getAppComponent().inject(this);

        title.setTypeface(Utils.getIbmTypeface(getContext()));

        RecyclerView rv = view.findViewById(R.id.recyclerView_history);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // This check keeps createHistorySeparator from reading index 0 of an empty history.
            if (repository.getHistory().size() != 0) {
                ArrayList<HistorySeparator> historySeparators = createHistorySeparator();
                HistoryGradeAdapter adapter = new HistoryGradeAdapter(historySeparators, getContext());
                rv.setAdapter(adapter);
            }
    }
}
