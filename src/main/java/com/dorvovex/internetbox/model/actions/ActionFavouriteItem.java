/*
 * Models a favourite row that keeps the favourite's uri and meta inside one JSONObject. That
 * object is the value of the current command's first argument. Each setter reads the existing
 * object, or starts a new one, puts its own field and writes the object back, so uri and meta
 * accumulate. favoriteName is a plain field and is not stored in the command.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFavouriteItem extends AbstractActionItem {

    public String favoriteName;
    public FavouriteActionListener favouriteActionListener;

    public ActionFavouriteItem(boolean selected, SeparatorType separatorType, List<CommandAction> availableActions, FavouriteActionListener favouriteActionListener) {
        super(ActionViewType.Favourite, availableActions, selected, separatorType);
        this.favouriteActionListener = favouriteActionListener;
    }

    private JSONObject retrieveOrCreateJSONObject() {
        Object uriObject = getActionCommandValue();
        // Any value that is not a JSONObject, including null or a string, is replaced by an empty
        // object. For example, the null value from getActionForSyladexFavorite becomes {}, and
        // setFavoriteURI("x") then stores {"uri":"x"}.
        return uriObject instanceof JSONObject ? (JSONObject) uriObject : new JSONObject();
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public String getFavoriteURI() {
        JSONObject json = retrieveOrCreateJSONObject();
        Object uriObject = null;
        try {
            uriObject = json.get("uri");
        } catch (JSONException e) {
            Log.w(this, e);
        }
        // The cast expects uri to have been stored as a String, as setFavoriteURI does; a missing
        // uri makes get throw, which is logged, and null is returned.
        return uriObject != null ? (String) uriObject : null;
    }

    public FavouriteActionListener getFavouriteActionListener() {
        return favouriteActionListener;
    }

    public void setFavoriteMeta(String meta) {
        JSONObject json = retrieveOrCreateJSONObject();
        try {
            json.put("meta", meta);
        } catch (JSONException e) {
            Log.w(this, e);
        }
        // The base setter does nothing when there is no current command, so the update is then
        // lost.
        setActionCommandValue(json);
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public void setFavoriteURI(String uri) {
        JSONObject json = retrieveOrCreateJSONObject();
        try {
            json.put("uri", uri);
        } catch (JSONException e) {
            Log.w(this, e);
        }
        setActionCommandValue(json);
    }

    public interface FavouriteActionListener {
        void onFavouriteClick();
    }

}
