/*
 * Hands the content of a received events page to the detail activity through its static
 * deliverEvents. No error callback is passed to the superclass.
 */
package app.camera.qbee.handlers;

import com.dorvovex.internetbox.activities.camera.qbee.QbeeCameraEventDetailActivity;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;

import app.json.ErrorConsumer;

public class EventDetailPageCallback extends ErrorConsumer<QBeeEventListsPageResponse> {
	public final QbeeCameraEventDetailActivity activity;

	public EventDetailPageCallback( QbeeCameraEventDetailActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onSuccess( QBeeEventListsPageResponse entity ) {
		// A null body is ignored and nothing is delivered.
		if( entity != null ) {
			QbeeCameraEventDetailActivity.deliverEvents( activity, entity.getContent() );
		}
	}

}
