package app.devicelist.error;

import b.r.B;

/**
 * Has no fields or behavior beyond the base type, and the constructor takes no arguments.
 */
public class DeviceListErrorViewModel extends B {

  public DeviceListErrorViewModel() { }
}
