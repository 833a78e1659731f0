package net.talvinor.adventurerguide.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.PassiveSkillAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.PassiveSkill;

/**
 * A fragment representing a list of passive skills.
 * <p/>
 * Activities containing this fragment MUST implement the {@link PassiveSkillsFragment.OnSkillSelectedListener}
 * interface.
 */
public class PassiveSkillsFragment extends ListFragment {
    private static final String TAG = PassiveSkillsFragment.class.getSimpleName();

    protected TextView emptyView;
    protected ListView skillListView;
    protected String className;

    /**
     * Set in onResume and cleared in onDetach. onListItemClick calls it directly, so it must be set whenever a
     * row can be clicked.
     */
    private OnSkillSelectedListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PassiveSkillsFragment.
     */
    public static PassiveSkillsFragment newInstance() {
        return new PassiveSkillsFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PassiveSkillsFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The object returned by getActivity() must implement OnSkillSelectedListener. Otherwise a
        // ClassCastException is thrown, naming that object, or TAG when getActivity() returns null.
        try {
            listener = (OnSkillSelectedListener) getActivity();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_passive_skills, container, false);

        GuideData guideData = GuideData.getInstance();
        // The selected class name is the key used to look up the class whose passives are listed.
        className = guideData.getSelectedClassName();
        skillListView = (ListView) view.findViewById(android.R.id.list);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        // The lookup must find an entry for className, because getPassives is called on the result
        // directly.
        PassiveSkill[] skills = guideData.getClassesByName().get(className).getPassives();

        PassiveSkillAdapter adapter = new PassiveSkillAdapter(getContext(), skills);
        skillListView.setAdapter(adapter);
        // The empty view is shown in place of the list when skills has no entries.
        skillListView.setEmptyView(emptyView);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Passes the row position, which is the index into the passives array, not the row id.
        listener.onSkillSelected(position);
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
    public interface OnSkillSelectedListener {
        /**
         * id is the list position of the selected skill.
         */
        public void onSkillSelected(int id);
    }

}
