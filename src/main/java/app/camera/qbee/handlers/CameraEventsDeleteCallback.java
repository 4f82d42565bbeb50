/*
 * Logs a success message, then tells the events activity that a delete succeeded and passes back
 * the list this callback was built with. Failures go to the callback handed to the superclass.
 */
package app.camera.qbee.handlers;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
/** notifies the activity once a delete was performed */
public class CameraEventsDeleteCallback extends ErrorConsumer<BaseResponse> {
	public final QBeeCameraEventsActivity activity;
	/**
	 * Items handed unchanged to onDeleteFinished. This class never reads or alters them.
	 */
	public final List list;

	public CameraEventsDeleteCallback( QBeeCameraEventsActivity activity, ErrorConsumer.Callback2 callback,
									   List list ) {
		super( callback );
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onSuccess( BaseResponse entity ) {
		Log.e( this, "<ENCODED>bfqievOnXZN7V3St2woGXco6jxrBUJLBoEI+G0n0TYcfE6Wix0rcYl96MqzbBl6F</ENCODED>" );
		activity.onDeleteFinished( list );
	}

}
