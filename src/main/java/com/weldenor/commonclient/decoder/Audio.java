/*
 * Decodes an audio stream on a background thread with Android's MediaCodec, pulling encoded data
 * from native code and handing decoded bytes back to it. create or the constructor binds a Decoder
 * to a native handle and a NativeAudioFormat. start runs the Decoder on its own thread, and stop
 * sets a flag and then joins that thread. The Decoder builds an AAC header, then configures and
 * starts the codec. It then loops: poll fills an input buffer, the codec decodes it, and push
 * sends each output buffer's bytes. A failure is reported through event with DECODER_FAILED, and
 * the codec is released whenever the loop ends.
 */
package com.weldenor.commonclient.decoder;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.weldenor.commonclient.model.NativeAudioFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Audio {

    // events
    public final static int CONTINUE = 0;
    public final static int ABORT = 1;

    /**
     * Event codes passed to event(); DECODER_FAILED is sent from loop when init or decoding
     * throws.
     */
    public final static int FORMAT_CHANGED = 0;
    public final static int DECODER_FAILED = 1;

    /**
     * Worker thread that runs decoder; it is created here but only started by start().
     */
    public final Thread thread;
    public final Decoder decoder;

    public Audio(long native_ptr, NativeAudioFormat format) {
        decoder = new Decoder(native_ptr, format);
        thread = new Thread(decoder);
    }

    public static Audio create(long native_ptr, NativeAudioFormat format) {
        return new Audio(native_ptr, format);
    }

    public void start() {
        thread.start();
    }

    /**
     * Sets the decoder's stop flag, then waits for the thread to end. An interrupt during join is
     * swallowed and join is retried, so this returns only once the decode thread has finished.
     * Before start() the thread is not alive, so join returns at once.
     */
    public void stop() {
        decoder.stop();
        boolean retry = true;
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
                // Waiting for the thread to close itself
            }
        }
    }

    // Methods implemented in native code
    public native static void push(long ptr, byte[] buffer);

    public native static int event(long ptr, int eventType);

    /**
     * Fills the given codec input buffer from the native side and returns a count. Decoder treats
     * 0 as end of stream, and a negative value as a size to limit the buffer to before polling
     * again.
     */
    public native static int poll(long ptr, ByteBuffer buffer);

    private static class Decoder implements Runnable {

        /**
         * Microseconds each dequeue call may block before the loop moves on and re-checks
         * stop_requested.
         */
        public static final int TIMEOUT_US = 1000;
        public final long native_ptr;
        public final NativeAudioFormat format;
        public MediaCodec codec;
        /**
         * Written by stop() from another thread and read by the loop on the decode thread;
         * volatile makes that write visible to the loop condition.
         */
        public volatile boolean stop_requested = false;

        public Decoder(long native_ptr, NativeAudioFormat format) {
            this.native_ptr = native_ptr;
            this.format = format;
        }

        /**
         * Copies the bytes between position and limit into a new array, which moves the buffer's
         * position to its limit. The caller must first set position and limit around the valid
         * output.
         */
        private byte[] array(ByteBuffer buffer) {
            int size = buffer.remaining();
            byte[] bytes = new byte[size];
            // copy from pos to the end
            buffer.get(bytes, 0, size);
            return bytes;
        }

        /**
         * Multiplies the frame index by the sample period in seconds and truncates to a whole
         * number. For example, at 48000 Hz frame 96000 gives 2, and frame 47999 gives 0.
         */
        private long computePresentationTime(long frameIndex) {
            return (long) (frameIndex * (1.0 / format.sample_rate));
        }

        /**
         * Below API 21 a decoder is picked by MIME type alone. Newer levels ask MediaCodecList for
         * a decoder that matches the whole format, including sample rate and channel count.
         */
        public static MediaCodec create(MediaFormat format) throws IOException {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return create_old(format);
            } else {
                return create_new(format);
            }
        }

        public static MediaCodec create_new(MediaFormat format) throws IOException {
            MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
            // Pass the format for which a decoder is wanted.
            String name = list.findDecoderForFormat(format);
            return MediaCodec.createByCodecName(name);
        }

        public static MediaCodec create_old(MediaFormat format) throws IOException {
            String mime = format.getString(MediaFormat.KEY_MIME);
            return MediaCodec.createDecoderByType(mime);
        }

        /**
         * A sample rate outside the AAC table makes prepare_csd return null, so this throws before
         * any codec is created. configure must come before start(), and both loops rely on codec
         * being set here.
         */
        private void init() throws IOException {
            ByteBuffer csd = prepare_csd();
            if (csd == null) {
                throw new IOException("cannot prepare csd buffer");
            }

            MediaFormat mediaFormat = new MediaFormat();
            mediaFormat.setString(MediaFormat.KEY_MIME, format.codec_name);
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, format.sample_rate);
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, format.channel_count);
            // Caps each input buffer, and so each chunk that poll writes, at 4096 bytes.
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
            mediaFormat.setByteBuffer("csd-0", csd);

            codec = create(mediaFormat);
            codec.configure(mediaFormat, null, null, 0);
            codec.start();
        }

        /**
         * Any exception from init or either loop, including a second failed dequeue, is reported
         * as DECODER_FAILED. The finally block releases the codec on every exit, normal or not.
         */
        private void loop() {

            try {
                init();
                // Below API 21 the codec exposes buffer arrays, which must be refetched when the
                // output set changes; newer levels use per-index getters.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    loop_sync_bufferarrays();
                } else {
                    loop_sync_buffers();
                }
            } catch (Exception e) {
                Audio.event(native_ptr, DECODER_FAILED);
                Log.w(getClass().getCanonicalName(), "<ENCODED>3jkJQbNiQ1SE134s16WaNV869wuG3p4pncHseX1qL0c=</ENCODED>", e);
            } finally {
                release();
            }
        }

        private void loop_sync_bufferarrays() {
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // frameIndex rises once per pass, including passes where no input buffer was free, so
            // timestamps follow loop passes rather than bytes queued.
            for (long frameIndex = 0; !stop_requested; frameIndex++) {
                int inputBufIndex;
                try {
                    // A dequeue that throws is retried once; a second failure propagates to loop.
                    inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                } catch (Exception e) {
                    inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                }
                if (inputBufIndex >= 0) {
                    ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
                    // fill inputBuffer with valid data
                    int bytesRead = Audio.poll(native_ptr, inputBuffer);
                    // Zero bytes ends decoding at once, without queueing an end-of-stream buffer.
                    if (bytesRead == 0) {
                        // end of stream
                        stop_requested = true;
                        break;
                    } else if (bytesRead < 0) {
                        ((Buffer) inputBuffer).limit(-bytesRead);
                        // A negative count gives the size to use; for example, -512 limits the
                        // buffer to 512 bytes before poll runs once more. A second negative result
                        // ends the loop below.
                        bytesRead = Audio.poll(native_ptr, inputBuffer);
                    }
                    if (bytesRead < 0) {
                        // The decoder is not closing itself yet, so something happened.
                        Log.w(Decoder.class.getCanonicalName(), "<ENCODED>l+AuwJ1ol0Iauw/DnK0Nb1+aPgXruOYSsrcJalvGo2zVBdwNKCMy7YgAZ1kSZ1PwsacNKpYJjB7tSC7HC7A1GShUJ3/1ssBJvYRzC/X5sFQUWJeEgXMQt5xDh8qMgvgF</ENCODED>");
                        stop_requested = true;
                        break;
                    } else {
                        // stop() may have set the flag since the loop check; if so, this buffer is
                        // marked as the last input.
                        int flags = stop_requested ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                        codec.queueInputBuffer(inputBufIndex, 0, bytesRead, computePresentationTime(frameIndex), flags);
                    }
                }
                // Output is drained once per pass, whether or not input was queued.
                int outputBufIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outputBufIndex >= 0) {
                    // Position and limit are taken from BufferInfo so that array() copies only
                    // info.size bytes, starting at info.offset.
                    ByteBuffer outputBuffer = outputBuffers[outputBufIndex];
                    ((Buffer) outputBuffer).limit(info.offset + info.size);
                    ((Buffer) outputBuffer).position(info.offset);
                    Audio.push(native_ptr, array(outputBuffer));
                    codec.releaseOutputBuffer(outputBufIndex, true);
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Older buffer references become invalid after this signal, so the array is
                    // refetched before the next index is used.
                    outputBuffers = codec.getOutputBuffers();
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(Decoder.class.getCanonicalName(), "<ENCODED>4lsz662gIzduubXTtYsARlyT2g9zh5EvM9hvcLJ9Nm3rRaFmiOUkLFM7vzOKaXCC</ENCODED>");
                }
            }
        }

        /**
         * Same control flow as loop_sync_bufferarrays, but buffers are fetched per index.
         * getOutputBuffer returns a buffer already positioned on the valid data, so array() can
         * copy it directly.
         */
        private void loop_sync_buffers() throws Exception {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (long frameIndex = 0; !stop_requested; frameIndex++) {
                int inputBufIndex;
                try {
                    inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                } catch (Exception e) {
                    inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                }
                if (inputBufIndex >= 0) {
                    ByteBuffer inputBuffer = codec.getInputBuffer(inputBufIndex);
                    // fill inputBuffer with valid data
                    int bytesRead = Audio.poll(native_ptr, inputBuffer);
                    if (bytesRead == 0) {
                        // end of stream
                        stop_requested = true;
                        break;
                    } else if (bytesRead < 0) {
                        ((Buffer) inputBuffer).limit(-bytesRead);
                        bytesRead = Audio.poll(native_ptr, inputBuffer);
                    }
                    if (bytesRead < 0) {
                        // The decoder is not closing itself yet, so something happened.
                        Log.w(Decoder.class.getCanonicalName(), "<ENCODED>l+AuwJ1ol0Iauw/DnK0Nb1+aPgXruOYSsrcJalvGo2zVBdwNKCMy7YgAZ1kSZ1PwsacNKpYJjB7tSC7HC7A1GShUJ3/1ssBJvYRzC/X5sFQUWJeEgXMQt5xDh8qMgvgF</ENCODED>");
                        stop_requested = true;
                        break;
                    } else {
                        int flags = stop_requested ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                        codec.queueInputBuffer(inputBufIndex, 0, bytesRead, computePresentationTime(frameIndex), flags);
                    }
                }
                int outputBufIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outputBufIndex >= 0) {
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufIndex);
                    Audio.push(native_ptr, array(outputBuffer));
                    codec.releaseOutputBuffer(outputBufIndex, true);
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(Decoder.class.getCanonicalName(), "<ENCODED>4lsz662gIzduubXTtYsARlyT2g9zh5EvM9hvcLJ9Nm3rRaFmiOUkLFM7vzOKaXCC</ENCODED>");
                }
            }
        }

        /**
         * Builds the two-byte AAC AudioSpecificConfig: 5 bits of object type from profile, 4 bits
         * of sampling-frequency index, 4 bits of channel count and 3 zero bits. Returns null when
         * the sample rate is not in the table.
         */
        private ByteBuffer prepare_csd() {
            // AAC sampling frequency table, indexed as in the AudioSpecificConfig
            int sample_rates[] = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
            int index = -1;

            // There is no break, but the rates are distinct, so at most one index matches.
            for (int i = 0; i < sample_rates.length; i++) {
                if (sample_rates[i] == format.sample_rate) {
                    index = i;
                }
            }

            if (index < 0) {
                return null;
            }

            ByteBuffer buffer = ByteBuffer.allocate(2);
            byte b;
            // Worked example: profile 2, 44100 Hz (index 4) and 2 channels give 0x12 here and 0x10
            // below. At 48000 Hz (index 3), the low index bit moves into the top of the second
            // byte, giving 0x11 0x90.
            b = (byte) (format.profile << 3 | index >> 1);
            buffer.put(b);
            ((Buffer) buffer).position(1);
            b = (byte) (((index << 7) & 0x80) | (format.channel_count << 3));
            // After this put, the flip below leaves position 0 and limit 2, so the codec reads
            // both bytes from the start.
            buffer.put(b);
            ((Buffer) buffer).flip();

            return buffer;
        }

        /**
         * codec stays null when init fails before create returns, and then there is nothing to
         * stop or release.
         */
        private void release() {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
        }

        @Override
        public void run() {
            loop();
        }

        /**
         * Only sets the flag; the loop notices it at its next check, which is why Audio.stop joins
         * the thread afterwards.
         */
        public void stop() {
            stop_requested = true;
        }

    }
}
