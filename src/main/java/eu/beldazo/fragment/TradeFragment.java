/*
 * Base class for fragments hosted by a TradeActivity: it gives subclasses the activity's
 * AppComponent and ties a ButterKnife binding to the lifetime of the fragment's view.
 */
package eu.beldazo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import eu.beldazo.activity.TradeActivity;
import eu.beldazo.core.AppComponent;

public abstract class TradeFragment extends Fragment {

	private Unbinder unbinder;

	public AppComponent getAppComponent() {
		// Also throws when getActivity() is null, for example before the fragment is attached,
		// because instanceof is false for null.
		if (!(getActivity() instanceof TradeActivity)) {
			throw new IllegalStateException("Host activity is not an instance of TradeActivity class!");
		}

		return ((TradeActivity) getActivity()).getAppComponent();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding after super fills the subclass's bound view fields once the view exists, and
		// onDestroyView depends on unbinder being set here.
		unbinder = ButterKnife.bind(this, view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Released with the view, so the fields hold no destroyed views; onViewCreated binds anew.
		unbinder.unbind();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

}
