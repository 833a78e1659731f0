/*
 * Shows a crest for each class; tapping one stores that class's name as the selected class in
 * GuideData and opens ClassGuideActivity. onCreateView binds the title, label and seven crest
 * views, gives both text views the primary font from GuideData, and attaches to each crest a click
 * listener that passes a fixed class name to selectClassAndOpenGuide. The strings passed there are
 * the keys that later screens use against GuideData, for example getClassesByName() in
 * ActiveSkillsFragment, so they must match those keys exactly. The selected name is global state
 * in the GuideData singleton rather than an intent extra.
 */
package net.talvinor.adventurerguide.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.GuideData;
import net.talvinor.adventurerguide.R;

public class ChooseClassFragment extends android.support.v4.app.Fragment {

    protected TextView titleView;
    protected TextView chooseClassLabel;

    protected ImageView demonHunterCrest;
    protected ImageView monkCrest;
    protected ImageView barbarianCrest;
    protected ImageView wizardCrest;
    protected ImageView crusaderCrest;
    protected ImageView witchDoctorCrest;
    protected ImageView necromancerCrest;

    /**
     * Taken from the singleton when the fragment is constructed; here it supplies only the
     * typefaces.
     */
    protected GuideData database = GuideData.getInstance();

    /**
     * Does nothing when getView() returns null. The name is stored before the intent starts, so screens
     * that read getSelectedClassName see the new class.
     */
    private void selectClassAndOpenGuide(String className) {
        View view = getView();
        if (view != null) {
            GuideData.getInstance().setSelectedClassName(className);
            Intent intent = new Intent(view.getContext(), ClassGuideActivity.class);
            startActivity(intent);
        }
    }

    public static ChooseClassFragment newInstance() {
        return new ChooseClassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_choose_class, container, false);

        // Each lookup is scoped to rootView, so the id only has to be unique within
        // fragment_choose_class.
        titleView = (TextView) rootView.findViewById(R.id.cubeMenuTitle);
        demonHunterCrest = (ImageView) rootView.findViewById(R.id.demonHunterCrest);
        monkCrest = (ImageView) rootView.findViewById(R.id.monkCrest);
        barbarianCrest = (ImageView) rootView.findViewById(R.id.barbarianCrest);
        crusaderCrest = (ImageView) rootView.findViewById(R.id.crusaderCrest);
        witchDoctorCrest = (ImageView) rootView.findViewById(R.id.witchDoctorCrest);
        wizardCrest = (ImageView) rootView.findViewById(R.id.wizardCrest);
        necromancerCrest = (ImageView) rootView.findViewById(R.id.necromancerCrest);
        chooseClassLabel = (TextView) rootView.findViewById(R.id.chooseClassTextView);

        // Both text views share the same primary typeface; the crests are images and take no font.
        titleView.setTypeface(database.getPrimaryFont());
        chooseClassLabel.setTypeface(database.getPrimaryFont());

        demonHunterCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener passes a literal class name; a name spelled differently from the
                // GuideData keys would leave the next screens with no class to look up.
                selectClassAndOpenGuide("Demon Hunter");
            }
        });
        monkCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassAndOpenGuide("Monk");
            }
        });
        barbarianCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassAndOpenGuide("Barbarian");
            }
        });
        crusaderCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassAndOpenGuide("Crusader");
            }
        });
        witchDoctorCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassAndOpenGuide("Witch Doctor");
            }
        });
        wizardCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassAndOpenGuide("Wizard");
            }
        });
        necromancerCrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassAndOpenGuide("Necromancer");
            }
        });
        // The listeners are attached before the view is returned, so the crests respond as soon as
        // the fragment is shown.
        return rootView;
    }
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }
}
