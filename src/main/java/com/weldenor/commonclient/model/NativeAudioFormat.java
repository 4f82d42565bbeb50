/*
 * Immutable description of an encoded audio stream: MIME type, sample rate, channel count and AAC
 * profile. Audio's decoder uses it to configure MediaCodec and to build the codec-specific header.
 */
package com.weldenor.commonclient.model;

import android.media.MediaCodecInfo;

public class NativeAudioFormat {
    public final String codec_name;
    public final int sample_rate;
    public final int channel_count;
    /**
     * Written as the 5-bit audio object type in the decoder's AAC header, so only values 0..31
     * fit.
     */
    public final int profile;

    public NativeAudioFormat(String codec_name, int sample_rate, int channel_count, int profile) {
        this.codec_name = codec_name;
        this.sample_rate = sample_rate;
        this.channel_count = channel_count;
        this.profile = profile;
    }

    public static NativeAudioFormat create(String codec_name, int sample_rate, int channel_count, int profile) {
        return new NativeAudioFormat(codec_name, sample_rate, channel_count, profile);
    }

    public static NativeAudioFormat create(String codec_name, int sample_rate, int channel_count) {
        return new NativeAudioFormat(codec_name, sample_rate, channel_count);
    }

    /**
     * Defaults profile to AAC Low Complexity.
     */
    public NativeAudioFormat(String codec_name, int sample_rate, int channel_count) {
        this.codec_name = codec_name;
        this.sample_rate = sample_rate;
        this.channel_count = channel_count;
        this.profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    }
}
