/*
 * Lazily created singleton, built through a holder class on the first getInstance, that stores the
 * app's IMainService. getMainService falls back to an EmptyMainService when none was set and keeps
 * it until setMainService replaces it.
 */
package com.selvono.kaoyanzhijia.combiz.module;

import com.selvono.kaoyanzhijia.combiz.module.main.EmptyMainService;
import com.selvono.kaoyanzhijia.combiz.module.main.IMainService;

public class ServiceFactory {
    private IMainService accountService;

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return Inner.serviceFactory;
    }

    public void setMainService(IMainService accountService) {
        this.accountService = accountService;
    }

    public IMainService getMainService() {
        if (accountService == null) {
            accountService = new EmptyMainService();
        }
        return accountService;
    }

    private static class Inner {
        private static ServiceFactory serviceFactory = new ServiceFactory();
    }
}
