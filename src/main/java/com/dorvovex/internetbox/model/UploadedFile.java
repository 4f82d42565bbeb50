package com.dorvovex.internetbox.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One row of the pending uploads table: the disk, the local source file, the NAS url it goes to
 * (the writers hand them in this order), the user who queued it, its size and how many bytes of
 * it were sent so far.
 */
@Data
@AllArgsConstructor
public class UploadedFile {

    private long id;

    private int deviceId;

    private String diskName;

    private String source;

    private String url;

    private String user;

    private long size;

    private long sent;
}
