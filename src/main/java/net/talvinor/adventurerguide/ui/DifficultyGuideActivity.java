/*
 * Builds a side-by-side comparison of all difficulties at runtime. A narrow header table gets one
 * label per row from getHeaderLabel, and a data table gets one row per stat with one cell per
 * difficulty, read from GuideData's string grid. rotateScreenSBS switches the requested
 * orientation between portrait and landscape, and startDifficultyGuideActivity opens the paged
 * difficulty view.
 */
package net.talvinor.adventurerguide.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.data.GuideData;
import net.talvinor.adventurerguide.R;

public class DifficultyGuideActivity extends android.support.v7.app.AppCompatActivity{

    protected GuideData difficultyData = GuideData.getInstance();
    protected TableLayout headerTableLayout, dataTableLayout;
    protected TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficulty_guide);

        titleTextView = (TextView) findViewById(R.id.sideBySideTitle);
        dataTableLayout = (TableLayout) findViewById(R.id.dataTableLayout);
        headerTableLayout = (TableLayout) findViewById(R.id.headerTableLayout);
        Button transitionButton = (Button) findViewById(R.id.difficultyGuideTransition);
        Button rotateButton = (Button) findViewById(R.id.rotateButton);

        titleTextView.setTypeface(difficultyData.getPrimaryFont());
        // The column count comes from the difficulty list while the grid is indexed
        // [row][difficulty]. Every one of the 13 rows read from getDifficultyTable therefore needs
        // at least this many entries, or the inner loop throws ArrayIndexOutOfBoundsException.
        int numDifficulties = difficultyData.getDifficulties().length;

        String[][] difficulties = GuideData.getInstance().getDifficultyTable();

        // the table has 13 rows, one per header label

        for(int i = 0; i < 13;i++){
            // Labels live in their own table, apart from the values. The two tables line up row
            // for row only because both loops run over the same 13 indexes.
            TableRow tr_header = new TableRow(this);

            TextView headerTextView = new TextView(this);
            headerTextView.setText(getHeaderLabel(i));
            headerTextView.setPadding(5,5,20,10);
            headerTextView.setTextAppearance(this, R.style.sbs_difficulty_header);

            tr_header.addView(headerTextView);
            headerTableLayout.addView(tr_header);
        }

        for (int j =0; j < 13; j++) {
            TableRow tr = new TableRow(this);

            for (int i = 0; i < numDifficulties; i++) {
                TextView header = new TextView(this);
                // In the name row only, columns after index 3 are shortened, for example "Torment
                // 5" becomes "T.5". The first four names and every other row pass through
                // unchanged.
                header.setText((j==0&&i>3)?difficulties[j][i].replace("Torment ","T."):difficulties[j][i]);
                header.setTextAppearance(this, R.style.sbs_difficulty_value);
                if(j ==0 ) {
                    // the first row holds the difficulty names
                    header.setTextColor(getResources().getColor(R.color.d3_value_color));
                }
                header.setGravity(Gravity.CENTER);
                header.setPadding(5,5,25,10);

                tr.addView(header);
            }

            dataTableLayout.addView(tr);
        }
    }

    /**
     * Maps row indexes 0 to 12 to short labels, in the same order as the rows of the difficulty
     * grid; any other index yields an empty string.
     */
    private String getHeaderLabel(int i){
        switch(i){
            case 0:
                return "Name";
            case 1:
                return "M.Health";
            case 2:
                return "M.Damage";
            case 3:
                return "+XP";
            case 4:
                return "+Gold";
            case 5:
                return "Leg. Drop";
            case 6:
                return "Leg. Rift";
            case 7:
                return "D. Breath";
            case 8:
                return "Rift Key";
            case 9:
                return "Cache Mat";
            case 10:
                return "Cache Leg";
            case 11:
                return "K. Warden";
            case 12:
                return "Uber";
            default:
                return "";
        }
    }

    public void rotateScreenSBS(View view){
        WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();

            // Rotations 0 and 180, the device's natural orientation and its reverse, request
            // landscape, while 90 and 270 request portrait. The requested orientation stays fixed
            // after this, so the screen no longer follows the sensor.
            switch (display.getRotation()) {
                case Surface.ROTATION_0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;

                case Surface.ROTATION_90:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;

                case Surface.ROTATION_270:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;

                case Surface.ROTATION_180:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        }
    }

    public void startDifficultyGuideActivity(View view){
        // Starts a new DifficultyActivity on top of this one rather than returning to an earlier
        // instance.
        Intent difficultyIntent = new Intent(this,DifficultyActivity.class);
        startActivity(difficultyIntent);
    }
}
