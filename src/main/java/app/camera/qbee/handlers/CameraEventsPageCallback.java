/*
 * Unwraps a received page of events and hands its content to the events activity through its
 * static onEventsRetrieved. Unlike the list and delete callbacks, it passes no error callback to
 * the superclass.
 */
package app.camera.qbee.handlers;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;

import app.json.ErrorConsumer;

/**
 * Hands the events of a received page to the activity
 */
public class CameraEventsPageCallback extends ErrorConsumer<QBeeEventListsPageResponse> {
	public final QBeeCameraEventsActivity activity;

	public CameraEventsPageCallback( QBeeCameraEventsActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onSuccess( QBeeEventListsPageResponse entity ) {
		// A null body is ignored and the activity is not called.
		if( entity != null ) {
			QBeeCameraEventsActivity.onEventsRetrieved( activity, entity.getContent() );
		}
	}

}
