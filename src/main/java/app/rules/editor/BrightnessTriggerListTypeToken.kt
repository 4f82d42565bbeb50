/*
 * Gson type token that keeps the full List<LevelDuration> type for deserializing a JSON list.
 */
package app.rules.editor

import com.google.gson.reflect.TypeToken
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity

class BrightnessTriggerListTypeToken:TypeToken<List<AutomationBrightnessTriggerActivity.LevelDuration>>()
