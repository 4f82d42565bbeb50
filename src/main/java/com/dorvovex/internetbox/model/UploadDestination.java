/*
 * Value object naming where an upload goes, a disk index plus a path on it; equality and hashing
 * use exactly these two strings.
 */
package com.dorvovex.internetbox.model;

public class UploadDestination {
	/** idx of the disk */
	public String disk;
	/** destination path on the NAS (e.g. Images/) */
	public String path;

	public UploadDestination(String disk, String path) {
		this.disk = disk;
		this.path = path;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || UploadDestination.class != o.getClass())
			return false;

        UploadDestination that = (UploadDestination) o;
        if (!disk.equals(that.disk))
			return false;

		return path.equals(that.path);
	}

	@Override
	public int hashCode() {
		int result = disk.hashCode();
		// For example, disk "1" (hash 49) and path "a" (hash 97) give 31*49+97 = 1616.
		result = 31 * result + path.hashCode();
		return result;
	}
}
