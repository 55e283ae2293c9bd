/*
 * Response model for a coach's detail: a list of lessons, a list of comments and one teacher.
 * Every field is private with a getter only. Fields that deserialization leaves unset stay null.
 * PinglunBean is also the comment type used by VenuesDetailBean and CommentAdapter.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 教练详情: 课程、评论和教练信息
 */
public class CoachDetaiShowlBean extends BasedBean {
    private List<LessonBean> lesson;
    private List<PinglunBean> pinglun;
    private TeacherBean teacher;

    public List<LessonBean> getLesson() {
        return lesson;
    }

    public List<PinglunBean> getPinglun() {
        return pinglun;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * One lesson. lid, name, price and length all arrive as strings, so any numeric use needs
     * parsing.
     */
    public static class LessonBean {
        private String lid;
        private String name;
        private String price;
        private String length;

        public String getLid() {
            return lid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getLength() {
            return length;
        }
    }

    /**
     * 评论,star为1到5星
     */
    public static class PinglunBean {
        private String name;
        private String content;
        private String time;
        /**
         * star is an int, unlike the other fields, and is passed directly to RatingBar.setRating
         * in CommentAdapter.
         */
        private int star;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getStar() {
            return star;
        }
    }

    /**
     * 教练信息,tid为教练id
     */
    public static class TeacherBean {
        private String tid;
        private String name;
        private String exp;
        private String introduce;
        private String img;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }

        public String getExp() {
            return exp;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getImg() {
            return img;
        }
    }
}
