/*
 * Holds one Wi-Fi network's SSID, password and encryption type behind the WiFiDetailsModel
 * interface, starting as empty strings and EncryptionType.none. copy produces a separate instance
 * with the same three values, and equals treats any WiFiDetailsModel with matching values as
 * equal, so a copy compares equal to its source until either one is changed.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import com.dorvovex.internetboxsettingslibrary.interfaces.WiFiDetailsModel;

/**
 * Class for storing Wi-Fi details.
 */
public class WiFiDetails implements WiFiDetailsModel {

    private String password = "";
    private String ssid = "";
    private EncryptionType encryption = EncryptionType.none;

    @Override
    public String getSSID() {
        return this.ssid;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public EncryptionType getEncryption() {
        return this.encryption;
    }

    @Override
    public void setSSID(String SSID) {
        this.ssid = SSID;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setEncryptionType(EncryptionType encryptionType) {
        this.encryption = encryptionType;
    }

    @Override
    public WiFiDetailsModel copy() {
        WiFiDetails copy = new WiFiDetails();
        copy.ssid = this.ssid;
        copy.password = this.password;
        copy.encryption = this.encryption;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof WiFiDetailsModel)) {
            return false;
        }
        WiFiDetailsModel check = (WiFiDetailsModel) o;
        // Encryption is an enum, so == is enough, while both strings are compared by content.
        return (check.getEncryption() == this.encryption && check.getPassword().equals(this.password)
                && check.getSSID().equals(this.ssid));
    }
}
