package com.selvono.BLCourse.bean;

/**
 * One video in the download list: its Polyv key (vid, bitrate, file type), what the list shows,
 * and the bytes downloaded so far (percent) out of total; percent == total means finished.
 */
public class PolyvDownloadInfo {
    private String vid;
    private int bitrate;
    private int fileType;
    private String title;
    private String coursePic;
    /**
     * Despite the name, this is bytes downloaded, not a ratio, and it is compared against total.
     * Both start at 0 until the first progress report.
     */
    private long percent;
    private long total;

    public PolyvDownloadInfo(String vid, int bitrate, int fileType, String title, String coursePic) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
        this.title = title;
        this.coursePic = coursePic;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
