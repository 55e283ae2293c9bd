/*
 * Response wrapping the merchant's coach list. CoachBean is the item type MoreCoachAdapter casts
 * each entry to, and it prefixes img with the server address.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 商家的教练列表,aid为教练id
 */
public class MoreCoachBean extends BasedBean {
    private List<CoachBean> coach;

    public List<CoachBean> getCoach() {
        return coach;
    }

    public static class CoachBean {
        private String aid;
        private String name;
        private String img;

        public String getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
