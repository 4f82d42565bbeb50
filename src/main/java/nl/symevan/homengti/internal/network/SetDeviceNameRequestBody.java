/*
 * Builds a set request that renames one device, with the name nested two levels deep:
 * {"method":"set","service":"Devices.Device.<nodeId>","parameters":{"parameters":{"Name":name}}}.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetDeviceNameRequestBody {

    @SerializedName("method")
    private final String method = "set";

    @SerializedName("service")
    private String service;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetDeviceNameRequestBody(String nodeId, String newDeviceName) {
        // Appends the node id unchanged, so node id 42 targets service Devices.Device.42.
        this.service = "Devices.Device." + nodeId;
        parameters = new Parameters(newDeviceName);
    }

    static class Parameters {
        /**
         * This inner parameters key repeats the outer one, which produces the two-level nesting
         * the body needs.
         */
        @SerializedName("parameters")
        NestedParameters parameters;

        Parameters(String newDeviceName) {
            this.parameters = new NestedParameters(newDeviceName);
        }

        static class NestedParameters {
            @SerializedName("Name")
            private final String name;

            NestedParameters(String newDeviceName) {
                this.name = newDeviceName;
            }
        }
    }

}
