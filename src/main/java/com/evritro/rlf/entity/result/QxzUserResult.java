/*
 * Money values such as balance, todayEarn and totalDescIncome are kept as the server's strings and
 * shown as they come. Counts such as validDesc and todayDescNum are ints, which DescDetailFragment
 * turns into text. inviteUrl is what the apprentice page encodes as QR codes and shares as a link.
 */
package com.evritro.rlf.entity.result;

/**
 * The user's account as the me page and the apprentice page show it.
 */
public class QxzUserResult extends BaseResult {
    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    public static class User {
        public String nick;
        public String avatar;
        public String phone;
        public String inviterId;
        public String inviteCode;
        public String inviteUrl;
        public String todayEarn;
        public String balance;
        public int withdrawCount;
        public int validDesc;
        public int totalDesc;
        public int descDesc;
        public int todayDescNum;
        public String incomeFromDesc;
        public String incomeFromDescDesc;
        public String totalDescIncome;
        public String shareTips;
        public String inviteTips;
        public String awardPerValidTip;
        public String ruleDetail;
        public String level;
        public String shareLevel;
        public String shareMoney;
        public int registerDay;
    }
}
