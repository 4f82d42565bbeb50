/*
 * Media player form of BaseMediaDevice. It names its status field "state:status", treats the value
 * "play" as on, reads the artist from "artist" and toggles by sending the "playpause" command.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public class MediaDevice extends BaseMediaDevice {

  public MediaDevice(String address) {
    super(address);
    this.deviceType = DeviceType.MEDIA;
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof MediaDevice;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MediaDevice)) return false;
    MediaDevice other = (MediaDevice) o;
    if (!other.canEqual((Object)this)) return false;
    // Declares no fields of its own, so equality rests on the BaseMediaDevice comparison plus the
    // canEqual check.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String getStatusCommandName(){
    return "state:status";
  }

  @Override
  public String getStatusCommandValueOn(){
    return "play";
  }

  @Override
  public String getArtistFieldName(){
    return "artist";
  }

  @Override
  public boolean isVirtual() {
    return true;
  }

  @Override
  public String toString() {
    return "MediaDevice()";
  }

  @Override
  public Device clone() {
    return new MediaDevice(this);
  }

  public MediaDevice(MediaDevice from) {
    super(from);
  }

  @Override
  public String getToggleCommandName() {
    return "playpause";
  }

  @Override
  public void toggle() {
    // Sends whatever getToggleCommandName returns, so changing that method changes what toggle
    // sends.
    sendCommand(getToggleCommandName());
  }
}
