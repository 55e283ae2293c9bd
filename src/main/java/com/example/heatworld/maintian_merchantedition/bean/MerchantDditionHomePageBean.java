/*
 * Response for the merchant home page: a list of plans, a list of teachers, and counters and
 * totals that all arrive as strings. TeacherBean is the item type CoachAdapter casts to, so the
 * list from getTeacher() can be given to it directly.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 商家首页数据
 */
public class MerchantDditionHomePageBean extends BasedBean {
    private List<PlanBean> plan;
    private List<TeacherBean> teacher;
    /**
     * Counts, the price and the month figures are strings, not numbers, so arithmetic on them
     * needs parsing and a null check.
     */
    private String comment_num;
    private String badcomment_num;
    private String lastmonth;
    private String price;
    private String form_num;
    private String month;
    private String comment;
    private String badcomment;
    private String account_detail;

    public List<PlanBean> getPlan() {
        return plan;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getBadcomment_num() {
        return badcomment_num;
    }

    public String getLastmonth() {
        return lastmonth;
    }

    public String getPrice() {
        return price;
    }

    public String getForm_num() {
        return form_num;
    }

    public String getMonth() {
        return month;
    }

    public String getComment() {
        return comment;
    }

    public String getBadcomment() {
        return badcomment;
    }

    public String getAccount_detail() {
        return account_detail;
    }

    /**
     * 套餐
     */
    public static class PlanBean {
        /**
         * Plan entries here carry only tid, an image path and the issue time, with no name, unlike
         * MoreVenuesBean.PlanBean.
         */
        private String tid;
        private String img;
        private String issuetime;

        public String getTid() {
            return tid;
        }

        public String getImg() {
            return img;
        }

        public String getIssuetime() {
            return issuetime;
        }
    }

    /**
     * 教练,cid为教练id
     */
    public static class TeacherBean {
        private String cid;
        private String name;
        private String img;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
