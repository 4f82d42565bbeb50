/*
 * Parses a JSON object straight into this Integer-to-Boolean map, which is the whole response; the
 * status and error code it reports are always null.
 */
package com.dorvovex.internetbox.http.responses;

import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecordingStatusResponse extends HashMap<Integer, Boolean> implements RetrofitAPIHelperResponse {

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getErrorCode() {
        return null;
    }

    /**
     * Returns this map itself, not a copy.
     */
    public Map<Integer, Boolean> getRecordingStatus() {
        return this;
    }
}
