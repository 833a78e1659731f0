/*
 * Shows one cube recipe, picked by its index in GuideData.getRecipes(), as a page with name,
 * description, optional info text and a list built by RecipeAdapter. newInstance stores the index
 * in the arguments under "position", onCreate reads it back into the field, and onCreateView uses
 * it to fill the page. The index therefore has to be set through newInstance before onCreateView
 * runs, and it must lie within the recipe array.
 */
package net.talvinor.adventurerguide.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.RecipeAdapter;
import app.data.GuideData;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.Recipe;

public class CubeRecipeFragment extends ListFragment {

    /**
     * Stays 0 until onCreate() reads the "position" argument. Must lie in 0 to getRecipes().length - 1.
     */
    private int position;

    protected TextView recipeName;
    protected TextView recipeDescription;
    protected ListView recipeList;
    protected TextView emptyView;
    protected TextView pageNumberText;
    protected TextView recipeInfoText;

    protected GuideData database = GuideData.getInstance();

    public static CubeRecipeFragment newInstance(int position) {
        // Passing the index through arguments rather than a constructor keeps it in the fragment's
        // argument Bundle, where onCreate can read it back.
        CubeRecipeFragment fragment = new CubeRecipeFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate().
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_cube_recipe, container, false);
        recipeName = (TextView) rootView.findViewById(R.id.recipeName);
        recipeDescription = (TextView) rootView.findViewById(R.id.recipeDescription);
        pageNumberText = (TextView) rootView.findViewById(R.id.pageIdentifier);
        emptyView = (TextView) rootView.findViewById(android.R.id.empty);
        recipeInfoText = (TextView) rootView.findViewById(R.id.recipeInfo);
        recipeList = (ListView) rootView.findViewById(android.R.id.list);

        recipeName.setTypeface(database.getPrimaryFont());
        pageNumberText.setTypeface(database.getPrimaryFont());
        GuideData d3GuideData = GuideData.getInstance();
        Recipe[] recipes = d3GuideData.getRecipes();
        // The page label is 1-based: position 2 with 10 recipes passes 3 and 10 to the page_number
        // string.
        int numberOfPages = d3GuideData.getRecipes().length;
        pageNumberText.setText(getString(R.string.page_number, position + 1, numberOfPages));

        // recipes[position] is indexed directly, so a position outside the array throws here.
        recipeName.setText(recipes[position].getTitle().toUpperCase());
        recipeDescription.setText(recipes[position].getSubtitle());
        // An empty info string leaves recipeInfoText with whatever visibility the layout gives it;
        // only non-empty info is set and made visible.
        if (!recipes[position].getInfo().equals("")) {
            recipeInfoText.setText(recipes[position].getInfo());
            recipeInfoText.setVisibility(View.VISIBLE);
        }

        // The adapter receives the whole array together with the index, not just the one recipe.
        RecipeAdapter adapter = new RecipeAdapter(getContext(), recipes, position);
        recipeList.setAdapter(adapter);
        recipeList.setEmptyView(emptyView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built with the plain constructor, position
        // keeps its default of 0 and the first recipe is shown.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }
}
