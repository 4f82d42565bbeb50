/*
 * Holds one handset's details in final fields set once by the constructor, with getters returning
 * them unchanged. It implements Serializable, so every field type must be serializable too.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.io.Serializable;

/**
 * One telephony handset as listed by VoiceApplication:listHandsets.
 */
public class NHHandset implements Serializable {
  private final String name;
  private final HandsetsResponse.NHHandsetEndpointType endpointType;
  private final boolean enabled;
  private final HandsetsResponse.NHHandsetStatus status;
  private final String directoryNumber;
  private final String outgoingTrunkLine;
  private final String line;

  /**
   * No argument is checked; nulls are stored and later returned as they are.
   */
  public NHHandset(String name, HandsetsResponse.NHHandsetEndpointType endpointType, boolean enabled,
      HandsetsResponse.NHHandsetStatus status, String directoryNumber, String outgoingTrunkLine, String line) {
    this.name = name;
    this.endpointType = endpointType;
    this.enabled = enabled;
    this.status = status;
    this.directoryNumber = directoryNumber;
    this.outgoingTrunkLine = outgoingTrunkLine;
    this.line = line;
  }

  public String getName() {
    return name;
  }

  public HandsetsResponse.NHHandsetEndpointType getEndpointType() {
    return endpointType;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public HandsetsResponse.NHHandsetStatus getStatus() {
    return status;
  }

  /**
   * The handset's directory number.
   */
  public String getDescription() {
    // The directory number is exposed under the description name; there is no separate description
    // field.
    return directoryNumber;
  }

  public String getOutgoingTrunkLine() {
    return outgoingTrunkLine;
  }

  /**
   * The line the handset is on; it identifies the handset.
   */
  public String getId() {
    return line;
  }

  /**
   * Returns the same line as getId, so both accessors always agree.
   */
  public String getIdentifier() {
    return line;
  }
}
