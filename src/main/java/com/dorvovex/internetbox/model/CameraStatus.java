/*
 * Lombok data holder for a camera's LAN device id, port and whether it is active.
 */
package com.dorvovex.internetbox.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Status of the camera.
 */

@AllArgsConstructor
@Data
public class CameraStatus {
  public int lanDeviceId;

  public int port;

  public boolean active;

  public boolean canEqual(Object o) {
    return o instanceof CameraStatus;
  }
}
