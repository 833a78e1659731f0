package net.talvinor.adventurerguide.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.TipAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.Tip;

/**
 * A fragment representing a list of tips.
 * <p/>
 * Activities containing this fragment MUST implement the {@link TipsFragment.OnTipSelectedListener}
 * interface.
 */
public class TipsFragment extends ListFragment {
    private static final String TAG = TipsFragment.class.getSimpleName();

    protected TextView emptyView;
    protected ListView tipListView;
    protected TextView titleTextView;
    protected GuideData guideData = GuideData.getInstance();

    /**
     * Set in onResume and cleared in onDetach. onListItemClick calls it directly, so it must be set whenever a
     * row can be clicked.
     */
    private OnTipSelectedListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment TipsFragment.
     */
    public static TipsFragment newInstance() {
        return new TipsFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TipsFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The object returned by getActivity() must implement OnTipSelectedListener. Otherwise a
        // ClassCastException is thrown, naming that object, or TAG when getActivity() returns null.
        try {
            listener = (OnTipSelectedListener) getActivity();
        } catch (ClassCastException e) {
            String activityError;
            if (getActivity() != null) {
                activityError = getActivity().toString();
            } else {
                activityError = TAG;
            }
            throw new ClassCastException(activityError
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips, container, false);

        // The list and empty view use the android.R ids that ListFragment expects in a custom
        // layout.
        tipListView = (ListView) view.findViewById(android.R.id.list);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        titleTextView = (TextView) view.findViewById(R.id.cubeMenuTitle);
        titleTextView.setTypeface(guideData.getPrimaryFont());

        Tip[] tips = GuideData.getInstance().getTips();
        TipAdapter adapter = new TipAdapter(getContext(), tips);
        tipListView.setAdapter(adapter);
        // The empty view is shown in place of the list when tips has no entries.
        tipListView.setEmptyView(emptyView);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Passes the row position, which is the index into getTips(), not the row id.
        listener.onTipSelected(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnTipSelectedListener {
        /**
         * id is the list position of the selected tip.
         */
        public void onTipSelected(int id);
    }

}
