/*
 * Wraps a MAC address as parameters.subject, with "MAC:" put in front of it by the Parameters
 * constructor.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class FindMSTRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public FindMSTRequest(String mac) {
        parameters = new Parameters(mac);
    }


    @Getter
    @EqualsAndHashCode
    @ToString
    class Parameters {

        @SerializedName("subject")
        private String subject;

        public Parameters(String mac) {
            // For mac "aa:bb" the subject is "MAC:aa:bb"; the address is neither checked nor
            // reformatted.
            subject = "MAC:" + mac;
        }
    }
}
