package app.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;

/**
 * Keeps the name and path of the latest capture between launching the camera and handling its
 * result.
 */
public class MediaCapture {
    public enum CaptureType {IMAGE, VIDEO}

    public String outputPath;
    public String fileName;


    /**
     * Launches the camera app to capture an image or video
     *
     * @param captureType Type of media to capture
     * @param rid         Request code passed to startActivityForResult
     */
    public void captureMedia(CaptureType captureType, int rid) {
        String action = null;
        // Cleared on every call, so a video capture never reuses the image directory from an
        // earlier call.
        outputPath = null;

        // A file name is generated for both types, but only images use it to build an output file.
        generateFileName(captureType);

        switch (captureType) {
            case IMAGE:
                outputPath = AppAccessor.getRepository().getCaptureDirectory();
                action = MediaStore.ACTION_IMAGE_CAPTURE;
                break;
            case VIDEO:
                action = MediaStore.ACTION_VIDEO_CAPTURE;
                break;
        }

        Intent cameraIntent = new Intent(action);
        // Only image captures get EXTRA_OUTPUT. For videos the camera app picks the location and
        // outputPath stays null.
        if (outputPath != null) {
            File file = getOutputFile(outputPath);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileShareUtils.getUriForFile(file));
        }

        // The result comes back to the current activity with rid as its request code.
        AppAccessor.getCurrentActivity().startActivityForResult(cameraIntent, rid);
    }

    /**
     * Returns the path from {@link #captureMedia} to be used by the sending activity
     *
     * @return Path of captured file
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Route for output file
     *
     * @param outputDir String containing path of output dir (created if missing)
     * @return File reference for captured media
     */
    public final File getOutputFile(String outputDir) {
        File directory = new File(outputDir);
        if (!directory.exists()) {
            // mkdir creates only the final directory, not missing parents.
            directory.mkdir();
        }
        return new File(directory, fileName);
    }

    /**
     * Create unique filename for outputPath
     *
     * @param captureType Type of capture, image or video
     */
    public final void generateFileName(CaptureType captureType) {
        /// Set fileName depending on capture type
        switch (captureType) {
            case IMAGE:
                fileName = TextHelper.uniqueFileName("IMG", "jpg");
                break;
            case VIDEO:
                fileName = TextHelper.uniqueFileName("VID", "mp4");
                break;
            default:
                // Unreachable for the two enum values. A null captureType throws at the switch.
                fileName = null;
                break;
        }
        Log.d("<ENCODED>jU/Q6wD4APYj0yWIw2W/emPMsSQYbpRWPEK8+ejCKN4=</ENCODED>", "<ENCODED>jcForX++6WAPa7CJsEYz13Ym33zsHi2fcG4mlcvLwOg=</ENCODED>", fileName);
    }

    /**
     * Returns the filename that the captured media will be written to, or null
     *
     * @return Media filename or null
     */
    public String getFileName() {
        return fileName;
    }
}
