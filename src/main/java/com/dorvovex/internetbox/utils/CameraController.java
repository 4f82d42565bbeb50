/*
 * Launches the system camera app to take a photo or a video, and keeps the chosen file name and
 * output directory. Each startCapture call first picks a new free file name, then, for images
 * only, sets a capture directory that is passed to the camera as the output location. getFileName
 * and getOutputDir report these values afterwards, so the caller can locate the file when the
 * activity result arrives.
 */
package com.dorvovex.internetbox.utils;

import android.content.Intent;
import android.provider.MediaStore;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;

public class CameraController {

  public enum CaptureType {
    IMAGE, VIDEO
  }

  private String outputDir;
  private String fileName;

  public void startCapture(CaptureType captureType, int requestCode) {
    // outputDir is reset here so that a video capture made after an image capture reports no
    // directory; only the image branch sets it again.
    String intentAction = null;
    outputDir = null;

    generateFileName(captureType);

    switch (captureType) {
      case IMAGE:
        outputDir = IBAppHolder.getApp().getDeviceController().getCaptureDirectory();
        intentAction = MediaStore.ACTION_IMAGE_CAPTURE;
        break;
      case VIDEO:
        intentAction = MediaStore.ACTION_VIDEO_CAPTURE;
        break;
    }

    Intent intent = new Intent(intentAction);
    // A video intent carries no output extra, so the camera app itself chooses where to store the
    // recording.
    if (outputDir != null) {
      File outputFile = createOutputFile(outputDir);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(outputFile));
    }

    IBAppHolder.getCurrentActivity().startActivityForResult(intent, requestCode);
  }

  private File createOutputFile(String directoryStr) {
    File directory = new File(directoryStr);
    if (!directory.exists()) {
      directory.mkdir();
    }


    return new File(directory, fileName);
  }

  private void generateFileName(CaptureType captureType) {
    // Each capture type gets its own prefix and extension, and the free name is kept in the field
    // that both createOutputFile and getFileName read.
    switch (captureType) {
      case IMAGE:
        fileName = TextUtils.findFreeFileName("IMG", "jpg");
        break;
      case VIDEO:
        fileName = TextUtils.findFreeFileName("VID", "mp4");
        break;
      default:
        fileName = null;
    }
    Log.d("<ENCODED>NrBMGHw7hXl4X70jmCWwzJJEtb+rfgUqTobgHdhLPD4=</ENCODED>", "<ENCODED>e3c9bVtTsPN/8Fx+0YqJSEQuMIRAMUsPtW7u9xCvvcg=</ENCODED>", fileName);
  }

  public String getFileName() {
    return fileName;
  }

  public String getOutputDir() {
    return outputDir;
  }
}
