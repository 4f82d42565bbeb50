/*
 * Body for getWwanMode; it adds nothing to the inherited EmptyParamsRequest.
 */
package app.api.model;

public class WwanModeRequest extends EmptyParamsRequest {}
