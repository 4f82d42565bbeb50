/*
 * Checks that Gson maps the "hc" code and the "status" string of a move response onto their enums.
 * Here 409 gives ALREADY_EXISTS_ERROR, while a code with no matching NASResultCode, such as 500,
 * leaves the result code null.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class NASMoveResponseTest {

    @Test
    public void resultCodeAndStatusAreReadFromTheirWireNames() {
        NASMoveResponse response = new Gson().fromJson("{\"hc\":409,\"status\":\"PENDING\",\"progress\":40}", NASMoveResponse.class);
        assertEquals(NASResultCode.ALREADY_EXISTS_ERROR, response.getResultCode());
        assertEquals(NASMoveResponse.MoveStatus.PENDING, response.getStatus());
        assertEquals(40, response.getProgress());
        assertNull(new Gson().fromJson("{\"hc\":500}", NASMoveResponse.class).getResultCode());
    }
}
