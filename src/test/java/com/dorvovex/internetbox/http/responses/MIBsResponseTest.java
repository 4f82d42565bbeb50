/*
 * Checks how MIBsResponse turns the box's status JSON, parsed with Gson, into display strings for
 * the DSL line and the fibre SFP module. Each test parses a literal JSON body and reads formatted
 * values from the nested info objects. A section left out of the JSON still yields an info object
 * with zero values.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MIBsResponseTest {

    @Test
    public void dslLineValuesAreShownInTheirUnits() {
        // The upstream rate 20480.9 has a fraction, and the expected "20480 kbit/s" shows that it
        // is cut off rather than rounded. Noise margins come in tenths of a dB, so 65 becomes "6.5
        // dB" and 120 becomes "12.0 dB".
        String json = "{\"status\":{\"dslline\":{\"dsl0\":{\"Line_UpstreamCurrRate\":20480.9,\"Line_DownstreamCurrRate\":102400,"
                + "\"Line_FsmVectoring\":\"RUNNING\",\"Line_UpstreamNoiseMargin\":65,\"Line_DownstreamNoiseMargin\":120}}}}";
        MIBsResponse.DslInfo dsl = new Gson().fromJson(json, MIBsResponse.class).getDslInfo();
        assertEquals("20480 kbit/s", dsl.getFormattedMaxSpeedUpstream());
        assertEquals("102400 kbit/s", dsl.getFormattedMaxSpeedDownstream());
        assertEquals("6.5 dB", dsl.getFormattedSignalToNoiseUpstream());
        assertEquals("12.0 dB", dsl.getFormattedSignalToDownstream());
        assertEquals("RUNNING", dsl.getVectoring());
    }

    @Test
    public void aDslLineWithoutNoiseMarginsShowsZeroDb() {
        // Both noise margin keys are absent, so those fields stay at zero and format as "0.0 dB".
        String json = "{\"status\":{\"dslline\":{\"dsl0\":{\"Line_UpstreamCurrRate\":20480,\"Line_DownstreamCurrRate\":102400,"
                + "\"Line_FsmVectoring\":\"RUNNING\"}}}}";
        MIBsResponse.DslInfo dsl = new Gson().fromJson(json, MIBsResponse.class).getDslInfo();
        assertEquals("20480 kbit/s", dsl.getFormattedMaxSpeedUpstream());
        assertEquals("0.0 dB", dsl.getFormattedSignalToNoiseUpstream());
        assertEquals("0.0 dB", dsl.getFormattedSignalToDownstream());
    }

    @Test
    public void fibreValuesAreInDbmAndAMissingSectionKeepsDefaults() {
        // SFP powers come in thousandths of a dBm: 2500 shows as "2.5 dBm" and -18000 as "-18.0
        // dBm". There is no dslline section, yet getDslInfo still returns an object, whose rate
        // formats as "0 kbit/s".
        MIBsResponse response = new Gson().fromJson("{\"status\":{\"sfp\":{\"veip0\":{\"SFP_TxPower\":2500,\"SFP_RxPower\":-18000}}}}", MIBsResponse.class);
        assertEquals("2.5 dBm", response.getSfpInfo().getFormattedTxPower());
        assertEquals("-18.0 dBm", response.getSfpInfo().getFormattedRxPower());
        assertEquals("0 kbit/s", response.getDslInfo().getFormattedMaxSpeedUpstream());
    }
}
