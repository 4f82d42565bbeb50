/*
 * Body whose parameters field always serializes as an empty JSON object: {"parameters":{}}.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class EmptyParametersRequestBody {
  @SerializedName("parameters")
  Parameters parameters = new Parameters();

  private static class Parameters {}
}
