// Stand-in for PictureSelector 2.2 (with this app's relativeUrl): one picked or shown media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean isCut;
    private boolean compressed;
    private int mimeType;
    private String pictureType;
    /** The path on the server of a file already uploaded. */
    private String relativeUrl;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public boolean isCut() { return isCut; }
    public void setCut(boolean cut) { isCut = cut; }

    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    public int getMimeType() { return mimeType; }
    public void setMimeType(int mimeType) { this.mimeType = mimeType; }

    public String getPictureType() { return pictureType; }
    public void setPictureType(String pictureType) { this.pictureType = pictureType; }

    public String getRelativeUrl() { return relativeUrl; }
    public void setRelativeUrl(String relativeUrl) { this.relativeUrl = relativeUrl; }
}
