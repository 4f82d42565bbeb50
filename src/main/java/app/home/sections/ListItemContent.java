/*
 * Holds the data for one row of a settings list: its texts, icons, colours, margins, on/off state,
 * link URL and the listener that receives its events. Each setter returns this, so a row is built
 * with one chain of calls, and the int overloads turn a string resource ID into text through
 * AppHolder right away. The id is passed back to every ListItemListener callback, which is how a
 * listener tells rows apart. Lombok @Data adds equals, hashCode and toString over all fields, plus
 * plain getters and void setters wherever no method of that name already exists.
 */
package app.home.sections;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.model.OnOffState;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildInterface;

import lombok.Data;

@Data
public class ListItemContent  {

    /*
     * Identification tag for the list item
     */
    public String id;

    /**
     * Main label of list item
     */
    public String label;

    /**
     * Filled only from a string resource through setLinkText(int).
     */
    public String linkText;

    /**
     * Label that will be displayed when current item state is set to "OFF"
     */
    public String labelOff;

    /**
     * Description of list item
     */
    public String description;

    /*
     * State information
     */
    public String state;

    public String additionalDescription;


    /**
     * The factory fills this from an analytics string resource; it is kept as text.
     */
    public String analyticsInfo;

    /**
     * Optional parameter
     */
    public Object parameter;

    /**
     * Resource ID of the icon of list item
     */
    public int iconId;

    /**
     * Resource ID of the icon of list item in "OFF" state
     */
    public int iconOffId;

    /**
     * Colour resource IDs. They stay 0 unless set, and nothing here treats 0 as a special value.
     */
    public int iconColorId;
    public int iconOffColorId;
    public int backgroundColorId;

    public boolean showDivider;

    public boolean showTopLine;

    /**
     * Both margins default to 0.
     */
    public int customLeftMargin;

    public int dividerExtraLeftMargin;

    /**
     * Decide whether extra margin also affect divider line
     */
    public boolean isMarginAffectsDivider = true;

    /**
     * Either a literal URL or text resolved from a resource by setUrl(int).
     */
    public String url;

    /**
     * Rows start visible; only setVisible(false) hides one.
     */
    public boolean visible = true;

    /**
     * On/off state of the item
     */
    public OnOffState onOffState = OnOffState.NONE;

    public int labelColorId;

    /**
     * This field has no chained setter. Lombok's generated setLinkColorId returns void, so it
     * can't be used inside a setter chain.
     */
    public int linkColorId;

    public boolean bigIcon;

    public boolean isThin;

    /***
     * Id used by automated tests
     ***/
    public Integer automatedTestId;

    /**
     * Listener of this content; returned by getListItemContainer when it is a ListItem
     */
    public ListItemListener container;

    /**
     * Leaves id null until setId is called.
     */
    public ListItemContent() {
    }

    public ListItemContent(String id) {
        this.id = id;
    }

    /**
     * Returns null both when no container is set and when the container is a listener that is not
     * a ListItem.
     */
    public ListItem getListItemContainer() {
        return container instanceof ListItem ? (ListItem) container : null;
    }

    /**
     * Calling equals on the constant keeps this from throwing if onOffState was set to null. NONE,
     * OFF and null all give false.
     */
    public boolean isOn() {
        return OnOffState.ON.equals(onOffState);
    }

    /**
     * Resource ID 0 is never a valid Android resource, so it stands for "no icon". No such check
     * exists for iconOffId.
     */
    public boolean hasIconId() {
        return iconId != 0;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowTopLine() {
        return showTopLine;
    }

    public boolean isMarginAffectsDivider() {
        return isMarginAffectsDivider;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isThin() {
        return isThin;
    }

    public ListItemContent setId(String id) {
        this.id = id;
        return this;
    }

    public ListItemContent setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * The text is looked up once, at call time, and stored as a String. It does not follow later
     * locale changes.
     */
    public ListItemContent setLabel(int labelId) {
        label = AppHolder.getString(labelId);
        return this;
    }

    public ListItemContent setLabelOff(int labelId) {
        labelOff = AppHolder.getString(labelId);
        return this;
    }

    /**
     * The parameter is a string resource ID, not the text itself.
     */
    public ListItemContent setLinkText(int linkText) {
        this.linkText = AppHolder.getString(linkText);
        return this;
    }

    public ListItemContent setDescription(int descriptionId) {
        description = AppHolder.getString(descriptionId);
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

    public ListItemContent setOnOffState(OnOffState onOffState) {
        this.onOffState = onOffState;
        return this;
    }

    /**
     * Only maps to ON or OFF. NONE is reached only through the default value or setOnOffState.
     */
    public ListItemContent setOn(boolean on) {
        this.onOffState = on ? OnOffState.ON : OnOffState.OFF;
        return this;
    }

    public ListItemContent setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
        return this;
    }

    public ListItemContent setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
        return this;
    }

    public ListItemContent setParameter(Object parameter) {
        this.parameter = parameter;
        return this;
    }

    /**
     * ListItemFactory.createListItem calls this so that the row's events reach the given listener.
     */
    public ListItemContent setContainer(ListItemListener container) {
        this.container = container;
        return this;
    }

    public ListItemContent setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public ListItemContent setIconOffId(int iconOffId) {
        this.iconOffId = iconOffId;
        return this;
    }

    public ListItemContent setBigIcon(boolean bigIcon) {
        this.bigIcon = bigIcon;
        return this;
    }

    public ListItemContent setIconColorId(int iconColorId) {
        this.iconColorId = iconColorId;
        return this;
    }

    public ListItemContent setIconOffColorId(int iconOffColorId) {
        this.iconOffColorId = iconOffColorId;
        return this;
    }

    public ListItemContent setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
        return this;
    }

    public ListItemContent setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public ListItemContent setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
        return this;
    }

    public ListItemContent setCustomLeftMargin(int customLeftMargin) {
        this.customLeftMargin = customLeftMargin;
        return this;
    }

    public ListItemContent setDividerExtraLeftMargin(int dividerExtraLeftMargin) {
        this.dividerExtraLeftMargin = dividerExtraLeftMargin;
        return this;
    }

    public ListItemContent setMarginAffectsDivider(boolean marginAffectsDivider) {
        this.isMarginAffectsDivider = marginAffectsDivider;
        return this;
    }

    public ListItemContent setUrl(String url) {
        this.url = url;
        return this;
    }

    public ListItemContent setUrl(int urlId) {
        this.url = AppHolder.getString(urlId);
        return this;
    }

    public ListItemContent setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ListItemContent setLabelColorId(int labelColorId) {
        this.labelColorId = labelColorId;
        return this;
    }

    public ListItemContent setThin(boolean thin) {
        this.isThin = thin;
        return this;
    }

    /**
     * Stays null unless set, since the type is a boxed Integer.
     */
    public ListItemContent setAutomatedTestId(Integer automatedTestId) {
        this.automatedTestId = automatedTestId;
        return this;
    }

    /**
     * Each callback gets the row's id, so one listener can serve many rows.
     */
    public interface ListItemListener extends AbstractViewSingleChildInterface {
        void handleButtonClick(String id, View view);
        void handleClick(String id, View view);
        void handleToggle(String id, CompoundButton compoundButton, boolean on);
        void handleWebLinkClick(String id, String url, View view);
        void handleStateChange(String id, View view);
        void updateItemView(String id);
    }
}
