package net.talvinor.adventurerguide.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.u;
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
 * Lists the active skills of the class whose name GuideData currently holds as its data version.
 */
public class ActiveSkillsFragment extends u {
    private ActiveSkillListener listener;

    protected ListView activeSkillList;
    protected TextView emptyView;
    protected String className;

    private static final String TAG = ActiveSkillsFragment.class.getSimpleName();

    public static ActiveSkillsFragment newInstance() {
        return new ActiveSkillsFragment();
    }

    public interface ActiveSkillListener {
        void onActiveSkillSelected(int position);
    }

    @Override
    public void M() {
        super.M();
        listener = null;
    }

    @Override
    public void P() {
        super.P();
        // Whatever d() returns must implement ActiveSkillListener. Otherwise a ClassCastException
        // naming it is thrown, with TAG used in the message when d() gives null.
        try {
            listener = (ActiveSkillListener) d();
        } catch (ClassCastException e) {
            String activity;
            if (d() != null) {
                activity = d().toString();
            } else {
                activity = TAG;
            }
            throw new ClassCastException(activity + " " +
                    "must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_active_skills, container, false);
        GuideData database = GuideData.getInstance();
        // ChooseClassFragment stores the chosen class name here, so it must be a key of
        // getClassesByName for the lookup below.
        className = database.getDataVersion();
        activeSkillList = (ListView) rootView.findViewById(android.R.id.list);
        emptyView = (TextView) rootView.findViewById(android.R.id.empty);

        D3_Class activeClass = database.getClassesByName().get(className);
        ActiveSkill[] skills = activeClass.getActiveSkills();

        ActiveSkillAdapter adapter = new ActiveSkillAdapter(k(), skills);
        activeSkillList.setAdapter(adapter);
        activeSkillList.setEmptyView(emptyView);
        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void a(ListView list, View v, int position, long id) {
        // The clicked row position is passed on unchanged.
        listener.onActiveSkillSelected(position);
    }

    @Override
    public void c(Bundle savedState) {
        super.c(savedState);
    }
}
