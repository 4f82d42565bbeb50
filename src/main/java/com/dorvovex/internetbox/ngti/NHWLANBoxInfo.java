/*
 * Pairs a name with a link quality that is either good or poor; the public fields can also be set
 * directly.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

@Keep
public class NHWLANBoxInfo {

    public NHWLANBoxLinkQuality linkQuality;
    public String name;

    public NHWLANBoxInfo(String name, NHWLANBoxLinkQuality linkQuality) {
        this.name = name;
        this.linkQuality = linkQuality;
    }

    public NHWLANBoxLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Prints both fields, with the name in single quotes.
        return "NHWLANBoxInfo{" +
                "linkQuality=" + linkQuality +
                ", name='" + name + '\'' +
                '}';
    }

    @Keep
    public enum NHWLANBoxLinkQuality {
        NHWLANBoxLinkQualityGood,
        NHWLANBoxLinkQualityPoor;
    }

}
