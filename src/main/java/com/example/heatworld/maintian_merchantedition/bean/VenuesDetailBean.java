/*
 * Response for a plan's detail page: one TaocanBean with the plan's attributes and a list of
 * comments. The comments reuse CoachDetaiShowlBean.PinglunBean, so the same CommentAdapter can
 * render them.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 套餐详情和该套餐的评论
 */
public class VenuesDetailBean extends BasedBean {
    private TaocanBean taocan;
    /**
     * Typed with the comment class from CoachDetaiShowlBean, so this list can go straight into
     * CommentAdapter without conversion.
     */
    private List<CoachDetaiShowlBean.PinglunBean> pinglun;

    public TaocanBean getTaocan() {
        return taocan;
    }

    public List<CoachDetaiShowlBean.PinglunBean> getPinglun() {
        return pinglun;
    }

    /**
     * All nineteen fields are strings, including prices, distance, lengths and times. Any number
     * or time logic must parse them and handle null when deserialization leaves a field unset.
     */
    public static class TaocanBean {
        private String tid;
        private String vid;
        private String img;
        private String name;
        private String price;
        private String yprice;
        private String distance;
        private String dizhi;
        private String status;
        private String length;
        private String stime;
        private String etime;
        private String shour;
        private String ehour;
        private String yuyue;
        private String renshu;
        private String guize;
        private String fuwu;
        private String tishi;

        public String getTid() {
            return tid;
        }

        public String getVid() {
            return vid;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getDistance() {
            return distance;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getStatus() {
            return status;
        }

        public String getLength() {
            return length;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }

        public String getShour() {
            return shour;
        }

        public String getEhour() {
            return ehour;
        }

        public String getYuyue() {
            return yuyue;
        }

        public String getRenshu() {
            return renshu;
        }

        public String getGuize() {
            return guize;
        }

        public String getFuwu() {
            return fuwu;
        }

        public String getTishi() {
            return tishi;
        }
    }
}
