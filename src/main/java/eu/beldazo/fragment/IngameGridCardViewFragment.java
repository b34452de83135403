/*
 * Shows up to three of the current player's cards in a horizontal, snapping carousel and records
 * the card under the snap point as the picked card. The static cardNum carries the last picked
 * position across instances of this fragment. A recreated picker therefore scrolls back to that
 * position and reports it to the repository again. The repository must be injected in
 * onViewCreated before the card list is read.
 */
package eu.beldazo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.beldazo.R;
import eu.beldazo.models.CardPickerAdapter;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IngameGridCardViewFragment extends TradeFragment {

    @Inject GameRepository repository;

    /**
     * Shared by every instance and kept while the process lives; -1 means no card has been picked
     * yet.
     */
    public static int cardNum = -1;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_game_option2_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAppComponent().inject(this);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView_cardPicker);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A copy, so using a card does not shrink the list the picker is still showing.
        List cardList = new ArrayList<>(repository.getCurrentPlayer().getPlayerCards());

        // Only the first three cards are offered
        List temp = new ArrayList<>();
        if (cardList.size() > 3) {
            temp.add(cardList.get(0));
            temp.add(cardList.get(1));
            temp.add(cardList.get(2));
            // A list of three or fewer cards is used as it is.
            cardList = temp;
        }

        final RecyclerView.Adapter adapter = new CardPickerAdapter(cardList, getContext());
        recyclerView.setAdapter(adapter);

        // LinearSnapHelper settles each fling with one card centred, and that card's view is what
        // findSnapView returns in the listener below.
        final SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // onScrollStateChanged fires on every state change, including dragging, settling and idle.
        // A single swipe can therefore update the pick and play the sound several times, and the
        // update on idle names the card that settled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                cardNum = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                repository.setPickedCard(cardNum);
                SoundBankClass.soundScrollOrClick(repository, getContext());
            }
        });

        // Restores an earlier pick. The clamp handles a smaller hand: for example, cardNum 2 with
        // only two cards shown becomes 1. The repository is then told the restored position
        // explicitly.
        if (cardNum >= 0) {
            if (cardNum >= cardList.size()) {
                cardNum = cardList.size() - 1;
            }
            recyclerView.scrollToPosition(cardNum);
            repository.setPickedCard(cardNum);
        }
    }
}
