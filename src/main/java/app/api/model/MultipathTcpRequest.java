/*
 * Body for getMultipathTcp; it adds nothing to the inherited EmptyParamsRequest.
 */
package app.api.model;

public class MultipathTcpRequest extends EmptyParamsRequest {
}
