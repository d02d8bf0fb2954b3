/*
 * The login result sits in a nested AccountVo that holds the token, aid, account type and avatar
 * path. Callers check the inherited status before reading the token.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * The answer to a login: the account and the token that signs its later requests.
 */
public class LoginResponse extends BaseResponse {

    private AccountVo accountVo;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    /**
     * Has the same simple name as AccountResponse.AccountVo but is a different type, so code that
     * uses both must name the outer class to pick the right one.
     */
    public static class AccountVo implements Serializable {
        /**
         * The token is held only as this plain string field, and setToken replaces it without any
         * check.
         */
        private String token;
        private String aid;
        private String accType;
        private String headPicPath;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAccType() {
            return accType;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public String getHeadPicPath() {
            return headPicPath;
        }

        public void setHeadPicPath(String headPicPath) {
            this.headPicPath = headPicPath;
        }
    }
}
