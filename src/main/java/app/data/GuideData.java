/*
 * Loads all guide content from one JSON asset into a single shared store and derives lookup
 * structures from it. loadWithRetry drives loadData, which checks seven top-level keys and has
 * Gson turn each array into model objects. It then builds the per-class set map, the name-to-class
 * map and a transposed difficulty table, and reports success only when every collection is
 * non-empty. Adapters and screens read the results and the fonts through getInstance, so loading
 * and font setup must come before they ask; until then the data getters return null.
 */
package app.data;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.io.AssetLoader;

import java.util.HashMap;
import java.util.Map;

import net.talvinor.adventurerguide.models.ClassSetInfo;
import net.talvinor.adventurerguide.models.D3_Class;
import net.talvinor.adventurerguide.models.Difficulty;
import net.talvinor.adventurerguide.models.LegendaryGem;
import net.talvinor.adventurerguide.models.Recipe;
import net.talvinor.adventurerguide.models.Tip;
import net.talvinor.adventurerguide.models.Weapon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide holder of the guide data parsed from the "data" asset, plus the shared fonts and the
 * selected class name. Data fields stay null until loadData has parsed them.
 */
public class GuideData {
    /**
     * Created eagerly when the class loads. The constructor is public, so a separately constructed
     * store would hold its own unloaded data.
     */
    private static final GuideData instance = new GuideData();

    private String selectedClassName;

    private Typeface primaryFont;
    private Typeface secondaryFont;

    private ClassSetInfo[] classSets;
    private Map<String, ClassSetInfo[]> classSetsByName;

    private Recipe[] recipes;
    private LegendaryGem[] gems;

    private Tip[] tips;
    private Weapon[] weapons;

    private Difficulty[] difficulties;
    private String[][] difficultyTable;

    private D3_Class[] classes;
    private Map<String, D3_Class> classesByName;

    public static GuideData getInstance()
    {
        return instance;
    }

    public GuideData() {
        // The selected class name is an empty string, not null, until a class is selected.
        selectedClassName = "";
    }

    private boolean hasAllData() {
        // This runs only after loadData has assigned every field below, so none is null here. A
        // single array that parsed as empty makes the whole load count as failed.
        return  classSets.length > 0 &&
                recipes.length > 0 &&
                gems.length > 0 &&
                tips.length > 0 &&
                weapons.length > 0 &&
                difficulties.length > 0 &&
                classes.length > 0 &&
                classSetsByName.size() > 0 &&
                classesByName.size() > 0 &&
                difficultyTable.length > 0;
    }

    private boolean hasRequiredKeys(JSONObject source) {
        return  source.has("Class Sets") &&
                source.has("Cube Recipes") &&
                source.has("Legendary Gems") &&
                source.has("Tips") &&
                source.has("Weapons") &&
                source.has("Difficulties") &&
                source.has("Classes");
    }

    private boolean loadData(Context context) throws JSONException {
        JSONObject source = new JSONObject(AssetLoader.load(context, "data"));

        // A missing key returns false, which loadWithRetry treats like any other failed attempt
        // and retries after a pause.
        if (hasRequiredKeys(source) == false) {
            return false;
        }

        Gson gson = new GsonBuilder().create();

        // getJSONArray throws JSONException if a key holds something other than an array, and that
        // ends all retries.
        classSets = gson.fromJson(source.getJSONArray("Class Sets").toString(), ClassSetInfo[].class);
        recipes = gson.fromJson(source.getJSONArray("Cube Recipes").toString(), Recipe[].class);
        gems = gson.fromJson(source.getJSONArray("Legendary Gems").toString(), LegendaryGem[].class);
        tips = gson.fromJson(source.getJSONArray("Tips").toString(), Tip[].class);
        weapons = gson.fromJson(source.getJSONArray("Weapons").toString(), Weapon[].class);
        difficulties = gson.fromJson(source.getJSONArray("Difficulties").toString(), Difficulty[].class);
        classes = gson.fromJson(source.getJSONArray("Classes").toString(), D3_Class[].class);

        // The maps and the table are derived from the arrays just parsed, so they must come after
        // them. The fields keep these values even when hasAllData then reports failure.
        classSetsByName = buildClassSetMap();
        classesByName = buildClassMap();
        difficultyTable = buildDifficultyTable();

        return hasAllData();
    }

