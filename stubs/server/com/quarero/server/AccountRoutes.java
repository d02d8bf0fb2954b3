/*
 * Part of the backend stand-in (see BackendStub): the account paths.
 */
package com.quarero.server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendStub stub) {
    }
}
