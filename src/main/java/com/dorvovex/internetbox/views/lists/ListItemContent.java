/*
 * Holds the display data of one list row (texts, icon and color resource ids, layout flags, on/off
 * state and the container that handles its events) as a Lombok @Data bean whose setters return the
 * instance for chaining. Setter overloads that take an int treat it as a string resource id and
 * store the text resolved through AppHolder.getString. ListItemFactory builds these objects and
 * attaches a container, and item views forward their events to that container by item id.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.model.OnOffState;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildInterface;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ListItemContent {

    private String id;
    private String label;
    private String linkText;
    private String labelOff;
    private String description;
    private String state;
    private String additionalDescription;
    private String analyticsInfo;
    private Object parameter;
    private int iconId;
    private int iconOffId;
    private int iconColorId;
    private int iconOffColorId;
    private int backgroundColorId;
    private boolean showDivider;
    private boolean showTopLine;
    private int customLeftMargin;
    private int dividerExtraLeftMargin;

    /**
     * Defaults to true. Because the boolean name starts with "is", Lombok generates
     * isMarginAffectsDivider() and setMarginAffectsDivider().
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    private boolean isMarginAffectsDivider = true;
    private String url;
    /**
     * Rows are visible unless set otherwise.
     */
    private boolean visible = true;
    /**
     * Starts as NONE, which isOn treats as not on.
     */
    private OnOffState onOffState = OnOffState.NONE;
    private int labelColorId;
    private int linkColorId;
    private boolean bigIcon;
    private boolean isThin;
    private Integer automatedTestId;
    private ListContainerInterface container;

    public ListItemContent() {
    }

    /**
     * ListItemFactory passes the ListItemID constant's name as this id.
     */
    public ListItemContent(String id) {
        this.id = id;
    }

    public ListItemContent setLabel(int label) {
        this.label = AppHolder.getString(label);
        return this;
    }

    public ListItemContent setLabelOff(int labelOff) {
        this.labelOff = AppHolder.getString(labelOff);
        return this;
    }

    public ListItemContent setLabel(String label) {
        this.label = label;
        return this;
    }

    public ListItemContent setDescription(int description) {
        this.description = AppHolder.getString(description);
        return this;
    }

    public ListItemContent setDescription(String description) {
        this.description = description;
        return this;
    }

    public ListItemContent setState(String state) {
        this.state = state;
        return this;
    }

    public ListItemContent setUrl(int url) {
        this.url = AppHolder.getString(url);
        return this;
    }

    public ListItemContent setUrl(String url) {
        this.url = url;
        return this;
    }

    public ListItemContent setOnOffState(OnOffState onOffState) {
        this.onOffState = onOffState;
        return this;
    }

    public ListItemContent setOnOffState(boolean onOffState) {
        // The boolean form can only yield ON or OFF; NONE is reachable only through the enum
        // overload or the default.
        this.onOffState = onOffState ? OnOffState.ON : OnOffState.OFF;
        return this;
    }

    public ListItemContent setLinkText(int linkText) {
        this.linkText = AppHolder.getString(linkText);
        return this;
    }

    public ListItemContent setContainer(ListContainerInterface container) {
        this.container = container;
        return this;
    }

    public boolean isOn() {
        // Comparing from the constant side keeps a null state from throwing; it simply counts as
        // not on.
        return (OnOffState.ON.equals(this.onOffState));
    }

    public boolean hasIcon() {
        // A resource id of 0 means no icon was set.
        return iconId != 0;
    }

    public BaseListItem asBaseListItem() {
        // Returns null when there is no container or when it is some other ListContainerInterface;
        // instanceof is false for null.
        if (container instanceof BaseListItem) return (BaseListItem) container;
        return null;
    }

    /**
     * Callbacks that item views forward to the object holding the list, each identified by the
     * item's id.
     */
    public interface ListContainerInterface extends AbstractViewSingleChildInterface {
        void handleClick(String itemId, View view);

        void handleToggle(String itemId, CompoundButton buttonView, boolean isChecked);

        void updateItemView(String itemId);

        void handleStateChange(String item, View clickedView);

        void handleWebLinkClick(String id, String url, View clickedView);

        void handleButtonClick(String id, View clickedView);

    }


}
