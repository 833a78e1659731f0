/*
 * Shows the active skills of the class whose name is stored in GuideData as a list, and reports
 * taps to the hosting activity. onCreateView reads the selected class name, looks the class up in
 * getClassesByName() and hands its getActives() array to an ActiveSkillAdapter. onResume casts the
 * activity to ActiveSkillListener, and onDetach clears it again; onListItemClick passes only the
 * row position through that listener. A class name must already be selected in GuideData when the
 * view is created, because the lookup result is dereferenced at once.
 */
package net.talvinor.adventurerguide.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.ActiveSkillAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.ActiveSkill;
import net.talvinor.adventurerguide.models.D3_Class;

/**
 * Lists the active skills of the class currently selected in GuideData.
 */
public class ActiveSkillsFragment extends ListFragment {
    /**
     * Set in onResume and cleared in onDetach; onListItemClick calls through it with no null
     * check.
     */
    private ActiveSkillListener listener;

    protected ListView activeSkillList;
    protected TextView emptyView;
    protected String className;

    /**
     * Used only as the activity name in the cast error message when getActivity() returns null.
     */
    private static final String TAG = ActiveSkillsFragment.class.getSimpleName();

    public static ActiveSkillsFragment newInstance() {
        return new ActiveSkillsFragment();
    }

    public interface ActiveSkillListener {
        void onActiveSkillSelected(int position);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whatever getActivity() returns must implement ActiveSkillListener. Otherwise a ClassCastException
        // naming it is thrown, with TAG used in the message when getActivity() gives null.
        try {
            listener = (ActiveSkillListener) getActivity();
        } catch (ClassCastException e) {
            String activity;
            if (getActivity() != null) {
                activity = getActivity().toString();
            } else {
                activity = TAG;
            }
            throw new ClassCastException(activity + " " +
                    "must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_active_skills, container, false);
        GuideData database = GuideData.getInstance();
        // The name is whatever was last stored with setSelectedClassName, as ChooseClassFragment
        // does before opening the guide, so it keys the class lookup below.
        className = database.getSelectedClassName();
        activeSkillList = (ListView) rootView.findViewById(android.R.id.list);
        emptyView = (TextView) rootView.findViewById(android.R.id.empty);

        // The selected name must be a key of getClassesByName(), since getActives() is called on
        // the result straight away.
        D3_Class activeClass = database.getClassesByName().get(className);
        ActiveSkill[] skills = activeClass.getActives();

        ActiveSkillAdapter adapter = new ActiveSkillAdapter(getContext(), skills);
        activeSkillList.setAdapter(adapter);
        // The empty view takes the list's place whenever the adapter reports no rows.
        activeSkillList.setEmptyView(emptyView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onListItemClick(ListView list, View v, int position, long id) {
        // Only the row index goes to the activity, which has to resolve it against the same
        // selected class to find the skill.
        listener.onActiveSkillSelected(position);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }
}
