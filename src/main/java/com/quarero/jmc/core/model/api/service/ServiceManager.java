/*
 * Singleton holder that gives access to the CommonServiceDalegate injected into it; this getter is
 * all it adds to BaseServiceManager.
 */
package com.quarero.jmc.core.model.api.service;

import com.quarero.arms.http.BaseServiceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 服务管理类
 *
 * @Filename ServiceManager.java
 */

@Singleton
public class ServiceManager extends BaseServiceManager {

    /**
     * Set once by the constructor and never replaced.
     */
    private CommonServiceDalegate mCommonServiceDalegate;

    @Inject
    public ServiceManager(CommonServiceDalegate commonServiceDalegate) {
        this.mCommonServiceDalegate = commonServiceDalegate;
    }

    public CommonServiceDalegate getCommonServiceDalegate() {
        return mCommonServiceDalegate;
    }
}
