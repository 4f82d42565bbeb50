/*
 * Supplies the RemoteViewsFactory that fills a widget's grid. It picks scene or device content
 * from the extras set by AbstractWidgetProvider.createGridServiceIntent and passes on the widget
 * ID.
 */
package com.dorvovex.internetbox.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.weldenor.commonutilityandroid.log.Log;

import app.widget.WidgetType;
import app.widget.grid.DevicesWidgetFactory;
import app.widget.scene.SceneWidgetFactory;

public class GridWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A missing extra yields widget ID 0.
        int widgetId = intent.getIntExtra("widgetId", 0);

        // valueOf throws NullPointerException when the extra is missing, and
        // IllegalArgumentException for a name that is not a WidgetType constant.
        WidgetType widgetType = WidgetType.valueOf(intent.getStringExtra(
                "widgetType"));

        switch (widgetType) {
            case SCENES_WIDGET:
                Log.d(this, "<ENCODED>AL+34yyog+TVRDR1CigIVI3gVPniImJSRCeTJ51vL0A=</ENCODED>",
                        widgetId,
                        "<ENCODED>kL/w5BPPLuymo8D9nlaHZYsz8DSvFdhJD9921OpmldkJbI4t+OvHhb4LHGbuc5Fl</ENCODED>");
                return new SceneWidgetFactory(widgetId);

            case DEVICES_WIDGET:
                Log.d(this, "<ENCODED>2LCmlilVsZicjq4C2n0SZk/AjcSnerlf5dzfMa/vyrs=</ENCODED>",
                        widgetId,
                        "<ENCODED>O8KU2y44+w72SILuxUaW7P/rj+Gk7Gh/PwzT4vAzp09uJRiiDOoknfx3JDFgHTPy</ENCODED>");
                return new DevicesWidgetFactory(widgetId);

            default:
                return null;
        }
    }

}
