/*
 * Models one entry of a remote listing (a drive, a folder or a file), filled by Gson from short
 * JSON keys, and derives display data from it. After deserialization, reformat fills in the label,
 * the lower-case extension, the thumbnail URL and the parsed duration. The lazy media-type checks
 * and getFileName read that extension. The description getters join size, modification time and
 * duration into list text. equals and hashCode use the same seven fields, while compareTo orders
 * by name alone.
 */
package com.dorvovex.internetbox.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;

import app.ui.AppAccessor;
import app.ui.MediaUtils;
import lombok.Getter;
import lombok.Setter;
import util.RandomCredentials;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class DirEntry implements Comparable<DirEntry> {

    public static final String TAG = "DirEntry";

    /**
     * Type values for drives and folders; isFile treats every other value as a file.
     */
    public static final int DRIVE_TYPE = 6;
    public static final int DIRECTORY_TYPE = 4;

    /**
     * Extensions are matched exactly and case-sensitively, so these lists hold lower-case entries
     * to agree with getExtensionFromFilename.
     */
    public static String[] musicFormats = new String[]{"m4a", "mp3", "wav", "mid", "xmf", "mxmf", "rtttl", "rtx", "imy", "ogg", "wma"};
    public static String[] videoFormats = new String[]{"mp4", "3gp", "3g2", "mov", "avi", "wmv", "flv", "mkv", "m2v", "m4v", "mpg", "mpeg", "vob", "ape"};
    public static String[] imageFormats = new String[]{"bmp", "gif", "jpg", "jpeg", "jps", "jpe", "png", "tif", "tiff", "webp", "mpo"};
    public static String[] documentFormats = new String[]{"txt", "sh", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};
    //TODO add new formats in this array to be able to use a document viewer for them
    public static String[] supportedDocumentFormats = new String[]{"txt", "sh"};
    /**
     * Fields without SerializedName are read by Gson under their own field names.
     */
    @SerializedName("id")
    @Getter @Setter
    public String id;
    /**
     * Starts empty so that reformat can tell the server sent no label and fall back to name.
     */
    @SerializedName("l")
    @Setter @Getter
    public String label = "";
    @SerializedName("t")
    @Setter @Getter
    public int type;
    @SerializedName("n")
    @Setter @Getter
    public String name;
    @SerializedName("orig")
    @Setter @Getter
    public String path;
    /**
     * -1 means unknown, and formatSize then shows nothing.
     */
    @SerializedName("s")
    @Setter @Getter
    public long size = -1;
    /**
     * Modification time in seconds, since the date getters multiply it by 1000; -1 means unknown
     * and hides the date in getDescription.
     */
    @SerializedName("mt")
    @Setter @Getter
    public long mtime = -1;

    @SerializedName("icon")
    @Setter @Getter
    public String typeIcon;

    @SerializedName("album")
    @Getter @Setter
    public String album;

    @SerializedName("artist")
    @Getter @Setter
    public String artist;

    @SerializedName("duration")
    @Getter @Setter
    public String duration;

    /**
     * reformat overwrites this in place with a built URL, so a second reformat would build from
     * that URL.
     */
    @SerializedName("thumb")
    @Getter @Setter
    public String thumb;

    @SerializedName("originalTrackNumber")
    @Getter @Setter
    public int originalTrackNumber;

    /**
     * Filled by formatDuration from the duration text; -1 when there is none.
     */
    @Getter @Setter
    public int durationMs;

    @SerializedName("parent_id")
    @Setter @Getter
    public String parentId;

    @Setter @Getter
    public long uploadedSize;

    /**
     * Lower-case extension without the dot, or empty; set by the name constructor, reformat or
     * setExtension.
     */
    public String extension;
    /**
     * Cached media-type flags: null means the matching isXxxType method has not computed it yet,
     * and a setter can force a value.
     */
    @Getter
    public Boolean isImageType;
    @Getter
    public Boolean isVideoType;
    @Getter
    public Boolean isMusicType;
    @Getter
    public Boolean isDocumentType;
    @Getter
    public Boolean isSupportedDocumentType;

    @Setter
    public boolean uploading;
    @Setter @Getter
    public boolean hiddenForMoving = false;
    @Setter @Getter
    public String thumbnailPath;
    @Setter @Getter
    public int mode;
    @Setter @Getter
    public String downloadPath;
    /**
     * Per-entry formatters in the default locale, used by getModificationDate and
     * getModificationMonth.
     */
    @SuppressLint("SimpleDateFormat")
    @Getter @Setter
    public SimpleDateFormat formatter = new SimpleDateFormat("dd. MMM yyyy HH:mm");
    @Setter @Getter
    public SimpleDateFormat monthFormatter = new SimpleDateFormat("MMMM yyyy");

    public DirEntry() {
        // this empty constructor is used by gson
    }

    /**
     * Builds an entry locally from a file name, so label and extension are ready without calling
     * reformat.
     */
    public DirEntry(String name, boolean uploading) {
        this.name = name;
        this.label = name;
        this.uploading = uploading;
        extension = getExtensionFromFilename(name);
    }

    /**
     * Empty for folders and for an unknown size (-1); otherwise the byte count formatted by
     * MediaUtils.
     */
    private String formatSize(Context context) {
        return size != -1 && type != DIRECTORY_TYPE ? MediaUtils.formatBytes(size) : "";
    }

    /**
     * Returns the lower-cased text after the last dot: "Photo.JPG" gives "jpg". A name with no
     * dot, a name whose dot comes last ("archive."), and a null name all give "".
     */
    @SuppressLint("DefaultLocale")
    public static String getExtensionFromFilename(String name) {
        if (name != null) {
            int dotPos = name.lastIndexOf(".");
            if (dotPos != -1 && dotPos != name.length() - 1) {
                return name.substring(dotPos + 1).toLowerCase();
            }
        }
        return "";
    }


    public int countContent() {
        return 0;
    }

    /**
     * Maps an extension to a list icon, testing video, then music, then image; any other
     * extension, or null, gives null.
     */
    public static Integer getImageResourceFromExtension(String extension) {
        if (extension != null) {
            if (hasExtensionFromFormats(videoFormats, extension)) {
                return R.drawable.list_video;
            } else if (hasExtensionFromFormats(musicFormats, extension)) {
                return R.drawable.list_music;
            } else if (hasExtensionFromFormats(imageFormats, extension)) {
                return R.drawable.list_pic;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match; a null extension matches nothing.
     */
    public static boolean hasExtensionFromFormats(String[] formats, String extension) {
        for (String s : formats) {
            if (s.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImageType(String extension) {
        return hasExtensionFromFormats(imageFormats, extension);
    }

    public static boolean isVideoType(String extension) {
        return hasExtensionFromFormats(videoFormats, extension);
    }

    /**
     * Lets a subclass refuse equality; equals also asks the other object, so the result stays
     * symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof DirEntry;
    }

    /**
     * Compares id, name, type, size, path, uploading and parentId, where null equals null. Label,
     * times, thumb and media data are ignored, just as in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DirEntry)) return false;
        final DirEntry other = (DirEntry) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        if (this.getType() != other.getType()) return false;
        if (this.getSize() != other.getSize()) return false;
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) return false;
        if (this.isUploading() != other.isUploading()) return false;
        final Object this$parentId = this.getParentId();
        final Object other$parentId = other.getParentId();
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId))
            return false;
        return true;
    }

    public boolean isDrive() {
        return type == DRIVE_TYPE;
    }

    public boolean isDirectory() {
        return type == DIRECTORY_TYPE;
    }

    public boolean isFile() {
        return !isDrive() && !isDirectory();
    }

    /**
     * Joins artist and album with one space.
     */
    public String getSongDescription() {
        return artist + " " + album;
    }

    /**
     * A folder shows its artist; a file shows its formatted duration.
     */
    public String getAlbumDescription() {
        return isDirectory() ? artist : duration;
    }

    public String getArtistDescription() {
        return isDirectory() ? "" : duration;
    }

    /**
     * Parses "H:M:S.millis" text: "1:02:03.450" gives h=1, mu=2, s=3 and millis=450, and both
     * display text and milliseconds are built from these. A null duration clears both fields. Text
     * with no dot, or with fewer than three colon parts, throws NoSuchElementException, and
     * non-digits throw NumberFormatException.
     */
    public void formatDuration(String duration) {
        if (duration == null) {
            this.duration = "";
            this.durationMs = -1;
            return;
        }
        StringTokenizer st = new StringTokenizer(duration, ".");
        String timeStr = st.nextToken(); // extract time value
        int millis = Integer.parseInt(st.nextToken()); // extract millis

        st = new StringTokenizer(timeStr, ":");
        int h = Integer.parseInt(st.nextToken());
        int mu = Integer.parseInt(st.nextToken());
        int s = Integer.parseInt(st.nextToken());
        this.duration = RandomCredentials.getTimeStr(h, mu, s);
        this.durationMs = RandomCredentials.getTimestamp(h, mu, s, millis);
    }

    /**
     * Size text, then ", " and the modification date when mtime is known; folders get neither.
     */
    public String getDescription(Context context) {
        return formatSize(context) +
                (mtime != -1 && type != DIRECTORY_TYPE ? ", " + getModificationDate() : "");
    }

    public String getModificationDate() {
        // mtime is in seconds, so it is scaled to the milliseconds that Date expects.
        return formatter.format(new Date(mtime * 1000));
    }

    public String getModificationMonth() {
        return monthFormatter.format(new Date(mtime * 1000));
    }

    /**
     * Joins size and duration with ", " only when a duration exists; folders show no duration.
     */
    public String getVideoDescription(Context context) {
        String dur = duration != null && type != DIRECTORY_TYPE ? duration : "";
        String separator = dur.isEmpty() ? "" : ", ";
        return formatSize(context) + separator + dur;
    }

    /**
     * Completes a Gson-built entry. The label falls back to name, and the extension comes from
     * path when set, else from name. The extension must be set before the thumbnail step, because
     * supportsThumbnails reads it.
     */
    public void reformat() {
        if (label.isEmpty()) {
            label = name;
        }
        extension = getExtensionFromFilename(path == null ? name : path);
        InternetBoxApplication app = AppAccessor.getApp();
        // A thumb supplied by the server is turned into a tokenized value. Otherwise one is built
        // only for image and music entries: from the entry's path when it has one (a media list's
        // entry, as its download), else from the name in the current folder.
        if (this.thumb != null) {
            thumb = app.buildDeviceUrl(id, thumb, parentId);
        } else if (this.supportsThumbnails()) {
            thumb = path != null ? app.buildDeviceUrl(id, path, parentId) : app.getDeviceController().getThumbnailUrl(name);
        }
        // Runs last and replaces the raw server duration with display text, so duration and
        // durationMs agree.
        formatDuration(this.duration);
    }

    /**
     * Folders never count as images, even when their name has an image extension. The result is
     * cached and not cleared if the extension changes later, so the first call should come after
     * reformat.
     */
    public boolean isImageType() {
        if (isImageType == null) {
            this.isImageType = isDirectory() ? false : hasExtensionFromFormats(imageFormats);
        }
        return isImageType;
    }

    public void setIsImageType(Boolean isImageType) {
        this.isImageType = isImageType;
    }

    /**
     * Decided by the extension alone and cached after the first call.
     */
    public boolean isVideoType() {
        if (isVideoType == null) {
            this.isVideoType = hasExtensionFromFormats(videoFormats);
        }
        return isVideoType;
    }

    public void setIsVideoType(Boolean isVideoType) {
        this.isVideoType = isVideoType;
    }

    public boolean isMusicType() {
        if (isMusicType == null) {
            this.isMusicType = hasExtensionFromFormats(musicFormats);
        }
        return isMusicType;
    }

    public void setIsMusicType(Boolean isMusicType) {
        this.isMusicType = isMusicType;
    }

    public boolean isDocumentType() {
        if (isDocumentType == null) {
            this.isDocumentType = hasExtensionFromFormats(documentFormats);
        }
        return isDocumentType;
    }

    public void setIsDocumentType(Boolean isDocumentType) {
        this.isDocumentType = isDocumentType;
    }

    public boolean isSupportedDocumentType() {
        if (isSupportedDocumentType == null) {
            this.isSupportedDocumentType = hasExtensionFromFormats(supportedDocumentFormats);
        }
        return isSupportedDocumentType;
    }

    public void setIsSupportedDocumentType(Boolean isSupportedDocumentType) {
        this.isSupportedDocumentType = isSupportedDocumentType;
    }

    /**
     * Checks this entry's own extension; an empty or null extension never matches.
     */
    private boolean hasExtensionFromFormats(String[] formats) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        for (String format : formats) {
            if (format.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * reformat uses this to decide whether to build a thumbnail URL when the server sent none.
     */
    public boolean supportsThumbnails() {
        return isImageType() || isMusicType();
    }

    // If you need to show name and extension separately, then modify here and use in caller
    @Override
    public String toString() {
        // Display text is the label, which reformat fills from the name when it is empty.
        return label;
    }

    /**
     * Adds the extension back when the name lacks it: name "photo" with path "a/photo.jpg" gives
     * "photo.jpg". The test lower-cases the name, so "Photo.JPG" stays as it is.
     */
    public String getFileName() {
        if (!TextUtils.isEmpty(extension) && !name.toLowerCase().endsWith(extension)) {
            return name + "." + extension;
        }
        return name;
    }

    public void setExtension(String ext) {
        extension = ext;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Orders by name alone, case-sensitively. Both names must be non-null, and entries with equal
     * names compare as 0 even when equals is false.
     */
    @Override
    public int compareTo(DirEntry o) {
        return name.compareTo(o.name);
    }

    /**
     * Mixes the same fields as equals using prime 59. 43 stands for null, 79 and 97 for uploading
     * true and false, and the long size is folded by XORing its two 32-bit halves.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        result = result * PRIME + this.getType();
        final long $size = this.getSize();
        result = result * PRIME + (int) ($size ^ ($size >>> 32));
        final Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        result = result * PRIME + (this.isUploading() ? 79 : 97);
        final Object $parentId = this.getParentId();
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        return result;
    }

    /**
     * Written by hand because uploading has only a Lombok setter.
     */
    public boolean isUploading() {
        return uploading;
    }
}
