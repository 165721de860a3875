/*
 * Models the admin server's sign-in reply, nested as DataBean and then UserinfoBean; only the
 * user's vip value and fa_token can be read.
 */
package com.tornerix.android.tv.lvdou.bean;

/** The admin server's sign-in reply: data.userinfo is the signed-in user. */
public class AdmUser {

    public static class DataBean {

        public static class UserinfoBean {

            /**
             * 0 when the reply gives no value.
             */
            private int vip;
            private String fa_token;

            public int getVip() {
                return vip;
            }

            public String getFa_token() {
                return fa_token;
            }
        }
    }
}
