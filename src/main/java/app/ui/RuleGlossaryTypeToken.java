/*
 * Carries the full HashMap<String, RuleGlossaryEntry> type so Gson can build the glossary map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.dorvovex.internetbox.model.RuleGlossaryEntry;

import java.util.HashMap;

public final class RuleGlossaryTypeToken extends TypeToken<HashMap<String, RuleGlossaryEntry>> {
}
