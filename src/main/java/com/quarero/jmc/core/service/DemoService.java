/*
 * A BaseService subclass whose init hook is left empty.
 */
package com.quarero.jmc.core.service;

import com.quarero.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
