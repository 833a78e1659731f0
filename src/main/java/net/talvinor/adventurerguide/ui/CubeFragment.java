/*
 * Shows a title, a label and a cube image, and opens CubeRecipesActivity when the image is tapped.
 * onCreateView binds the three views, applies the primary font from GuideData to both labels and
 * attaches the click listener; the rest only calls the Fragment base methods.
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

public class CubeFragment extends android.support.v4.app.Fragment {

    protected TextView titleView;
    protected TextView openCubeLabel;
    protected ImageView cubeImage;

    /**
     * Taken from the singleton at construction; only used for the typeface.
     */
    protected GuideData database = GuideData.getInstance();

    public static CubeFragment newInstance() {
        return new CubeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_cube, container, false);
        titleView = (TextView) rootView.findViewById(R.id.cubeMenuTitle);
        openCubeLabel = (TextView) rootView.findViewById(R.id.openTheCubeLabel);
        cubeImage = (ImageView) rootView.findViewById(R.id.cubeImage);
        titleView.setTypeface(database.getPrimaryFont());
        openCubeLabel.setTypeface(database.getPrimaryFont());
        // The listener is the only way into the recipe screen from this fragment.
        cubeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dest = getView();
                // The intent needs a context from getView(), so a null result skips the launch.
                if (dest != null) {
                    // getView() is called again here rather than using dest; both refer to the
                    // fragment's current view.
                    Intent intent = new Intent(getView().getContext(), CubeRecipesActivity.class);
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }
}
