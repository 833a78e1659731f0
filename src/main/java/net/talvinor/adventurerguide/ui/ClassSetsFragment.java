/*
 * Shows the sets belonging to the class selected in GuideData as a list, and reports taps to the
 * hosting activity. onCreateView reads the selected class name, fetches its ClassSetInfo array
 * from getClassSetsByName() and gives it to a ClassSetAdapter. onResume casts the activity to
 * ClassSetListener and onDetach clears it, and onListItemClick sends just the row position through
 * it. The array is kept in classSets but is never read again in this class.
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

import app.adapters.ClassSetAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.ClassSetInfo;

/**
 * Lists the sets of the class selected in GuideData.
 */
public class ClassSetsFragment extends ListFragment {
    /**
     * Assigned in onResume and set back to null in onDetach; onListItemClick uses it without
     * checking.
     */
    private ClassSetListener listener;

    protected ListView classSetList;
    protected TextView emptyView;
    protected String className;
    protected ClassSetInfo[] classSets;

    public static ClassSetsFragment newInstance() {
        return new ClassSetsFragment();
    }

    public interface ClassSetListener {
        void onClassSetSelected(int index);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Whatever getActivity() returns must implement ClassSetListener, otherwise a ClassCastException
            // naming it is thrown.
            listener = (ClassSetListener) getActivity();
        } catch (ClassCastException e) {
            // getActivity() is called again here to build the message naming the activity that
            // failed the cast.
            String message = getActivity().toString() + " " +
                    "must implement OnFragmentInteractionListener";
            throw new ClassCastException(message);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_class_sets, container, false);
        GuideData database = GuideData.getInstance();
        className = database.getSelectedClassName();
        classSetList = (ListView) rootView.findViewById(android.R.id.list);
        emptyView = (TextView) rootView.findViewById(android.R.id.empty);
        // Keyed by the same selected name as ActiveSkillsFragment uses; the array is handed to the
        // adapter unchanged.
        classSets = database.getClassSetsByName().get(className);
        ClassSetAdapter adapter = new ClassSetAdapter(getActivity(), classSets);
        classSetList.setAdapter(adapter);
        // The empty view is displayed whenever the adapter has no sets to show.
        classSetList.setEmptyView(emptyView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row index is the only data sent; the activity maps it back to a set.
        listener.onClassSetSelected(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
