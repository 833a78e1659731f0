/*
 * Lists the ingredients of one cube recipe as rows that can't be clicked, each with an item name
 * and an icon. The recipe is chosen from the array by the index given at construction. The count,
 * item and view calls all read recipes[index] again each time, so the index must stay within the
 * array. Views are recycled through a holder stored in the row's tag.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import net.talvinor.adventurerguide.R;
import net.talvinor.adventurerguide.models.Recipe;

public class RecipeAdapter extends BaseAdapter {

	private Context context;
	private Recipe[] recipes;
	/**
	 * Position of the shown recipe in recipes; it is set only in the constructor.
	 */
	private int index;
	
	public RecipeAdapter(Context context, Recipe[] recipeList, int position) {
		super();
		this.context = context;
		this.recipes = recipeList;
		this.index = position;
	}
	
	@Override
	public int getCount() {
		// Rows are the chosen recipe's ingredients, not the recipes themselves.
		return recipes[index].getIngredientCount();
	}

	@Override
	public Object getItem(int position) {
		return recipes[index].getIngredient(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position makes the rows ignore taps and selection.
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RecipeViewHolder holder;

		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_cube_recipe, parent, false);

			holder = new RecipeViewHolder();
			
			holder.ingredientDescription = (TextView) convertView.findViewById(R.id.recipeItemIngredientDescription);
			holder.ingredientIcon = (ImageView) convertView.findViewById(R.id.recipeItemIngredientIcon);
			
			convertView.setTag(holder);
			
		} else {
			holder = (RecipeViewHolder) convertView.getTag();
		}

		Recipe recipe = recipes[index];
		
		holder.ingredientDescription.setText(recipe.getIngredient(position).getItemName());
		
		// Recipe.resolveDrawable maps the ingredient's icon value to a drawable resource id, which
		// ContextCompat then loads.
		Drawable drawable = ContextCompat.getDrawable(context, Recipe.resolveDrawable(recipe.getIngredient(position).getIcon(), context));
		holder.ingredientIcon.setImageDrawable(drawable);
		
		return convertView;
	}
	
	private static class RecipeViewHolder {
		TextView ingredientDescription;
		ImageView ingredientIcon;
	}
}
