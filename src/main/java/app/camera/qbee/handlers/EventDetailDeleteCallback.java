package app.camera.qbee.handlers;

import com.dorvovex.internetbox.activities.camera.qbee.QbeeCameraEventDetailActivity;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
public class EventDetailDeleteCallback extends ErrorConsumer<BaseResponse> {
	public final QbeeCameraEventDetailActivity activity;

	public EventDetailDeleteCallback( QbeeCameraEventDetailActivity activity, ErrorConsumer.Callback2 callback ) {
		super( callback );
		this.activity = activity;
	}

	/**
	 * The response body is not read; any successful delete hands the deleted event back to the
	 * events list and closes the detail activity.
	 */
	@Override
	public void onSuccess( BaseResponse entity ) {
		QbeeCameraEventDetailActivity.refreshAfterDelete( activity );
	}

}
