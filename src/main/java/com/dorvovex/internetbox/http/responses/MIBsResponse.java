/*
 * Gson model whose status is a loose map of JSON sections. getDslInfo and getSfpInfo copy the
 * "dslline" and "sfp" sections into small typed holders, and the holders' getters turn raw units
 * into display strings. Each extractor starts from a holder with its defaults. If a cast fails or
 * a section is missing, it logs the exception and returns whatever was filled before the failure.
 */
package com.dorvovex.internetbox.http.responses;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Collection;
import java.util.Map;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MIBsResponse {
    @SerializedName("status")
    public Map<String, Object> status;

    @Data
    @ToString
    public static class DslInfo {
        public Double maxSpeedUpstream = 0.0;      // "Line_UpstreamCurrRate", kbit/s
        public Double maxSpeedDownstream = 0.0;    // "Line_DownstreamCurrRate", kbit/s
        public String vectoring = "";              // "Line_FsmVectoring", FULL and RUNNING count as activated
        public Double signalToNoiseUpstream = 0.0; // "Line_UpstreamNoiseMargin", tenths of dB
        public Double signalToNoiseDownstream = 0.0;// "Line_DownstreamNoiseMargin", tenths of dB

        public String getFormattedMaxSpeedUpstream() {
            // intValue truncates rather than rounds, so a raw 40960.7 shows as "40960 kbit/s".
            return maxSpeedUpstream.intValue() + " kbit/s";
        }

        public String getFormattedMaxSpeedDownstream() {
            return maxSpeedDownstream.intValue() + " kbit/s";
        }

        public String getFormattedVectoring(Context context) {
            // Only the exact strings FULL and RUNNING count as activated. A null vectoring, which
            // getDslInfo stores when the key is missing, shows as not activated because equals is
            // called on the literal.
            return "FULL".equals(vectoring) || "RUNNING".equals(vectoring) ? context.getString(R.string.DiagnosticActivated) : context.getString(R.string.DiagnosticNotActivated);
        }

        public String getFormattedSignalToNoiseUpstream() {
            // Divides tenths of dB by ten, so a raw 63.0 becomes "6.3 dB"; the downstream getter
            // below does the same.
            return (signalToNoiseUpstream / 10.0) + " dB";
        }

        public String getFormattedSignalToDownstream() {
            return (signalToNoiseDownstream / 10.0) + " dB";
        }
    }

    @Data
    @ToString
    public static class SfpInfo {
        public Double txPower = 0.0; // "SFP_TxPower", thousandths of dBm
        public Double rxPower = 0.0; // "SFP_RxPower", thousandths of dBm

        public String getFormattedTxPower() {
            // Divides thousandths of dBm by a thousand, so a raw -3500.0 becomes "-3.5 dBm".
            return (txPower / 1000.0) + " dBm";
        }

        public String getFormattedRxPower() {
            return (rxPower / 1000.0) + " dBm";
        }
    }

    public DslInfo getDslInfo() {
        final DslInfo dslInfo = new DslInfo();

        try {
            // A missing "dslline" section or a null status map throws when the loop is reached,
            // and the catch below handles it. Each map entry overwrites the same fields, so with
            // several lines the last one iterated wins.
            final Map<String, Map<String, Object>> dsl = (Map) status.get("dslline");
            for (Map<String, Object> line : dsl.values()) {
                dslInfo.setMaxSpeedUpstream(doubleOrZero(line, "Line_UpstreamCurrRate"));
                dslInfo.setMaxSpeedDownstream(doubleOrZero(line, "Line_DownstreamCurrRate"));
                dslInfo.setVectoring((String) line.get("Line_FsmVectoring"));
                dslInfo.setSignalToNoiseUpstream(doubleOrZero(line, "Line_UpstreamNoiseMargin"));
                dslInfo.setSignalToNoiseDownstream(doubleOrZero(line, "Line_DownstreamNoiseMargin"));
            }
        } catch (Exception ex) {
            Log.d(this, "<ENCODED>tC3lTieON67eOtdum3gEnLhsMK0v16OOQvG1QpcoRSk+o+dssR1X0QDztVV/mvi5</ENCODED>" + ex.getMessage());
        }

        return dslInfo;
    }

    /**
     * A missing key gives 0.0. A value that is not a Double throws ClassCastException, which ends
     * the loop in getDslInfo early.
     */
    private static Double doubleOrZero(Map<String, Object> line, String key) {
        final Object value = line.get(key);
        return value != null ? (Double) value : 0.0;
    }

    public SfpInfo getSfpInfo() {
        final SfpInfo sfpInfo = new SfpInfo();

        try {
            final Map<String, Map<String, Object>> dsl = (Map) status.get("sfp");
            for (Map<String, Object> line : dsl.values()) {
                // Unlike the DSL fields, these casts have no zero fallback, so a missing key
                // stores null over the 0.0 default.
                sfpInfo.setTxPower((Double) line.get("SFP_TxPower"));
                sfpInfo.setRxPower((Double) line.get("SFP_RxPower"));
            }
        } catch (Exception ex) {
            Log.d(this, "<ENCODED>JONNy/QAgkKLQIkPZsnnNQxMpgbohSalMiJhOj6m5fSZYVCu0CflvPe56gFQdAr0</ENCODED>" + ex.getMessage());
        }

        return sfpInfo;
    }
}