    private ClassSetInfo[] buildClassSets(String playerClass) {
        // The array gets five slots for "Crusader" or "Monk" and four for every other class.
        // Matching sets fill the slots in the order they appear in the data, and any slot left
        // unmatched stays null.
        ClassSetInfo[] result = new ClassSetInfo[playerClass.equals("Crusader") || playerClass.equals("Monk") ? 5 : 4];

        int index = 0;
        for (ClassSetInfo classSet : classSets) {
            if (classSet.getClassType().equals(playerClass)) {
                result[index] = classSet;
                index++;
            }
        }

        return result;
    }

    private Map<String, D3_Class> buildClassMap() {
        Map<String, D3_Class> result = new HashMap<String, D3_Class>();

        for (D3_Class playerClass : classes) {
            // When two classes share a name, the last entry wins.
            result.put(playerClass.getName(), playerClass);
        }

        return result;
    }

    private  String[][] buildDifficultyTable() {
        // The table is transposed: one row per attribute and one column per difficulty, with the
        // names in row 0. With three difficulties it is 13 by 3, and result[7][2] holds the third
        // difficulty's Death Breath value. The logo is left out.
        String[][] result = new String[13][difficulties.length];

        for (int i = 0; i < this.difficulties.length; i++) {
            result[0][i] = this.difficulties[i].getName();
            result[1][i] = this.difficulties[i].getMonsterHealth();
            result[2][i] = this.difficulties[i].getMonsterDamage();
            result[3][i] = this.difficulties[i].getXP();
            result[4][i] = this.difficulties[i].getGoldFind();
            result[5][i] = this.difficulties[i].getLegendaryDrop();
            result[6][i] = this.difficulties[i].getLegendaryDropRift();
            result[7][i] = this.difficulties[i].getDeathBreath();
            result[8][i] = this.difficulties[i].getGreaterRiftKey();
            result[9][i] = this.difficulties[i].getHoradricCacheMaterials();
            result[10][i] = this.difficulties[i].getCacheLegendaries();
            result[11][i] = this.difficulties[i].getKeyWardenMachineDrop();
            result[12][i] = this.difficulties[i].getUberOrganDrop();
        }

        return result;
    }

    private Map<String, ClassSetInfo[]> buildClassSetMap() {
        Map<String, ClassSetInfo[]> result = new HashMap<String, ClassSetInfo[]>();

        for (ClassSetInfo classSet : classSets) {
            // The same array is rebuilt once for each set of a class. A class with four sets is
            // built four times, and the last identical result stays in the map.
            result.put(classSet.getClassType(), buildClassSets(classSet.getClassType()));
        }

        return result;
    }

    public String getSelectedClassName() {
        return selectedClassName;
    }

    public void loadWithRetry(Context context) {
        boolean loaded = false;

        // Keep retrying up to 3 times on fail
        for (int i = 0; i < 3; i++) {
            // After a success the remaining iterations do nothing, so at most three loads run.
            if (loaded == false) {
                try {
                    loaded = loadData(context);

                    if (!loaded) {
                        try {
                            // The one-second pause also follows a failed third attempt, just
                            // before the method returns.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // The counter is zero-based, so the first try logs as attempt 0.
                    Log.d("fillData", "success at attempt " + i + " is " + loaded);
                } catch (JSONException e) {
                    // Bad json/data.
                    // Retrying won't help fix it.
                    e.printStackTrace();
                    // Leaves the loop at once, and no exception reaches the caller.
                    break;
                }
            }
        }
    }

    public void setPrimaryFont(Typeface primaryFont) {
        this.primaryFont = primaryFont;
    }
    public void setSelectedClassName(String selectedClassName) {this.selectedClassName = selectedClassName;}

    public void setSecondaryFont(Typeface secondaryFont) {
        this.secondaryFont = secondaryFont;
    }

    public Typeface getPrimaryFont() {
        return primaryFont;
    }

    public Typeface getSecondaryFont() {
        return secondaryFont;
    }

    public Map<String, ClassSetInfo[]> getClassSetsByName() {
        return classSetsByName;
    }

    public Map<String, D3_Class> getClassesByName() {
        return classesByName;
    }

    public Recipe[] getRecipes() {
        return recipes;
    }

    public String[][] getDifficultyTable() {
        return difficultyTable;
    }

    public Tip[] getTips() {
        return tips;
    }

    public Difficulty[] getDifficulties() {
        return difficulties;
    }

    public LegendaryGem[] getGems() {
        return gems;
    }

    public Weapon[] getWeapons() {
        return weapons;
    }
}
