/*
 * Forwards a successfully received event list to the events activity through its static
 * onEventsUpdated, passing the activity in explicitly. Errors are routed to the callback given to
 * the superclass constructor.
 */
package app.camera.qbee.handlers;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;

import java.util.List;

import app.json.ErrorConsumer;

/**
 * Hands a received list of events to the activity
 */
public class CameraEventsListCallback extends ErrorConsumer<List<QBeeEvent>> {
	public final QBeeCameraEventsActivity activity;

	public CameraEventsListCallback( QBeeCameraEventsActivity activity, ErrorConsumer.Callback2 callback ) {
		super( callback );
		this.activity = activity;
	}

	@Override
	public void onSuccess( List<QBeeEvent> entity ) {
		QBeeCameraEventsActivity.onEventsUpdated( activity, entity );
	}

}
