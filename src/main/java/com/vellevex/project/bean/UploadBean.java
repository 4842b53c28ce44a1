/*
 * Holds a message plus file name and file id strings, all public and serializable.
 */
package com.vellevex.project.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {
    public String msg;
    public String fileNames;
    public String fileIds;
}
