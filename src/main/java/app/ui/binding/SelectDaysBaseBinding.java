/*
 * Declares the seven day buttons of widget_select_days_layout, the WidgetSelectDay they report to,
 * and inflate methods for the layout. inflateInternal creates the concrete binding for the layout
 * id, and the result is cast here. After a caller passes a WidgetSelectDay to setDay, the subclass
 * wires every button's click to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton;

public abstract class SelectDaysBaseBinding extends ViewDataBinding {

    public final WidgetSelectDayButton dayButton1;

    public final WidgetSelectDayButton dayButton2;

    public final WidgetSelectDayButton dayButton3;

    public final WidgetSelectDayButton dayButton4;

    public final WidgetSelectDayButton dayButton5;

    public final WidgetSelectDayButton dayButton6;

    public final WidgetSelectDayButton dayButton7;

    /**
     * The day model whose onDayButtonClicked receives clicks. It is null until setDay is called,
     * and a null value leaves the buttons without click listeners in SelectDaysBinding.
     */
    public WidgetSelectDay mDay;

    public SelectDaysBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WidgetSelectDayButton dayButton1, WidgetSelectDayButton dayButton2,
        WidgetSelectDayButton dayButton3, WidgetSelectDayButton dayButton4,
        WidgetSelectDayButton dayButton5, WidgetSelectDayButton dayButton6,
        WidgetSelectDayButton dayButton7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayButton1 = dayButton1;
        this.dayButton2 = dayButton2;
        this.dayButton3 = dayButton3;
        this.dayButton4 = dayButton4;
        this.dayButton5 = dayButton5;
        this.dayButton6 = dayButton6;
        this.dayButton7 = dayButton7;
    }

    public abstract void setDay(WidgetSelectDay day);

    /**
     * Uses DataBindingUtil's default component; the four-argument form takes an explicit one.
     */
    public static SelectDaysBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDaysBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SelectDaysBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_select_days_layout, root, attachToRoot, bindingComponent);
    }
}
