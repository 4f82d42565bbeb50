/*
 * Serializes to a body whose parameters member is an empty JSON object: {"parameters":{}}.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class EmptyParametersRequestBody {
    @SerializedName("parameters")
    Parameters parameters = new Parameters();

    private static class Parameters {

    }
}
