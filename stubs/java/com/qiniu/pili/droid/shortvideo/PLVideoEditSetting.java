// Stand-in for PLDroidShortVideo's PLVideoEditSetting: the source and output files of an edit.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String sourceFilepath;
    private String destFilepath;

    public PLVideoEditSetting setSourceFilepath(String path) {
        sourceFilepath = path;
        return this;
    }

    String getSourceFilepath() {
        return sourceFilepath;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        destFilepath = path;
        return this;
    }

    String getDestFilepath() {
        return destFilepath;
    }
}
