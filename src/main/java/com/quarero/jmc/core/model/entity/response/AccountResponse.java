/*
 * The account details sit in a nested AccountVo on top of the BaseResponse envelope. Callers check
 * the inherited status first, because accountVo stays null when no details were filled in.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * The logged-in account's own details.
 */
public class AccountResponse extends BaseResponse {

    private AccountVo accountVo;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    /**
     * Serializable like the enclosing response, so the whole object can be serialized together.
     */
    public static class AccountVo implements Serializable {
        private String mobile;
        private String headPicPath;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadPicPath() {
            return headPicPath;
        }

        public void setHeadPicPath(String headPicPath) {
            this.headPicPath = headPicPath;
        }
    }
}
