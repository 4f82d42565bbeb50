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
	 * The response body is not read; any successful delete makes the detail activity refresh.
	 */
	@Override
	public void onSuccess( BaseResponse entity ) {
		QbeeCameraEventDetailActivity.restoreScreen( activity );
	}

}
