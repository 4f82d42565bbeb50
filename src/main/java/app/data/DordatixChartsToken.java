/*
 * Gson TypeToken that captures DordatixChartsResponse for deserialization and also holds the
 * AppDataManager given at construction.
 */
package app.data;

import com.google.gson.reflect.TypeToken;
import com.dorvovex.internetbox.http.responses.DordatixChartsResponse;

public class DordatixChartsToken extends TypeToken<DordatixChartsResponse> {
    public final AppDataManager settings;

    public DordatixChartsToken(AppDataManager settings) {
        this.settings = settings;
    }
}
