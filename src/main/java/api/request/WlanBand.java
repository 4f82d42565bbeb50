package api.request;

/**
 * WlanConfigRequest compares a band only against GUEST, to pick the WEP key value.
 */
public enum WlanBand {
    SPEED_2_GHZ,
    SPEED_5_GHZ,
    GUEST,
}
