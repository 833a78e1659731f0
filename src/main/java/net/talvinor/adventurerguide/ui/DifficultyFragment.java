package net.talvinor.adventurerguide.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.Difficulty;

/**
 * A simple fragment subclass. Use the {@link DifficultyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DifficultyFragment extends android.support.v4.app.Fragment {

    /**
     * Key shared by newInstance, which stores the position, and onCreate, which reads it back, so both
     * must use the same string.
     */
    private static final String ARG_POSITION = "position";

    /**
     * Index into guideData.getDifficulties(). It stays 0 when no arguments were supplied, so the
     * first difficulty is shown.
     */
    private int position;

    protected GuideData guideData = GuideData.getInstance();

    protected ImageView difficultyLogoImageView;
    protected TextView nameTextView;
    protected TextView monsterHealthTextView;
    protected TextView monsterDamageTextView;
    protected TextView xpTextView;
    protected TextView goldTextView;
    protected TextView legDropTextView;
    protected TextView legDropRiftTextView;
    protected TextView deathBreathTextView;
    protected TextView greaterKeyTextView;
    protected TextView cacheMaterialsTextView;
    protected TextView cacheLegsTextView;
    protected TextView keywardenTextView;
    protected TextView uberTextView;
    protected ImageView arrowLeftImage;
    protected ImageView arrowRightImage;
    protected Button fastForwardLastButton;
    protected Button fastForwardFirstButton;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position - the position of this difficulty in the guideData object
     * @return A new instance of fragment DifficultyFragment.
     */
    public static DifficultyFragment newInstance(int position) {
        // The position travels in an arguments Bundle rather than a constructor parameter, so that
        // onCreate can read it back and the constructor can stay empty.
        DifficultyFragment fragment = new DifficultyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public DifficultyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_difficulty, container, false);

        difficultyLogoImageView = (ImageView) view.findViewById(R.id.difficultyLogoImageView);
        nameTextView = (TextView) view.findViewById(R.id.recipeName);
        monsterHealthTextView = (TextView) view.findViewById(R.id.valueMonsterHealthTextView);
        monsterDamageTextView = (TextView) view.findViewById(R.id.valueMonsterDamageTextView);
        xpTextView = (TextView) view.findViewById(R.id.valueXPTextView);
        goldTextView = (TextView) view.findViewById(R.id.valueGoldTextView);
        legDropTextView = (TextView) view.findViewById(R.id.valueLegDropTextView);
        legDropRiftTextView = (TextView) view.findViewById(R.id.valueLegDropRiftTextView);
        deathBreathTextView = (TextView) view.findViewById(R.id.valueDeathBreathTextView);
        greaterKeyTextView = (TextView) view.findViewById(R.id.valueGreaterKeyTextView);
        cacheMaterialsTextView = (TextView) view.findViewById(R.id.valueCacheMaterialsTextView);
        cacheLegsTextView = (TextView) view.findViewById(R.id.valueCacheLegsTextView);
        keywardenTextView = (TextView) view.findViewById(R.id.valueKeywardenTextView);
        uberTextView = (TextView) view.findViewById(R.id.valueUberTextView);
        arrowLeftImage = (ImageView) view.findViewById(R.id.arrowLeftImage);
        arrowRightImage = (ImageView) view.findViewById(R.id.arrowRightImage);
        fastForwardLastButton = (Button) view.findViewById(R.id.fastForwardLastDifficulty);
        fastForwardFirstButton = (Button) view.findViewById(R.id.fastForwardFirstDifficulty);
        Button sbsTransitionButton = (Button) view.findViewById(R.id.sbsTransitionButton);

        // Relies on onCreate having set position before the view is built. A position outside the array
        // throws ArrayIndexOutOfBoundsException here.
        Difficulty difficulty = guideData.getDifficulties()[this.position];

        // The logo is resolved against the activity. When there is none, the image view keeps
        // whatever the layout gives it.
        android.support.v4.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Drawable logoDrawable = ContextCompat.getDrawable(activity, difficulty.getLogoId(getContext()));
            difficultyLogoImageView.setImageDrawable(logoDrawable);
        }

        // toUpperCase() uses the default locale, so the shown name can differ between device
        // languages.
        nameTextView.setText(difficulty.getName().toUpperCase());
        monsterHealthTextView.setText(difficulty.getMonsterHealth());
        monsterDamageTextView.setText(difficulty.getMonsterDamage());
        xpTextView.setText(difficulty.getXP());
        goldTextView.setText(difficulty.getGoldFind());
        legDropTextView.setText(difficulty.getLegendaryDrop());
        legDropRiftTextView.setText(difficulty.getLegendaryDropRift());
        deathBreathTextView.setText(difficulty.getDeathBreath());
        greaterKeyTextView.setText(difficulty.getGreaterRiftKey());
        cacheMaterialsTextView.setText(difficulty.getHoradricCacheMaterials());
        cacheLegsTextView.setText(difficulty.getCacheLegendaries());
        keywardenTextView.setText(difficulty.getKeyWardenMachineDrop());
        uberTextView.setText(difficulty.getUberOrganDrop());
        // Hide the navigation that leads past the first or last difficulty.
        if(this.position == 0) {
            arrowLeftImage.setVisibility(View.INVISIBLE);
            fastForwardFirstButton.setVisibility(View.INVISIBLE);
        } else if (this.position == guideData.getDifficulties().length-1) {
            arrowRightImage.setVisibility(View.INVISIBLE);
            fastForwardLastButton.setVisibility(View.INVISIBLE);
        }
        nameTextView.setTypeface(guideData.getPrimaryFont());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position keeps its current value, which is 0 for a new instance.
        if (this.getArguments() != null) {
            this.position = this.getArguments().getInt(ARG_POSITION);
        }
    }

    /**
     * Opens DifficultyGuideActivity with the clicked view's context. No position or other extra is
     * put on the Intent.
     */
    public void startSideBySideActivityFromDifficultyGuide(View view) {
        Intent intent = new Intent(view.getContext(), DifficultyGuideActivity.class);
        this.startActivity(intent);
    }
}
