/*
 * Turns the list of recommendations into Epoxy rows: one idle or error row when the list is null
 * or empty, otherwise up to three direction rows. Each row shows a numbered, localized direction
 * and a signal label computed from its speed relative to the first non-zero speed among the rows
 * shown. reloadData stores the load state before setData triggers buildModels, so that build reads
 * the new state.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse.InternetBoosterRecommendation;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.booster.reception.BoosterReceptionDirectionEpoxyModel;
import app.booster.reception.BoosterReceptionIdleStateEpoxyModel;
import app.booster.reception.BoosterReceptionViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoosterReceptionDirectionsEpoxyController
    extends TypedEpoxyController<List<InternetBoosterRecommendation>> {
  /**
   * Maps direction keys to string resources; recommendations with any other direction are skipped.
   */
  public static Map<String, Integer> directionText = new HashMap<>();
  public BoosterReceptionViewModel.LoadState loadingState = BoosterReceptionViewModel.LoadState.IN_PROGRESS;

  static {
    directionText.put("south-west", R.string.SouthWest);
    directionText.put("south-east", R.string.SouthEast);
    directionText.put("north-west", R.string.NorthWest);
    directionText.put("north-east", R.string.NorthEast);
    directionText.put("south", R.string.South);
    directionText.put("north", R.string.North);
    directionText.put("east", R.string.East);
    directionText.put("west", R.string.West);
    directionText.put("all", R.string.AnyDirection);
  }

  public int maxSpeed;
  public int mId;

  private String getDirectionText(int idx, String direction) {
    // idx is the position in the full list, so a skipped entry leaves a gap: kept entries 0 and 2
    // read "1." and "3.".
    return String.format("%d. %s", idx + 1, AppHolder.getString(directionText.get(direction)));
  }

  private String getSignalText(Integer signal) {
    // Example: 100 gives Optimal, 49 OK, 75 Good, and 85 or anything above 100 VeryGood.
    return AppHolder.getString(signal == 100 ? R.string.Optimal :
        signal < 50 ? R.string.OK :
            signal < 80 ? R.string.Good : R.string.VeryGood);
  }

  public void reloadData(List<InternetBoosterRecommendation> data,
      BoosterReceptionViewModel.LoadState loadingState) {
    this.loadingState = loadingState;
    setData(data);
  }

  @Override
  public void buildModels(List<InternetBoosterRecommendation> recommendations) {
    // Reset on each build so ids restart at 1 and maxSpeed comes from this list only.
    mId = 0;
    maxSpeed = 0;

    if (recommendations == null || recommendations.isEmpty()) {
      new BoosterReceptionIdleStateEpoxyModel()
          .id(++mId)
          .showError(BoosterReceptionViewModel.LoadState.END_ERROR.equals(loadingState))
          .addTo(this);
    } else {
      // Only the first three entries are considered, even if some of them are skipped.
      int maxViewedResults = Math.min(recommendations.size(), 3);

      for (int i = 0; i < maxViewedResults; i++) {
        InternetBoosterRecommendation recommendation = recommendations.get(i);
        if (!directionText.containsKey(recommendation.getDirection())) {
          continue;
        }
        int relSpeed = recommendation.getSpeed();
        // maxSpeed is taken from the first shown entry with a non-zero speed.
        if (maxSpeed == 0) {
          maxSpeed = relSpeed;
        }
        // Signal strength as a percentage of that recommendation's speed
        int mbps = maxSpeed == 0 ? 0 : relSpeed * 100 / maxSpeed;

        // Worked example: speeds 40, 30, 40 give 100, 75 and 100, so the second row reads Good and
        // is still green since 75 >= 50.
        new BoosterReceptionDirectionEpoxyModel()
            .id(++mId)
            .directionName(getDirectionText(i, recommendation.getDirection()))
            .signalText(getSignalText(mbps))
            .isGoodSignal(mbps >= 50)
            .addTo(this);
      }
    }
  }
}
