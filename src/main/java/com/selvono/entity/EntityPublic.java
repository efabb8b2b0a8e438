package com.selvono.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The entity of most app API answers and the rows of their lists: a user (userExpandDto), a
 * comment, a live or a course, a page of a list, a live-room grant or a course-card result. Each
 * answer fills only its own fields; the rest stay null or 0.
 */
public class EntityPublic implements Serializable {

    // the user's profile and wallet
    private EntityPublic userExpandDto;
    private String balance;
    private String avatar;
    private String showname;
    private String email;
    private String mobile;
    private String userInfo;
    // lists and their page
    private PageBean page;
    private List<EntityCourse> myLive;
    private List<EntityPublic> assessList;
    private List<EntityPublic> courseLiveList;
    // a comment
    private String nickname;
    private String content;
    private String createTime;
    // a live or a course
    private int id;
    private String name;
    private String courseImg;
    private float price;
    private int studyNum;
    private int endCount;
    private int totalCount;
    private String startTime;
    private String endTime;
    private EntityCourse course;
    private String mobileLogo;
    private String courseName;
    private int playcount;
    private int isPay;
    /**
     * CourseDirectoryFragment counts a value of 0 or less as free, and CourseFragment sorts the
     * list by it.
     */
    private double currentPrice;
    private String teacherPic;
    private String liveName;
    private int livePlayStatu;
    // the live-room grant
    private Boolean ok;
    private String roomCode;
    private String livePwd;
    private int userId;
    private String userName;
    private String userAvatar;
    // the course-card result
    private String successMsg;
    private String returnMsg;
    // the account info (login name above)
    private String sex;
    // the login: whether the user sells (opens the wallet)
    private boolean isSaler;

    public EntityPublic getUserExpandDto() {
        return userExpandDto;
    }

    public String getBalance() {
        return balance;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShowname() {
        return showname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public PageBean getPage() {
        return page;
    }

    public List<EntityCourse> getMyLive() {
        return myLive;
    }

    public List<EntityPublic> getAssessList() {
        return assessList;
    }

    public List<EntityPublic> getCourseLiveList() {
        return courseLiveList;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public float getPrice() {
        return price;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getEndCount() {
        return endCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public EntityCourse getCourse() {
        return course;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getPlaycount() {
        return playcount;
    }

    public int getIsPay() {
        return isPay;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getLiveName() {
        return liveName;
    }

    public int getLivePlayStatu() {
        return livePlayStatu;
    }

    public Boolean isOk() {
        return ok;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getLivePwd() {
        return livePwd;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getSex() {
        return sex;
    }

    public boolean isSaler() {
        return isSaler;
    }

    /**
     * The page part of a paged list answer.
     */
    public static class PageBean implements Serializable {
        /**
         * 0 when the answer has no page count.
         */
        private int totalPageSize;

        public int getTotalPageSize() {
            return totalPageSize;
        }
    }
}
