/*
 * Gson TypeToken whose subclass keeps the full ArrayList<Recommendation> type, which erasure would
 * drop, and holds an AppDataManager.
 */
package app.data;

import com.google.gson.reflect.TypeToken;
import com.dorvovex.internetbox.http.responses.Recommendation;

import java.util.ArrayList;

public class RecommendationListToken extends TypeToken<ArrayList<Recommendation>> {
    public final AppDataManager settings;

    public RecommendationListToken(AppDataManager settings) {
        this.settings = settings;
    }
}
