/*
 * Request model that adds nothing to EmptyParamsRequest.
 */
package app.api.model

class ResponseMap : EmptyParamsRequest()
