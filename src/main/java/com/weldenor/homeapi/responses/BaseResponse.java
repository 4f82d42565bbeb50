/*
 * A plain status and error code pair that satisfies the response interface through
 * Lombok-generated getters, with chained setters that return this.
 */
package com.weldenor.homeapi.responses;

import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class BaseResponse implements RetrofitAPIHelperResponse {

    private String status;
    private String errorCode;
}
