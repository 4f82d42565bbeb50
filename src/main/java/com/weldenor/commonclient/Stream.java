/*
 * Decodes an H.264 stream, read from native code for a device id, with an Android MediaCodec that
 * renders straight onto a Surface. Stream is the control side: start() calls native prepare,
 * set_surface() runs a Video decoder on its own thread, remove_surface() stops that thread and
 * waits for it, and stop() calls native destroy. Calls must go start, set_surface, remove_surface,
 * stop, because start and stop throw while a decoder exists. The decoder thread opens a native
 * handle, uses the first chunk read as codec config, then feeds input buffers and renders output
 * buffers. After any failure it starts a new session, until a stop is requested.
 */
package com.weldenor.commonclient;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class Stream {

  /**
   * Event codes passed to native event(): DECODER_FAILED when a decoder session ends without a
   * stop request, DECODER_STOP from setStopRequested while a handle is open.
   */
  public static final int DECODER_FAILED = 1;
  public static final int DECODER_STOP = 2;
  public static final String codec_type = "video/avc";
  public int device_id;
  /**
   * Set by start() and cleared by stop(); set_surface() throws unless it is true.
   */
  public boolean started = false;
  public Video decoder;
  public Thread thread;


  public Stream(int camera_id) {
    this.device_id = camera_id;
  }

  /**
   * Requests the stop, then joins the thread, so the codec and native handle are released before
   * this returns. It does nothing when no decoder is running. If join is interrupted, the decoder
   * and thread fields stay set.
   */
  public void remove_surface() throws InterruptedException {
    if (decoder != null) {
      Log.i(Stream.class.getCanonicalName(), "<ENCODED>/OYzla5IxhJOFMFTM/pXnVtpGXEaHZ5nP/xC5EWcbOvmqSNHjjieKJ0HwV3XuyL7</ENCODED>");
      decoder.stop();
      thread.join();
      decoder = null;
      thread = null;
    }
  }


  public void set_surface(final Surface surface, int width, int height, StreamEventCallback eventCallback) throws IOException, InterruptedException {
    if (!started) throw new IOException("Stream must be first started");
    if (surface == null) {
      throw new IOException("surface must not be null");
    }
    // An existing decoder is torn down before width and height are checked, so a call that fails
    // that check still removes the running decoder.
    remove_surface();
    if (width <= 0 || height <= 0) {
      throw new IOException("width and height must be larger than 0");
    }
      Log.i(Stream.class.getCanonicalName(), "<ENCODED>4Is296H1YpWfmSvPyu8g33cTi/weM2SqPoKLapL8S+fgIJVxNuVDiEUaqu1nGRGf</ENCODED>");
      // width and height are only validated; the decoder always configures 1280x720.
      decoder = new Video(device_id, surface, eventCallback);
      thread = new Thread(decoder);
      thread.setName("StreamVideoDecoder");
      thread.start();

  }


  public void start() throws IOException {

    Log.i(Stream.class.getCanonicalName(), "<ENCODED>oxbMQ8DcJUGX4O5Z+8DzZ9meXus9x8mNlJfEJqVqgNE=</ENCODED>");
    // A second start() without a stop() is allowed and calls prepare again.
    if (decoder != null) {
      throw new IOException("surface must be first set to null");
    }

    started = true;

      prepare(device_id);


  }

  public void stop()  throws IOException {

    Log.i(Stream.class.getCanonicalName(), "<ENCODED>LwKho7RfIW2ZtuFx5yu1KD3FTPHdj1ah9OAUBygUXxI=</ENCODED>");
    if (decoder != null) {
      throw new IOException("surface must be first set to null");
    }

    started = false;

    destroy(device_id);

  }

  private static class Video implements Runnable {

    /**
     * Static, so every Video instance shares the same BufferInfo object.
     */
    public static MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public long native_ptr;
    public Surface surface;
    public MediaCodec codec;
    /**
     * Written by the caller's thread and read by the decoder thread; the synchronized accessors
     * also order it with native_ptr.
     */
    public volatile boolean stop_requested = false;
    public int device_id;
    public StreamEventCallback eventCallback;

    enum result {success, retry, init_problem, stream_problem, codec_problem}

    /**
     * Filled only below Lollipop, by updateBuffers; newer APIs fetch buffers by index instead.
     */
    public ByteBuffer[] input_bufferarray;
    public ByteBuffer[] output_bufferarray;

    public Video(int device_id, Surface surface, StreamEventCallback eventCallback) {
      this.device_id = device_id;
      this.surface = surface;
      this.eventCallback = eventCallback;
    }

    /**
     * On API 21 and later the codec list picks a decoder matching the whole format, including
     * csd-0 and size. If none matches, it falls back to the default decoder for the MIME type.
     */
    public static MediaCodec create(MediaFormat format) throws IOException {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        return MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
      }

      String decoder_name = new MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(format);
      if (decoder_name == null) {
        return MediaCodec.createDecoderByType(codec_type);
      }
      return MediaCodec.createByCodecName(decoder_name);

    }

    private ByteBuffer getInputBuffer(int index) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        return input_bufferarray[index];
      }
        return codec.getInputBuffer(index);
    }

    private ByteBuffer getOutputBuffer(int index) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        return output_bufferarray[index];
      }
        return codec.getOutputBuffer(index);
    }

    /**
     * Returns init_problem when open yields a zero handle and stream_problem when the first read
     * is empty. The 100 ms sleep at the start paces retries: an init_problem round costs about 200
     * ms, because loop() sleeps again.
     */
    private result init() throws IOException {
      sleep();

      native_ptr = open(device_id);
      if (native_ptr == 0) {
        Log.i(Video.class.getCanonicalName(), "<ENCODED>67ccGHKAzMu+J1vwjKyr7bEibGXHlkjKZgUpZ/aVHBKZf7rVSVIBzrABHT0AK/2y</ENCODED>");
        return result.init_problem;
      }

      // Peek into stream to init the codec
      ByteBuffer csdbuffer = ByteBuffer.allocateDirect(1024 * 128);
      if (!poll(csdbuffer)) {
        Log.i(Video.class.getCanonicalName(), "<ENCODED>lhb0TPuN19FFZz1BSOnUZO419mZhRr+kAX0jpouCLtbqMC/oPuhlJREdbAl5gP3e</ENCODED>");
        return result.stream_problem;
      }

      // The size is fixed here; the decoder learns the real size from the stream data.
      MediaFormat format = MediaFormat.createVideoFormat(codec_type, 1280, 720);
      format.setByteBuffer("csd-0", csdbuffer);
      Log.i(Video.class.getCanonicalName(), "<ENCODED>EJjZ5csFd4owvTqVyKyflcodSbpVfi9a5G3Fmf3HNcziwBgQ/QI/T/iq+PGdVCvU</ENCODED>" + 0);
      format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
      format.setInteger(MediaFormat.KEY_DURATION, 634467202);

      codec = create(format);
      Log.i(Video.class.getCanonicalName(), "<ENCODED>dlQ8pqsEoGlPvWuTnL/t3yyVBbeQ5+m8l8GbCeppA27onW0kqTBeDXNA1bnKZa1a</ENCODED>");
      // Passing the surface makes releaseOutputBuffer(index, true) draw frames directly, with no
      // copy in Java.
      codec.configure(format, surface, null, 0);
      Log.i(Video.class.getCanonicalName(), "<ENCODED>hdrGzraeAhArFHWTunzmfn+F07i+fze3e/ddivpBqQA=</ENCODED>");
      codec.start();
      Log.i(Video.class.getCanonicalName(), "<ENCODED>dvQqdMgGGF7Y1qshdGyZdcDc8q9p4dglhAoSlViUh0BT4UNKtO2kVgvJyuBG+3+i</ENCODED>");
      return result.success;
    }


    synchronized private boolean isStopRequested() {
      return stop_requested;
    }

    /**
     * Each pass of the outer loop is one session: init, decode until an exception, then release.
     * firstFrameSent survives across sessions, so onFirstFrame fires at most once per thread.
     */
    private void loop() {
      Log.i(Video.class.getCanonicalName(), "<ENCODED>9qmlK7CUUCPzws/JzOHxiIGHthFiTxqFRSNt9YsqqKejcmb1322RURfGZ7bqOx1S</ENCODED>");

      boolean firstFrameSent = false;
      while (!isStopRequested()) {
        Log.i(Video.class.getCanonicalName(), "<ENCODED>BVW2hCDUsOMhDNbIb5mDQpSSxWVWimX/HWDF5qHd5oQ=</ENCODED>");
        try {
          switch (init()) {
            case init_problem:
              sleep();
              continue;
            case stream_problem:
              throw new IOException("stream failed (init)");
            case codec_problem:
              throw new IOException("codec failed (init)");
            default:
              break;
          }
          updateBuffers();

          boolean just_inited = true;
          // Right after init, up to 100 empty input dequeues are tolerated. With max at 100,
          // retries 1 to 100 decrement it to 0 and the 101st throws. At 100 ms per dequeue that is
          // about 10 s. Each retry skips loop_output.
          int max = 100;
          while (!isStopRequested()) {
            switch (process_input_buffers()) {
              case success:
                just_inited = false;
                break;
              case stream_problem:
                throw new IOException("stream problem");
              case retry:
                if (just_inited) {
                  if (max <= 0) {
                    throw new IOException("codec failed (just_inited)");
                  }
                  max--;
                  continue;
                }
                // once frames were flowing, a missing input buffer counts as a codec failure
              case codec_problem:
                throw new IOException("codec failed");
            }
            // All ready output is drained after every queued input, until the codec reports no
            // buffer.
            loop_output();
            // Fires after the first queued input and its drain, even if no output buffer was
            // rendered yet.
            if (!firstFrameSent) {
              eventCallback.onFirstFrame();
              firstFrameSent = true;
            }
          }
        } catch (Exception e) {
          Log.w(getClass().getCanonicalName(), "<ENCODED>Ecn9+8tn04uJiAGyS0aWm80JcrdDVpfRGn1WBevbHsk=</ENCODED>", e);
        } finally {
          // The native side is told of the failure only when the session ended without a stop
          // request; release runs in every case.
          if (!isStopRequested()) event(native_ptr, DECODER_FAILED);
          release();
        }

        Log.i(Video.class.getCanonicalName(), "<ENCODED>Dg0TwcOp5knFISUKI6fYATSOnmT+k42Xb3mr21135VI=</ENCODED>");
      }
      // onCodecStopped pairs with onFirstFrame and fires only if that was reported.
      if (firstFrameSent) {
        eventCallback.onCodecStopped();
      }
      Log.i(Video.class.getCanonicalName(), "<ENCODED>OBUJDEmUeQQL5H9WfpJ9PnUWVR4QaiMlK7lag9bwVULXSoGmyAC0OOg9XtS2QQ32</ENCODED>");
    }

    private void loop_output() throws IOException {
      boolean loop = true;

      while(loop) {
        switch (process_output_buffers()) {
          case success:
            eventCallback.onEveryFrame();
            break;
          case retry:
            loop=false;
            break;
          case stream_problem:
            throw new IOException("stream problem");
          case codec_problem:
            throw new IOException("codec failed");
        }
      }
    }

    /**
     * clear() resets position to 0, and the native code writes from there. The limit marks the
     * bytes read, so a result of 0 or below leaves nothing to decode.
     */
    private boolean poll(ByteBuffer buffer) {
      buffer.clear();
      int read = Stream.poll(native_ptr, buffer);
      if (read <= 0) {
        Log.i(Video.class.getCanonicalName(), "<ENCODED>vwOExeTr7Fbcw+UaWIjRX+hPlnpRNtEMdQVmRVPBIHk=</ENCODED>" + read);
        return false;
      }
      buffer.limit(read);
      return true;
    }

    private void postFinishingFrame(int index)
    {
      // Queues the already-claimed input index back, empty and flagged end of stream, so it is not
      // held when the session fails.
      codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    private result process_input_buffers() {
      // The timeout is in microseconds: 100 * 1000 is 100 ms.
      int index = codec.dequeueInputBuffer(100 * 1000);
      if (index <0) {
        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) return result.retry;
        return result.codec_problem;
      }

      ByteBuffer codec_buf = getInputBuffer(index);
      if (!poll(codec_buf)) {
          postFinishingFrame(index);
          return result.stream_problem;
      }

      // poll leaves position at 0, so the limit equals the byte count queued.
      codec.queueInputBuffer(index, 0, codec_buf.limit(), 0, 0);

      return result.success;
    }

    private result process_output_buffers() {

      // The timeout is in microseconds: 100 * 100 is 10 ms.
      int index = codec.dequeueOutputBuffer(info, 100 * 100);
      if (index <0) {
        // Every negative index yields retry, which ends the loop_output drain. A buffers-changed
        // notice refreshes the cached arrays first.
        switch (index) {
          case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            MediaFormat f = codec.getOutputFormat();
            Log.d(Video.class.getCanonicalName(), "<ENCODED>wSckbi+53A9jlracxi3LRgqHoi1O3Kz7KEyEvs0R9keXBzyQocIAdS/x+9nfBKry</ENCODED>"+f);

            break;
          case MediaCodec.INFO_TRY_AGAIN_LATER:
            break;
          case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
            Log.d(Video.class.getCanonicalName(), "<ENCODED>nvowGh+P3iEtQRKXreV4ui31nQe4KO5XJ3M3FdGTs5b3tzOYkIpiJPIqaqBTCTYY</ENCODED>");
            updateBuffers();
            break;
          default:
            Log.i(Video.class.getCanonicalName(), "<ENCODED>OBbakaF1vhfHLydlpo72VwQy2t3HujgaayQsxPpvl9o=</ENCODED>" + index);
        }

        return result.retry;
      }
      getOutputBuffer(index);
      codec.releaseOutputBuffer(index, true);
      return result.success;
    }


    /**
     * native_ptr is closed and zeroed under this lock. setStopRequested reads it under the same
     * lock, so it never sends an event on a handle being closed. The codec is stopped before
     * release and set to null, so a second call does nothing.
     */
    private void release() {

      synchronized (this) {
        if (native_ptr != 0) {
          close(native_ptr);
          native_ptr = 0;
        }
      }

      if (codec != null) {
        codec.stop();
        codec.release();
        codec = null;
        Log.i(Video.class.getCanonicalName(), "<ENCODED>IYBLpVH38OLQYdo9xcRhsA+U3+npAOSiwdZ+OdsHOKR1RjWR7XiEL35NaRUqvedC</ENCODED>");
      }
    }

    /**
     * If no handle is open, only the flag is set, and loop() stops at its next check.
     */
    synchronized private void setStopRequested() {
      stop_requested = true;
      if (native_ptr > 0) {
        event(native_ptr, DECODER_STOP);
      }
    }

    /**
     * An interrupt is swallowed without restoring the flag, so the decoder thread is stopped only
     * through stop_requested.
     */
    private void sleep() {
      try {
        Thread.sleep(100);
      } catch (InterruptedException ignore) {

      }
    }

    /**
     * Must run after codec.start(), and again on INFO_OUTPUT_BUFFERS_CHANGED, for the index
     * lookups below Lollipop to be valid.
     */
    private void updateBuffers() {

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        //noinspection deprecation
        input_bufferarray = codec.getInputBuffers();
        //noinspection deprecation
        output_bufferarray = codec.getOutputBuffers();
      }
    }

    @Override
    public void run() {
      loop();
    }

    public void stop() {
      setStopRequested();
    }
  }

  public static native void prepare(int id);

  public static native void destroy(int id);

  /**
   * init treats a return of 0 as a failed open.
   */
  public static native long open(int id);

  /**
   * Returns the number of bytes written into frame_buf; 0 or below is treated as no data.
   */
  public static native int poll(long ptr, ByteBuffer frame_buf);

  public static native void close(long ptr);

  public static native int event(long ptr, int event);


  /**
   * Every callback runs on the decoder thread, not on the thread that called set_surface.
   */
  public interface StreamEventCallback {
    void onFirstFrame();

    void onEveryFrame();

    void onCodecStopped();
  }
}
